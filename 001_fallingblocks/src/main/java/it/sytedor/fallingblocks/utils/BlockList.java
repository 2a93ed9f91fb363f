/*
 * Loads the materials that may fall from blocklist.yml in the data folder into a shared list,
 * creating an empty file if none exists, and saveBlockList writes the list back by name. setup
 * must run before the list or saveBlockList is used, as both depend on the fields it fills.
 */
package it.sytedor.fallingblocks.utils;

import it.sytedor.fallingblocks.FallingBlocks;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class BlockList {

	private static File file;
	private static FileConfiguration config;
	
	public static List<Material> blockList;
	
	public static void setup() {
		file = new File(FallingBlocks.instance.getDataFolder(), "blocklist.yml");
		
	    if (!file.exists()) {
	    	try {
	    		file.createNewFile();
	    	} catch (IOException e) {
	    		e.printStackTrace();
	    	}
	    }
	    
	    config = YamlConfiguration.loadConfiguration(file);
		
	    blockList = new ArrayList<Material>();
		// With no blocklist key the list stays empty and nothing is logged.
		if(config.isSet("blocklist")) {
			List<String> materials = config.getStringList("blocklist");
			for(String s: materials) {
				// Names resolve through Material.getMaterial; unknown names and repeats are logged
				// and skipped, so the list holds each material once.
				if(Material.getMaterial(s) != null) {
					Material m = Material.getMaterial(s);
					if(!blockList.contains(m))
						blockList.add(m);
					else
						FallingBlocks.instance.getLogger().warning("Found duplicate material: " + s);
				}
				else
					FallingBlocks.instance.getLogger().warning("Cannot found material: " + s);
			}
			FallingBlocks.instance.getLogger().info("Loaded " + blockList.size() + " materials");
		}
	}
	
	public static void saveBlockList() {
		List<String> materials = new ArrayList<String>();
		for(Material m: blockList) {
			materials.add(m.toString());
		}
		config.set("blocklist", materials);
		
		try {
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
}
