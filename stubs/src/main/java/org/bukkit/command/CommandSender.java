// Stand-in (stubs/) for the server API: only what FallingBlocks and the stand-in server use.
package org.bukkit.command;

import java.io.PrintStream;

/**
 * Messages go to the server's output, after the sender's tag.
 */
public abstract class CommandSender {

	private final PrintStream out;
	private final String tag;

	protected CommandSender(PrintStream out, String tag) {
		this.out = out;
		this.tag = tag;
	}

	public void sendMessage(String message) {
		out.println(tag + message);
	}

	public abstract boolean hasPermission(String node);

}
