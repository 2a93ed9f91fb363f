/*
 * Base for subcommands; the default onCommand ignores its input.
 */
package it.sytedor.fallingblocks.cmdapi;

import org.bukkit.command.CommandSender;

public abstract class CommandClass {

	public void onCommand(CommandSender sender, String[] args) {
		return;
	}

}
