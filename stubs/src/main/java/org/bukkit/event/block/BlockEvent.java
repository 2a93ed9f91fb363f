// Stand-in (stubs/) for the server API: only what FallingBlocks and the stand-in server use.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Event;

public abstract class BlockEvent extends Event {

	private final Block block;

	protected BlockEvent(Block block) {
		this.block = block;
	}

	public Block getBlock() {
		return block;
	}

}
