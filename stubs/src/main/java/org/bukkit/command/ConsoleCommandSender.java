// Stand-in (stubs/) for the server API: only what FallingBlocks and the stand-in server use.
package org.bukkit.command;

import java.io.PrintStream;

/**
 * The console holds every permission.
 */
public class ConsoleCommandSender extends CommandSender {

	public ConsoleCommandSender(PrintStream out) {
		super(out, "");
	}

	@Override
	public boolean hasPermission(String node) {
		return true;
	}

}
