// Stand-in (stubs/) for the server API: only what FallingBlocks and the stand-in server use.
package org.bukkit.plugin;

import org.bukkit.Bukkit;

public class PluginLoader {

	public void enablePlugin(Plugin plugin) {
		plugin.onEnable();
	}

	/**
	 * onDisable, then the plug-in's listeners are unregistered and its tasks cancelled.
	 */
	public void disablePlugin(Plugin plugin) {
		plugin.onDisable();
		Bukkit.getServer().getPluginManager().unregisterEvents(plugin);
		Bukkit.getServer().cancelTasks(plugin);
	}

}
