/*
 * Flips Core.tempEnable, which every Events handler checks before acting. Neither isTNTEnabled nor
 * the config file is touched.
 */
package it.sytedor.fallingblocks.cmdapi.commands;

import it.sytedor.fallingblocks.Core;
import it.sytedor.fallingblocks.cmdapi.CommandClass;
import it.sytedor.fallingblocks.cmdapi.CommandInfo;

import org.bukkit.command.CommandSender;

@CommandInfo(
	name = "toggle",
	description = "Enable or disable plugin' s events",
	parameters = ""
)
public class Toggle extends CommandClass {
	
	public void onCommand(CommandSender sender, String[] args) {		
		if ( args.length == 0 ) {			
			if ( Core.tempEnable ) {
				sender.sendMessage(Core.prefix + "Events disabled.");
				Core.tempEnable = false;
			} else {
				sender.sendMessage(Core.prefix + "Events enabled.");
				Core.tempEnable = true;
			}
		} else {
			sender.sendMessage(Core.prefix + "Try /fallingblocks help");
		}
	}

}
