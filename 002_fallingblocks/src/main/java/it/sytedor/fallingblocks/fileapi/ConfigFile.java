package it.sytedor.fallingblocks.fileapi;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * A named YAML file, read once when built. save writes the in-memory values back.
 */
public class ConfigFile {

	private String name;
	private File file;
	private FileConfiguration config;

	public ConfigFile(String name, File file) {
		this.name = name;
		this.file = file;
		this.config = YamlConfiguration.loadConfiguration(file);
	}

	public String getName() {
		return name;
	}

	public FileConfiguration getConfig() {
		return config;
	}

	public void save() {
		try {
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
