/*
 * Adds one Material, given by name, to the in-memory falling list. The change reaches config.yml
 * only when Core.saveChanges runs.
 */
package it.sytedor.fallingblocks.cmdapi.commands;

import it.sytedor.fallingblocks.Core;
import it.sytedor.fallingblocks.FallingBlock;
import it.sytedor.fallingblocks.cmdapi.CommandClass;
import it.sytedor.fallingblocks.cmdapi.CommandInfo;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;

@CommandInfo(
	name = "add",
	description = "Add types of falling blocks",
	parameters = "<block-name ID>"
)
public class Add extends CommandClass {
	
	public void onCommand(CommandSender sender, String[] args) {
		// Exactly one argument is accepted, and any other count gets the help hint.
		if ( args.length == 1 ) {
			Material type = Material.getMaterial( args[0] );
			
			if ( type != null ) {
				// Duplicates and blacklisted types are refused, which keeps the same rules the
				// config loader applies.
				if ( FallingBlock.fallingBlocks.contains(type) ) {
					sender.sendMessage( Core.prefix + "The list already contains this type.");
					return;
				} else if ( FallingBlock.notFallingBlocks.contains(type) ) {
					sender.sendMessage( Core.prefix + "This block type is blacklisted.");
					return;
				}
				
				FallingBlock.fallingBlocks.add(type);
				sender.sendMessage( Core.prefix + type.toString() + " has been added to the list.");
			} else {
				sender.sendMessage( Core.prefix + "Could not add type: " + args[0] + ". Does it exist?");
				return;
			}
		} else {
			sender.sendMessage(Core.prefix + "Try /fallingblocks help");
		}
	}

}
