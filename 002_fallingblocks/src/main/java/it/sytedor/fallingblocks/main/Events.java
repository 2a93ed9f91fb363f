/*
 * Listener that registers itself on construction and, while tempEnable is set, turns blocks
 * accepted by FallingBlocks.canFall into FallingBlocks.fall calls. Placements are cancelled and
 * the item is taken by hand, physics updates clear the block after starting the fall, and
 * explosions, when animatedExplosions is on, launch each destroyed block away from the exploding
 * entity.
 */
package it.sytedor.fallingblocks.main;

import it.sytedor.fallingblocks.utils.FallingBlocks;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPhysicsEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.util.Vector;

public class Events implements Listener {
	public Events () {
		Bukkit.getServer().getPluginManager().registerEvents(this, Core.getPlugin());
	}
	
	@EventHandler
	public void onBlockEvent(BlockPlaceEvent e) {
		if (!Core.getPlugin().tempEnable) return;
		
		if (FallingBlocks.canFall(e.getBlock())) {
			// Cancelling stops the placement, so one item is removed here: a stack of 5 becomes 4,
			// while a single item is cleared from the hand outside creative.
			e.setCancelled(true);
			Block b = e.getBlock();
			Player p = e.getPlayer();
			int amount = e.getItemInHand().getAmount();
			if (amount==1) {
				if (p.getGameMode()==GameMode.CREATIVE) {
					e.getItemInHand().setAmount(amount-1);
				} else {
					p.setItemInHand(null);
				}
			} else {
				e.getItemInHand().setAmount(amount-1);
			}
			FallingBlocks.fall(b.getType(), b.getData(), b.getLocation().add(0, -1, 0), null);
		}
	}
	
	@EventHandler
	public void onBlockEvent(BlockPhysicsEvent e) {
		if (!Core.getPlugin().tempEnable) return;
		
		Block b = e.getBlock();
		if (FallingBlocks.canFall(b)) {
			// The fall starts one block below, then the original block becomes air.
			FallingBlocks.fall(b.getType(), b.getData(), b.getLocation().add(0, -1, 0), null);
			b.setType(Material.AIR);
		}
	}

	@EventHandler
	public void onExplode(EntityExplodeEvent e) {
		if (!Core.getPlugin().tempEnable) return;
		
		if (!Core.getPlugin().animatedExplosions) return;
		
		for (Block b : e.blockList()) {
			if (b==null) continue;
			
			// The type and data are saved first because setType(AIR) changes what they return.
			Material type = b.getType();
			byte data = b.getData();
			b.setType(Material.AIR);
			// Velocity is the offset from the entity scaled by 0.15, plus 0.15 upward, so a block
			// 4 east of the entity gets (0.6, 0.15, 0).
			FallingBlocks.fall(
					type,
					data,
					b.getLocation(),
					b.getLocation().toVector().subtract(e.getEntity().getLocation().toVector()).multiply(0.15).add(new Vector(0, 0.15, 0))
					);
			
		}
	}
	
}
