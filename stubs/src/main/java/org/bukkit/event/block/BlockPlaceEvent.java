// Stand-in (stubs/) for the server API: only what FallingBlocks and the stand-in server use.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class BlockPlaceEvent extends BlockEvent {

	private final Player player;
	private final ItemStack itemInHand;

	public BlockPlaceEvent(Block block, Player player, ItemStack itemInHand) {
		super(block);
		this.player = player;
		this.itemInHand = itemInHand;
	}

	public Player getPlayer() {
		return player;
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

}
