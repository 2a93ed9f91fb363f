/*
 * Prints one line per registered subcommand, built from its CommandInfo name, parameters and
 * description. The lines follow CommandManager's list order and sit between two divider lines.
 */
package it.sytedor.fallingblocks.cmdapi.commands;

import it.sytedor.fallingblocks.cmdapi.CommandClass;
import it.sytedor.fallingblocks.cmdapi.CommandInfo;
import it.sytedor.fallingblocks.cmdapi.CommandManager;
import it.sytedor.fallingblocks.utils.Messages;

import org.bukkit.command.CommandSender;

@CommandInfo(name = "help", description = "Show this page", parameters = "")
public class Help extends CommandClass {

	@Override
	public void onCommand(CommandSender sender, String[] args) {
		// Any extra argument, as in "/fallingblocks help add", gets the not-found message instead.
		if(args.length == 0) {
			sender.sendMessage("§7§l§m------------------§8§l COMMANDS §7§l§m------------------");
			for(CommandClass commandClass : CommandManager.cmds) {
				CommandInfo info = commandClass.getClass().getAnnotation(CommandInfo.class);
				// An empty parameters value leaves a double space between the name and the dash.
				sender.sendMessage("§8- §b" + info.name() + " " + info.parameters() + " §7- §f" + info.description());
			}
			sender.sendMessage("§7§l§m---------------------------------------------");
		} else
			sender.sendMessage(Messages.getMessage("prefix") + Messages.getMessage("cmd_notfound"));
	}

}
