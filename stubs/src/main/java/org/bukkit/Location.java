// Stand-in (stubs/) for the server API: only what FallingBlocks and the stand-in server use.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.util.Vector;

public class Location {

	private final World world;
	private final double x, y, z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	public Location add(double x, double y, double z) {
		return new Location(world, this.x + x, this.y + y, this.z + z);
	}

	public Block getBlock() {
		return world.getBlockAt((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public Vector toVector() {
		return new Vector(x, y, z);
	}

}
