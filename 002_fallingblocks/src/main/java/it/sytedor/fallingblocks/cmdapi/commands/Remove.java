/*
 * Removes one Material, given by name, from the in-memory falling list. Unknown names and types
 * not in the list are only reported, and the blacklist is not consulted.
 */
package it.sytedor.fallingblocks.cmdapi.commands;

import it.sytedor.fallingblocks.Core;
import it.sytedor.fallingblocks.FallingBlock;
import it.sytedor.fallingblocks.cmdapi.CommandClass;
import it.sytedor.fallingblocks.cmdapi.CommandInfo;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;

@CommandInfo(
	name = "remove",
	description = "Remove types of falling blocks",
	parameters = "<block-name ID>"
)
public class Remove extends CommandClass {
	
	public void onCommand(CommandSender sender, String[] args) {
		if ( args.length == 1 ) {
			Material type = Material.getMaterial( args[0] );
			
			if ( type != null ) {
				if ( !FallingBlock.fallingBlocks.contains(type) ) {
					sender.sendMessage( Core.prefix + "The list already doesn' t contain this type.");
					return;
				}
				
				// Because the loader and Add keep entries unique, removing the first occurrence
				// takes the type out entirely.
				FallingBlock.fallingBlocks.remove(type);
				sender.sendMessage( Core.prefix + type.toString() + " has been removed to the list.");
			} else {
				sender.sendMessage( Core.prefix + "Could not remove type: " + args[0] + ". Does it exist?");
				return;
			}
		} else {
			sender.sendMessage(Core.prefix + "Try /fallingblocks help");
		}
	}

}
