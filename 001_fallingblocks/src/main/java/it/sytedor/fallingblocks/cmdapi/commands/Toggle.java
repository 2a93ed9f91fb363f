/*
 * Flips the shared enabled flag on the plugin instance and reports the new state. onEnable sets
 * the flag back to true, so a reload turns events on again.
 */
package it.sytedor.fallingblocks.cmdapi.commands;

import it.sytedor.fallingblocks.FallingBlocks;
import it.sytedor.fallingblocks.cmdapi.CommandClass;
import it.sytedor.fallingblocks.cmdapi.CommandInfo;
import it.sytedor.fallingblocks.utils.Messages;

import org.bukkit.command.CommandSender;

@CommandInfo(name = "toggle", description = "Enable or disable plugin's events", parameters = "")
public class Toggle extends CommandClass {

	@Override
	public void onCommand(CommandSender sender, String[] args) {
		// Takes no arguments; any extra word gets the not-found message.
		if(args.length == 0) {
			if(FallingBlocks.instance.enabled) {
				FallingBlocks.instance.enabled = false;
				sender.sendMessage(Messages.getMessage("prefix") + Messages.getMessage("cmd_toggle_disabled"));
			} else {
				FallingBlocks.instance.enabled = true;
				sender.sendMessage(Messages.getMessage("prefix") + Messages.getMessage("cmd_toggle_enabled"));
			}
		} else
			sender.sendMessage(Messages.getMessage("prefix") + Messages.getMessage("cmd_notfound"));
	}

}
