/*
 * Turns placed blocks, blocks hit by physics updates and blocks destroyed by an explosion into
 * falling block entities through FallingBlock. Each handler returns at once while Core.tempEnable
 * is false.
 */
package it.sytedor.fallingblocks;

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

	/**
	 * Registers itself on construction, so Core creates one instance in onEnable.
	 */
	public Events() {
		Core.instance.getServer().getPluginManager().registerEvents(this, Core.instance);
	}
	
	@EventHandler
	public void onBlockEvent(BlockPlaceEvent e) {
		if ( !Core.tempEnable )
			return;
		
		// The placement is cancelled, so the block never stays. The item is therefore taken from
		// the hand by hand here: a stack of 5 becomes 4, and a last item in survival is cleared.
		if ( FallingBlock.canFall( e.getBlock() ) ) {
			e.setCancelled(true);
			
			Block b = e.getBlock();
			Player p = e.getPlayer();
			
			/* Remove block from hand */
			int amount = e.getItemInHand().getAmount();
			if ( amount == 1 && p.getGameMode() != GameMode.CREATIVE )
				p.setItemInHand(null);
			else
				e.getItemInHand().setAmount(amount - 1);
			
			/* Make it fall */
			FallingBlock.fall(b.getType(), b.getData(), b.getLocation().add(0.0, -1.0, 0.0), null);
		}
	}
	
	@EventHandler
	public void onBlockEvent(BlockPhysicsEvent e) {
		if ( !Core.tempEnable )
			return;
		
		Block b = e.getBlock();
		
		if ( FallingBlock.canFall(b) ) {
			// The entity spawns one block lower, and the original block is then set to air.
			FallingBlock.fall(b.getType(), b.getData(), b.getLocation().add(0.0, -1.0, 0.0), null);
			b.setType(Material.AIR);
		}
	}
	
	@EventHandler
	public void onExplode(EntityExplodeEvent e) {		
		if ( !Core.tempEnable )
			return;
		
		if ( !Core.isTNTEnabled )
			return;
		
		// Velocity is (block minus exploding entity) × 0.15 plus an upward 0.15. For example, a
		// block 2 east of the TNT gets (0.3, 0.15, 0). The entity spawns at the block's own
		// location.
		for (Block b : e.blockList()) {
			if ( b == null )
				continue;
			
			/* Make it fall */
			FallingBlock.fall(
					b.getType(), 
					b.getData(),
					b.getLocation(), 
					((b.getLocation().toVector().subtract( e.getEntity().getLocation().toVector() ) ).multiply(0.15)).add( new Vector(0.0, 0.15, 0.0) ));
			b.setType(Material.AIR);
		}
	}
	
}
