/*
 * Holds chat messages from two sources: setup loads messages.yml for getMessage lookups, copying
 * the bundled default when the file is absent, while loadMessages fills the static strings from
 * Core's messages file. Both turn & into §, so "&cHi" becomes "§cHi".
 */
package it.sytedor.fallingblocks.utils;

import it.sytedor.fallingblocks.FallingBlocks;
import it.sytedor.fallingblocks.fileapi.ConfigFile;
import it.sytedor.fallingblocks.main.Core;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Messages {

	private static File file;
	private static FileConfiguration config;
	
	/**
	 * main.Core's messages file, taken when loadMessages runs, so Core must have loaded its files
	 * first.
	 */
	static ConfigFile messages;
	public static String prefix, nopex, notfound, toggle_enabled, toggle_disabled;
	
	public static void setup() {
		file = new File(FallingBlocks.instance.getDataFolder(), "messages.yml");
		
	    if (!file.exists()) {
	    	FallingBlocks.instance.saveResource("messages.yml", true);
	    }
		
	    config = YamlConfiguration.loadConfiguration(file);
	}
	
	public static String getMessage(String message) {
		// Requires setup first, since config is null until then.
		return config.getString(message).replaceAll("&", "§");
	}
	
	public static void loadMessages() {
		messages = Core.getPlugin().messages;
		
		// replace swaps literal text, giving the same result as replaceAll here because & has no
		// special meaning in a regex.
		prefix = messages.getConfig().getString("PREFIX").replace("&", "§");
		nopex = messages.getConfig().getString("CMD_NOPEX").replace("&", "§");
		notfound = messages.getConfig().getString("CMD_NOTFOUND").replace("&", "§");
		toggle_enabled = messages.getConfig().getString("CMD_TOGGLE_ENABLED").replace("&", "§");
		toggle_disabled = messages.getConfig().getString("CMD_TOGGLE_DISABLED").replace("&", "§");
	}
	
}
