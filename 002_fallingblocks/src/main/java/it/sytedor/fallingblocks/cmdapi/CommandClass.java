/*
 * Base for subcommands, which override the no-op onCommand; getPlugin returns Core.instance as
 * read at construction.
 */
package it.sytedor.fallingblocks.cmdapi;

import it.sytedor.fallingblocks.Core;

import org.bukkit.command.CommandSender;

public abstract class CommandClass {

	Core instance = Core.instance;
	
	public void onCommand(CommandSender sender, String[] args) {
		
	}
	
	public Core getPlugin() {
		return this.instance;
	}
	
}
