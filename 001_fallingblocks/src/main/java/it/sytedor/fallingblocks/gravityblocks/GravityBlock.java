/*
 * Spawns a falling-block entity as soon as it is constructed and doubles as a repeating task whose
 * run does nothing, so callers subclass it to act each tick. Material, data and velocity are read
 * live from the entity, while the spawn location is kept as passed in.
 */
package it.sytedor.fallingblocks.gravityblocks;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.FallingBlock;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

@SuppressWarnings("deprecation")
public class GravityBlock extends BukkitRunnable {
	
	private FallingBlock fallingBlock;
	private Location spawnLoc;
	
	public GravityBlock(Location spawnLoc, Material type, byte data, Vector velocity) {
		this.spawnLoc = spawnLoc;
		fallingBlock = spawnLoc.getWorld().spawnFallingBlock(spawnLoc, type, data);
		// A null velocity leaves the entity with its default motion.
		if(velocity != null) {
			fallingBlock.setVelocity(velocity);
		}
	}
	
	public void run() {}
	
	public FallingBlock getFallingBlock() {
		return fallingBlock;
	}
	
	public Location getSpawnLocation() {
		return spawnLoc;
	}
	
	public Material getType() {
		return fallingBlock.getMaterial();
	}
	
	public byte getData() {
		return fallingBlock.getBlockData();
	}
	
	public Vector getVelocity() {
		return fallingBlock.getVelocity();
	}
	
	public void setVelocity(Vector velocity) {
		fallingBlock.setVelocity(velocity);
	}
	
}
