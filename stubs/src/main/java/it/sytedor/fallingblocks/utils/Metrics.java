// Stand-in (stubs/) for the plug-in statistics client: its statistics server can't be reached,
// so start only logs that statistics started.
package it.sytedor.fallingblocks.utils;

import java.io.IOException;

import org.bukkit.plugin.Plugin;

public class Metrics {

	private final Plugin plugin;

	public Metrics(Plugin plugin) throws IOException {
		this.plugin = plugin;
	}

	public void start() {
		plugin.getLogger().info("Statistics started for " + plugin.getDescription().getName() + " v"
				+ plugin.getDescription().getVersion());
	}

}
