// Stand-in (stubs/) for the server API: only what FallingBlocks and the stand-in server use.
package org.bukkit.command;

public class Command {

	private final String name;

	public Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

}
