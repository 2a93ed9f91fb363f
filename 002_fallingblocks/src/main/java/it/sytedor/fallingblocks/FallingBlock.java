/*
 * Holds the two shared type lists: the configured falling types and the blacklist. canFall decides
 * whether a block drops, and fall spawns the entity.
 */
package it.sytedor.fallingblocks;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.util.Vector;

public class FallingBlock {
	
	public static List<Material> fallingBlocks = new ArrayList<Material>();
	public static List<Material> notFallingBlocks = new ArrayList<Material>();
	
	public static boolean canFall(Block b) {
		// The blacklist wins even if a type is also in the falling list.
		if ( notFallingBlocks.contains( b.getType() ) )
			return false;
		
		if ( !fallingBlocks.contains( b.getType() ) )
			return false;
		
		// The block may fall only if the block below is liquid, air or cobweb.
		Block check = b.getLocation().add(0.0, -1.0, 0.0).getBlock();

		if (check.isLiquid())
			return true;
		
		Material type = check.getType();
		if (type == Material.AIR || type == Material.WEB)
			return true;
		return false;
	}
	
	public static void fall(Material type, byte data, Location loc, Vector velocity) {
		org.bukkit.entity.FallingBlock fallingBlock = loc.getWorld().spawnFallingBlock(loc, type, data);
		// A null velocity leaves the entity's spawn velocity unchanged.
		if ( velocity != null )
			fallingBlock.setVelocity(velocity);
	} 
	
}
