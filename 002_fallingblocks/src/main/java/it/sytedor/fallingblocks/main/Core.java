/*
 * Plugin entry point that holds the single instance and all settings read from disk. onEnable
 * stores the instance, runs initFallingBlocks, registers the listener and may start metrics; the
 * reload command reruns initFallingBlocks alone. Each run writes missing resource files, rebuilds
 * the shared FallingBlocks lists from scratch and rereads the flags the listener checks.
 */
package it.sytedor.fallingblocks.main;

import it.sytedor.fallingblocks.cmdapi.CommandManager;
import it.sytedor.fallingblocks.cmdapi.CommandTabCompleter;
import it.sytedor.fallingblocks.fileapi.ConfigFile;
import it.sytedor.fallingblocks.fileapi.FileManager;
import it.sytedor.fallingblocks.utils.FallingBlocks;
import it.sytedor.fallingblocks.utils.Messages;
import it.sytedor.fallingblocks.utils.Metrics;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin {
	/**
	 * Set in onEnable and cleared in onDisable, so getPlugin returns null outside that window.
	 */
	private static Core instance;
	
	// CONFIG
	public boolean tempEnable, animatedExplosions, pluginMetrics;
	
	// FILES
	public FileManager fileManager;
	
	public ConfigFile config;
	public ConfigFile messages;
	public ConfigFile blocklist;
	
	public void onEnable() {
		// This must come first because initFallingBlocks and the Events constructor both reach the
		// plugin through getPlugin.
		instance=this;
		initFallingBlocks();
		new Events();
		// pluginMetrics is only known after initFallingBlocks has read the config; a metrics
		// IOException is printed and startup goes on.
		if (pluginMetrics) {
			try {
				Metrics metrics = new Metrics(instance);
				metrics.start();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	public void onDisable() {
		instance=null;
	}
	
	public void initFallingBlocks() {
		getPlugin().saveDefaultConfig();
		if (!new File(getPlugin().getDataFolder(), "messages.yml").exists()) {
			saveResource("messages.yml", true);
		}
		
		if (!new File(getPlugin().getDataFolder(), "blocklist.yml").exists()) {
			saveResource("blocklist.yml", true);
		}
		
		fileManager = new FileManager();
		fileManager.initFiles();
		config = fileManager.getConfigFile("config");
		messages = fileManager.getConfigFile("messages");
		blocklist = fileManager.getConfigFile("blocklist");
		
		// The plugin version must parse as a number or Double.valueOf throws; for example, VERSION
		// 1.4 against plugin version 1.5 replaces config.yml and messages.yml with the bundled
		// copies.
		if (!(config.getConfig().isSet("VERSION")) || config.getConfig().getDouble("VERSION")!=Double.valueOf(getPlugin().getDescription().getVersion())) {
			saveResource("config.yml", true);
			saveResource("messages.yml", true);
			getLogger().info("Updated files.");
		}
		
		FallingBlocks.fallingBlocks.clear();
		
		// Unknown names and repeats are skipped with a warning, so STONE, STONEE, STONE loads one
		// entry and warns twice.
		for (String str : blocklist.getConfig().getStringList("FALLING_BLOCKS")) {
			Material type = Material.getMaterial(str);
			if (type==null) {
				getLogger().warning("Could not load block type: "+str+". Does it exist?");
			} else if (FallingBlocks.fallingBlocks.contains(type)) {
				getLogger().warning("Found a duplicated block type: "+str+". Remove it!");
			} else {
				FallingBlocks.fallingBlocks.add(type);
			}
		}
		
		getLogger().info("Loaded "+FallingBlocks.fallingBlocks.size()+" IDs.");
		
		// NOT FALLING BLOCKS DEFAULT (CAN'T BE CHANGED)
		FallingBlocks.notFallingBlocks.clear();
		
		if (getServer().getVersion().contains("1.8")) FallingBlocks.notFallingBlocks.add(Material.ARMOR_STAND);
		
		FallingBlocks.notFallingBlocks.addAll(Arrays.asList(
				Material.ANVIL,
				Material.BEDROCK,
				Material.CHEST,
				Material.ENDER_CHEST,
				Material.GRAVEL,
				Material.SAND,
				Material.TRAPPED_CHEST
				));
		
		// This runs again on every reload, replacing the executor and tab completer each time.
		getCommand("fallingblocks").setExecutor(new CommandManager());
		getCommand("fallingblocks").setTabCompleter(new CommandTabCompleter());
		
		tempEnable=true;
		
		// Both flags default to true when the key is absent.
		pluginMetrics = config.getConfig().getBoolean("PLUGIN_METRICS", true);
		animatedExplosions = config.getConfig().getBoolean("ANIMATED_EXPLOSIONS", true);
		
		Messages.loadMessages();
	}
	
	public static Core getPlugin() {
		return instance;
	}
}
