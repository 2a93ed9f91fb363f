// Stand-in (stubs/) for the server API: only what FallingBlocks and the stand-in server use.
package org.bukkit.entity;

import org.bukkit.Location;

public class Entity {

	protected Location location;

	public Entity(Location location) {
		this.location = location;
	}

	public Location getLocation() {
		return location;
	}

}
