/*
 * Restarts the plugin in place through its loader. onDisable saves the block list, then onEnable
 * reloads config, messages and the block list and registers a new listener and new command
 * handlers.
 */
package it.sytedor.fallingblocks.cmdapi.commands;

import it.sytedor.fallingblocks.FallingBlocks;
import it.sytedor.fallingblocks.cmdapi.CommandClass;
import it.sytedor.fallingblocks.cmdapi.CommandInfo;
import it.sytedor.fallingblocks.utils.Messages;

import org.bukkit.command.CommandSender;

@CommandInfo(name = "reload", description = "Reload the plugin", parameters = "")
public class Reload extends CommandClass {

	@Override
	public void onCommand(CommandSender sender, String[] args) {
		if(args.length == 0) {
			FallingBlocks.instance.getPluginLoader().disablePlugin(FallingBlocks.instance);
			FallingBlocks.instance.getPluginLoader().enablePlugin(FallingBlocks.instance);
			sender.sendMessage(Messages.getMessage("prefix") + Messages.getMessage("cmd_reload"));
		} else
			sender.sendMessage(Messages.getMessage("prefix") + Messages.getMessage("cmd_notfound"));
	}

}
