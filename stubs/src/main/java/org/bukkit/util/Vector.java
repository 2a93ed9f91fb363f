// Stand-in (stubs/) for the server API: only what FallingBlocks and the stand-in server use.
package org.bukkit.util;

import java.util.Locale;

public class Vector {

	/**
	 * Immutable here, unlike Bukkit's Vector, whose add, subtract and multiply change and return
	 * it.
	 */
	private final double x, y, z;

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public Vector add(Vector other) {
		return new Vector(x + other.x, y + other.y, z + other.z);
	}

	public Vector subtract(Vector other) {
		return new Vector(x - other.x, y - other.y, z - other.z);
	}

	public Vector multiply(double factor) {
		return new Vector(x * factor, y * factor, z * factor);
	}

	@Override
	public String toString() {
		return String.format(Locale.ROOT, "(%.2f, %.2f, %.2f)", x, y, z);
	}

}
