/*
 * Listens for placement, physics and explosion events and, while the plugin is enabled, turns
 * blocks into falling entities. Placed or updated blocks fall when canFall finds their material on
 * the configured list with liquid, air or web beneath. Exploded blocks are launched outward
 * instead of dropping. Each entity gets a task that runs every tick from the start and cancels
 * itself once the entity is on the ground.
 */
package it.sytedor.fallingblocks.gravityblocks;

import it.sytedor.fallingblocks.FallingBlocks;
import it.sytedor.fallingblocks.utils.BlockList;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPhysicsEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.util.Vector;

public class GravityManager implements Listener {
	
	/**
	 * Needs BlockList.setup to have run, since the shared list is read directly; only the block
	 * straight below is checked for support.
	 */
	public static boolean canFall(Block b) {
		if(BlockList.blockList.contains(b.getType())) {
			Block checked = b.getLocation().add(0, -1, 0).getBlock();
			Material type = checked.getType();
			if(checked.isLiquid() || type.equals(Material.AIR) || type.equals(Material.WEB)) {
				return true;
			}
		}
		return false;
	}
	
	@EventHandler
	public void onPlace(BlockPlaceEvent e) {
		if(FallingBlocks.instance.enabled) {
			Block b = e.getBlock();
			
			if(canFall(b)) {
				final Material type = b.getType();
				// Type and data are captured before the block is cleared, otherwise the entity
				// would copy air.
				final byte data = b.getData();
				b.setType(Material.AIR);
				new GravityBlock(b.getLocation().add(0, -1, 0), type, data, null) {
					public void run() {
						if(getFallingBlock().isOnGround())
							cancel();
					}
				}.runTaskTimer(FallingBlocks.instance, 0, 1);
			}
		}
	}
	
	@EventHandler
	public void onPhysics(BlockPhysicsEvent e) {
		if(FallingBlocks.instance.enabled) {
			Block b = e.getBlock();
			
			if(canFall(b)) {
				final Material type = b.getType();
				final byte data = b.getData();
				b.setType(Material.AIR);
				new GravityBlock(b.getLocation().add(0, -1, 0), type, data, null) {
					public void run() {
						if(getFallingBlock().isOnGround())
							cancel();
					}
				}.runTaskTimer(FallingBlocks.instance, 0, 1);
			}
		}
	}
	
	
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onExplode(EntityExplodeEvent e) {
		if(!FallingBlocks.instance.enabled || !FallingBlocks.instance.animatedExplosions) return;
		
		e.setCancelled(true);
		for(final Block b : e.blockList()) {
			if(!b.isLiquid() && !b.isEmpty()) {
				// Push the block away from the explosion source, with a small upward boost
				Vector velocity = b.getLocation().toVector().subtract(e.getEntity().getLocation().toVector()).multiply(0.1).add(new Vector(0, 0.2, 0));
				new GravityBlock(b.getLocation(), b.getType(), b.getData(), velocity) {
					public void run() {
						if(getFallingBlock().isOnGround())
							cancel();
					}
				}.runTaskTimer(FallingBlocks.instance, 0, 1);
				// Clearing comes after spawning because the constructor arguments read this
				// block's type and data.
				b.setType(Material.AIR);
			}
		}
		
	}
	
}
