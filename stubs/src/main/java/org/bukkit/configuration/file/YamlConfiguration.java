// Stand-in (stubs/) for the server API: only what FallingBlocks and the stand-in server use.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	/**
	 * An empty, missing or unreadable file gives an empty configuration.
	 */
	@SuppressWarnings("unchecked")
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
			Object loaded = new Yaml().load(reader);
			if (loaded instanceof Map)
				config.values.putAll((Map<String, Object>) loaded);
		} catch (IOException e) {
			System.err.println("Cannot load " + file + ": " + e);
		}
		return config;
	}

}
