package it.sytedor.fallingblocks.utils;

import it.sytedor.fallingblocks.FallingBlocks;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Messages {

	private static File file;
	private static FileConfiguration config;
	
	public static void setup() {
		file = new File(FallingBlocks.instance.getDataFolder(), "messages.yml");
		
	    if (!file.exists()) {
	    	// Copies the bundled default only when the file is absent.
	    	FallingBlocks.instance.saveResource("messages.yml", true);
	    }
		
	    config = YamlConfiguration.loadConfiguration(file);
	}
	
	public static String getMessage(String message) {
		// Every & becomes the § colour prefix. A missing key makes getString return null, so this
		// throws.
		return config.getString(message).replaceAll("&", "§");
	}
	
}
