/*
 * Handles the reload subcommand. With no arguments, it reruns the plugin's full initialization and
 * confirms; any extra argument gets the not-found message instead.
 */
package it.sytedor.fallingblocks.cmdapi.commands;

import it.sytedor.fallingblocks.cmdapi.CommandClass;
import it.sytedor.fallingblocks.cmdapi.CommandInfo;
import it.sytedor.fallingblocks.main.Core;
import it.sytedor.fallingblocks.utils.Messages;

import org.bukkit.command.CommandSender;

@CommandInfo(name = "reload", description = "Reload the plugin", parameters = "")
public class Reload extends CommandClass {
	@Override
	public void onCommand(CommandSender sender, String[] args) {
		if (args.length==0) {
			// Rereads every file and rebuilds both block lists.
			Core.getPlugin().initFallingBlocks();
			sender.sendMessage(Messages.prefix+Messages.reload);
		} else {
			sender.sendMessage(Messages.prefix+Messages.notfound);
		}
	}
}
