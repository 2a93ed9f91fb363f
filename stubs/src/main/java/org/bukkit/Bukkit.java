// Stand-in (stubs/) for the server API: only what FallingBlocks and the stand-in server use.
package org.bukkit;

public final class Bukkit {

	private static Server server;

	public static Server getServer() {
		return server;
	}

	public static void setServer(Server server) {
		Bukkit.server = server;
	}

}
