/*
 * Plugin entry point. onEnable publishes the instance through a static field, loads config,
 * messages and the block list, then registers the gravity listener and the fallingblocks command
 * executor and tab completer. onDisable writes the block list back, so the command classes can
 * edit BlockList in memory and rely on shutdown to persist it.
 */
package it.sytedor.fallingblocks;

import it.sytedor.fallingblocks.cmdapi.CommandManager;
import it.sytedor.fallingblocks.cmdapi.CommandTabCompleter;
import it.sytedor.fallingblocks.gravityblocks.GravityManager;
import it.sytedor.fallingblocks.utils.BlockList;
import it.sytedor.fallingblocks.utils.Messages;
import it.sytedor.fallingblocks.utils.Metrics;

import java.io.IOException;

import org.bukkit.plugin.java.JavaPlugin;

public class FallingBlocks extends JavaPlugin {

	public static FallingBlocks instance;
	public boolean metrics, enabled, animatedExplosions;

	@Override
	public void onEnable() {
		// Set before checkFiles so that Metrics and the command classes can reach this instance.
		instance = this;
		enabled = true;
		this.checkFiles();
		getServer().getPluginManager().registerEvents(new GravityManager(),
				this.instance);
		getCommand("fallingblocks").setExecutor(new CommandManager());
		getCommand("fallingblocks").setTabCompleter(new CommandTabCompleter());
	}

	@Override
	public void onDisable() {
		BlockList.saveBlockList();
	}

	public void checkFiles() {

		// The default config is written only when the data folder itself is missing.
		if (!this.getDataFolder().exists()) {
			this.getDataFolder().mkdir();
			this.saveDefaultConfig();
		}
		
		// Read again, so Reload picks up edits to config.yml.
		this.reloadConfig();
		this.animatedExplosions = this.getConfig().getBoolean(
				"animatedexplosions", true);

		this.metrics = this.getConfig().getBoolean("pluginmetrics", true);

		if (metrics) {
			try {
				Metrics metrics = new Metrics(this.instance);
				metrics.start();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		Messages.setup();
		BlockList.setup();

	}

}
