/*
 * Decides whether a block should drop, using two static material lists that callers must fill, and
 * spawns a falling-block entity with an optional velocity.
 */
package it.sytedor.fallingblocks.utils;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.FallingBlock;
import org.bukkit.util.Vector;

public class FallingBlocks {
	
	public static List<Material> fallingBlocks = new ArrayList<>();
	public static List<Material> notFallingBlocks = new ArrayList<>();
	
	public static boolean canFall (Block b) {
		// Exclusion wins: a material in both lists never falls.
		if (notFallingBlocks.contains(b.getType())) return false;
		if (!fallingBlocks.contains(b.getType())) return false;
		// A block falls only onto liquid, air or web directly below.
		Block check = b.getLocation().add(0,-1,0).getBlock();
		if (check.isLiquid()) return true;
		Material type = check.getType();
		if (type.equals(Material.AIR)||type.equals(Material.WEB)) return true;
		else return false;
	}
	
	public static void fall (Material type, byte data, Location loc, Vector velocity) {
		FallingBlock fallingBlock = loc.getWorld().spawnFallingBlock(loc, type, data);
		// A null velocity keeps the spawned entity's default motion.
		if (velocity != null) fallingBlock.setVelocity(velocity);
	}
	
}
