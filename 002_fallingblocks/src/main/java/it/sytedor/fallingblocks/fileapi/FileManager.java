/*
 * Keeps a shared static list of named config files in the plugin's data folder, filled by
 * initFiles and searched by getConfigFile.
 */
package it.sytedor.fallingblocks.fileapi;

import it.sytedor.fallingblocks.Core;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FileManager {
	public static List<ConfigFile> files = new ArrayList<>();
	
	public static void initFiles() {
		// Clearing first lets initFiles run again without duplicate entries.
		files.clear();
		files.add(new ConfigFile("config", new File(Core.instance.getDataFolder(), "config.yml")));
		files.add(new ConfigFile("messages", new File(Core.instance.getDataFolder(), "messages.yml")));
		files.add(new ConfigFile("blocklist", new File(Core.instance.getDataFolder(), "blocklist.yml")));
	}
	
	public static ConfigFile getConfigFile(String name) {
		for(ConfigFile c : files) {
			if (Objects.equals(c.getName(), name))
				return c;
		}
		// Null means no entry matched, including any lookup before initFiles has run.
		return null;
	}
}
