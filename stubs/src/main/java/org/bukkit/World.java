// Stand-in (stubs/) for the server API: only what FallingBlocks and the stand-in server use.
// Every block is AIR until set; below y=0 lies solid ground.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.FallingBlock;

public class World {

	private final Map<String, Block> blocks = new HashMap<>();
	private final List<FallingBlock> fallingBlocks = new ArrayList<>();

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(x + "," + y + "," + z,
				key -> new Block(this, x, y, z, y < 0 ? Material.BEDROCK : Material.AIR));
	}

	public FallingBlock spawnFallingBlock(Location location, Material type, byte data) {
		FallingBlock fallingBlock = new FallingBlock(location, type, data);
		fallingBlocks.add(fallingBlock);
		return fallingBlock;
	}

	public List<FallingBlock> getFallingBlocks() {
		return fallingBlocks;
	}

}
