/*
 * Plugin entry point: onEnable stores the plugin in a static field, loads the config and both
 * block lists, and registers the command handler and the event listener. onDisable writes the
 * falling list back to the config. The static fields are shared state that Events, FallingBlock
 * and the commands read and change. The order of calls matters, because initFallingBlocks and the
 * Events constructor both reach the server through instance.
 */
package it.sytedor.fallingblocks;

import it.sytedor.fallingblocks.cmdapi.CommandManager;
import it.sytedor.fallingblocks.cmdapi.CustomTabCompleter;
import it.sytedor.fallingblocks.fileapi.ConfigFile;
import it.sytedor.fallingblocks.fileapi.FileManager;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin {
	
	public static Core instance;
	
	/**
	 * tempEnable is flipped by the toggle command and checked first by every handler in Events.
	 * isTNTEnabled is read from ANIMATED_EXPLOSIONS and gates only the explosion handler.
	 */
	public static boolean tempEnable = true, isTNTEnabled = true;
	
	public static ConfigFile config = null;
	
	public static String prefix = "§e§lFallingBlocks §7";
	
	public void onEnable() {
		/* Initialize instances */
		instance = this;
		// This must follow the assignment above, since it uses instance for the logger,
		// saveResource and getCommand.
		initFallingBlocks();
		
		// The constructor registers the listener itself, so creating it is enough.
		new Events();
	}
	
	public void onDisable() {
		/* Save changes */
		saveChanges();
		
		instance = null;
	}
	
	public static void initFallingBlocks() {
		FileManager.initFiles();
		
		config = FileManager.getConfigFile("config");
		// A config that has the ENABLE_TNT key, or lacks ANIMATED_EXPLOSIONS, is replaced by the
		// bundled config.yml (saveResource with replace set to true).
		if( config.getConfig().isSet("ENABLE_TNT") || !config.getConfig().isSet("ANIMATED_EXPLOSIONS") )
			/* Overwrite older version of config.yml */
			instance.saveResource("config.yml", true);
		
		/* Load IDs */
		FallingBlock.fallingBlocks.clear();
		// Unknown names and repeated names are logged and skipped, so the list holds each Material
		// at most once.
		for ( String id_name : config.getConfig().getStringList("FALLING_BLOCKS") ) {
			Material type = Material.getMaterial(id_name);
			
			if (type == null) {
				instance.getLogger().warning("Could not load block type of: " + id_name + ". Does it exist?");
				continue;
			} else if (FallingBlock.fallingBlocks.contains(type)) {
				instance.getLogger().warning("Duplicate block type: " + id_name);
				continue;
			}

			FallingBlock.fallingBlocks.add(type);
		}
		
		/* Block it */
		FallingBlock.notFallingBlocks.clear();
		// The blacklist is rebuilt on every load. Armor stands are added only when the server
		// version string contains "1.8".
		if ( instance.getServer().getVersion().contains("1.8") )
			/* Disable Armor Stands */
			FallingBlock.notFallingBlocks.add(Material.ARMOR_STAND);
		FallingBlock.notFallingBlocks.add( Material.ANVIL );
		FallingBlock.notFallingBlocks.add( Material.BEDROCK );
		FallingBlock.notFallingBlocks.add( Material.CHEST );
		FallingBlock.notFallingBlocks.add( Material.ENDER_CHEST );
		FallingBlock.notFallingBlocks.add( Material.GRAVEL );
		FallingBlock.notFallingBlocks.add( Material.SAND );
		FallingBlock.notFallingBlocks.add( Material.TRAPPED_CHEST );
		
		// The count includes only the names that were accepted.
		instance.getLogger().info("Loaded " + FallingBlock.fallingBlocks.size() + " IDs");
		
		isTNTEnabled = config.getConfig().getBoolean("ANIMATED_EXPLOSIONS");
		
		// Each call builds a new CommandManager, which replaces the static command list.
		instance.getCommand("fallingblocks").setExecutor(new CommandManager());
		instance.getCommand("fallingblocks").setTabCompleter(new CustomTabCompleter());
	}

	/**
	 * Stores each Material name in list order, in the same form the loader parses, so a save
	 * followed by a load keeps the list.
	 */
	public static void saveChanges() {
		List<String> IDs = new ArrayList<String>();
		
		for (Material type : FallingBlock.fallingBlocks)
			IDs.add(type.toString());
		
		config.getConfig().set("FALLING_BLOCKS", IDs);
		config.save();
	}
	
}
