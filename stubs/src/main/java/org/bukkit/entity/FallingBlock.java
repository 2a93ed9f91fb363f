// Stand-in (stubs/) for the server API: only what FallingBlocks and the stand-in server use.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.util.Vector;

public class FallingBlock extends Entity {

	private final Material material;
	private final byte data;
	private Vector velocity = new Vector(0, 0, 0);
	private boolean onGround;

	public FallingBlock(Location location, Material material, byte data) {
		super(location);
		this.material = material;
		this.data = data;
	}

	public Material getMaterial() {
		return material;
	}

	public byte getBlockData() {
		return data;
	}

	public Vector getVelocity() {
		return velocity;
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}

	public boolean isOnGround() {
		return onGround;
	}

	/**
	 * One tick, run by the server: gravity, then the move. Moving down onto a cell that is not
	 * air, liquid or cobweb, it lands and is set as a block where it stands.
	 */
	public void move() {
		if (onGround)
			return;
		velocity = velocity.add(new Vector(0, -0.04, 0));
		location = location.add(velocity.getX(), velocity.getY(), velocity.getZ());
		Block cell = location.getBlock();
		// Out of any solid block it was moved into
		while (!passable(cell))
			cell = cell.getLocation().add(0, 1, 0).getBlock();
		if (velocity.getY() < 0 && !passable(cell.getLocation().add(0, -1, 0).getBlock())) {
			onGround = true;
			location = cell.getLocation();
			cell.setTypeAndData(material, data);
		}
	}

	private static boolean passable(Block block) {
		return block.isEmpty() || block.isLiquid() || block.getType() == Material.WEB;
	}

	@Override
	public String toString() {
		Vector at = location.toVector();
		return material + ":" + data + " at " + at + " velocity " + velocity + (onGround ? " on ground" : " falling");
	}

}
