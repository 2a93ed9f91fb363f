package it.sytedor.fallingblocks.utils;

import it.sytedor.fallingblocks.Core;
import it.sytedor.fallingblocks.fileapi.ConfigFile;

public class Messages {
	
	/**
	 * Read once on class load, so Core.instance and its messages must be set before Messages is
	 * first used.
	 */
	static ConfigFile messages = Core.instance.messages;
	public static String prefix, nopex, notfound, toggle_enabled, toggle_disabled;
	
	public static void loadMessages() {
		
		// Turns '&' into the '§' formatting marker.
		prefix = messages.getConfig().getString("PREFIX").replace("&", "§");
		nopex = messages.getConfig().getString("CMD_NOPEX").replace("&", "§");
		notfound = messages.getConfig().getString("CMD_NOTFOUND").replace("&", "§");
		toggle_enabled = messages.getConfig().getString("CMD_TOGGLE_ENABLED").replace("&", "§");
		toggle_disabled = messages.getConfig().getString("CMD_TOGGLE_DISABLED").replace("&", "§");

		
	}
	
}
