/*
 * Decides whether a block may drop and spawns falling-block entities; both methods are static, and
 * the check reads two shared material lists that callers fill.
 */
package it.sytedor.fallingblocks.utils;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.util.Vector;

public class FallingBlock {
	
	public static List<Material> fallingBlocks = new ArrayList<Material>();
	/**
	 * Checked first, so a type in both lists never falls.
	 */
	public static List<Material> notFallingBlocks = new ArrayList<Material>();
	
	public static boolean canFall(Block block) {
		if(notFallingBlocks.contains(block.getType())) return false;
		if(!fallingBlocks.contains(block.getType())) return false;
		
		// Only the block directly below matters: liquid, air or web there lets it fall.
		Block check = block.getLocation().add(0, -1, 0).getBlock();
		
		if(check.isLiquid()) return true;
		
		Material type = check.getType();
		
		if(type == Material.AIR || type == Material.WEB) return true;
		
		return false;
	}
	
	@SuppressWarnings("deprecation")
	public static void fall(Material type, byte data, Location loc, Vector velocity) {
		org.bukkit.entity.FallingBlock fallingBlock = loc.getWorld().spawnFallingBlock(loc, type, data);
		
		// A null velocity keeps the entity's default motion.
		if(velocity != null)
			fallingBlock.setVelocity(velocity);
		
	}
	
}
