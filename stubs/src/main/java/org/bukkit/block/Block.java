// Stand-in (stubs/) for the server API: only what FallingBlocks and the stand-in server use.
package org.bukkit.block;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.event.block.BlockPhysicsEvent;

public class Block {

	private static final int[][] SIDES = { { 1, 0, 0 }, { -1, 0, 0 }, { 0, 1, 0 }, { 0, -1, 0 }, { 0, 0, 1 }, { 0, 0, -1 } };

	private final World world;
	private final int x, y, z;
	private Material type;
	private byte data;

	public Block(World world, int x, int y, int z, Material type) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	public byte getData() {
		return data;
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	public boolean isLiquid() {
		return type == Material.WATER || type == Material.LAVA;
	}

	public boolean isEmpty() {
		return type == Material.AIR;
	}

	public void setType(Material type) {
		setTypeAndData(type, (byte) 0);
	}

	/**
	 * Sets the block, then sends a BlockPhysicsEvent to each of its six neighbours, as the server
	 * applies physics.
	 */
	public void setTypeAndData(Material type, byte data) {
		this.type = type;
		this.data = data;
		for (int[] side : SIDES) {
			Block neighbour = world.getBlockAt(x + side[0], y + side[1], z + side[2]);
			Bukkit.getServer().getPluginManager().callEvent(new BlockPhysicsEvent(neighbour));
		}
	}

}
