// Stand-in (stubs/) for the server API: only what FallingBlocks and the stand-in server use.
package org.bukkit;

public enum Material {
	AIR, STONE, GRASS, DIRT, COBBLESTONE, BEDROCK, WATER, LAVA, SAND, GRAVEL, GLASS, WOOL, TNT, WEB,
	CHEST, ENDER_CHEST, TRAPPED_CHEST, ANVIL, ARMOR_STAND;

	/**
	 * The constant with exactly this name, else null.
	 */
	public static Material getMaterial(String name) {
		for (Material material : values()) {
			if (material.name().equals(name))
				return material;
		}
		return null;
	}

}
