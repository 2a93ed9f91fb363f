/*
 * Prints each registered command's name, parameters and description from its CommandInfo
 * annotation, in registration order. CommandManager also calls this when /fallingblocks has no
 * arguments.
 */
package it.sytedor.fallingblocks.cmdapi.commands;

import it.sytedor.fallingblocks.Core;
import it.sytedor.fallingblocks.cmdapi.CommandClass;
import it.sytedor.fallingblocks.cmdapi.CommandInfo;
import it.sytedor.fallingblocks.cmdapi.CommandManager;

import org.bukkit.command.CommandSender;

@CommandInfo(
	name = "help",
	description = "Show this page",
	parameters = ""
)
public class Help extends CommandClass {
	
	public void onCommand(CommandSender sender, String[] args) {
		if ( args.length == 0 ) {
			sender.sendMessage("§7§l§m------------------§8§l COMMANDS §7§l§m------------------");
			
			for ( CommandClass commandClass: CommandManager.cmds ) {
				CommandInfo info = commandClass.getClass().getAnnotation(CommandInfo.class);
				// For example: "- add <block-name ID> - Add types of falling blocks".
				sender.sendMessage("§8- §b" + info.name() + " " + info.parameters() + " §7- §f" + info.description());
			}
			
			sender.sendMessage("§7§l§m---------------------------------------------");
			return;
		}
		
		sender.sendMessage(Core.prefix + "Try /fallingblocks help");
	}
	
}
