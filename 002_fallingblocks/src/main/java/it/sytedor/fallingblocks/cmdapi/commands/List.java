/*
 * Sends the falling list as one line, and only when no arguments are given. An empty list sends no
 * reply.
 */
package it.sytedor.fallingblocks.cmdapi.commands;

import it.sytedor.fallingblocks.Core;
import it.sytedor.fallingblocks.FallingBlock;
import it.sytedor.fallingblocks.cmdapi.CommandClass;
import it.sytedor.fallingblocks.cmdapi.CommandInfo;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;

@CommandInfo(
	name = "list",
	description = "Show enable types of falling blocks",
	parameters = ""
)
public class List extends CommandClass {
	
	public void onCommand(CommandSender sender, String[] args) {		
		if ( args.length == 0 ) {
			if ( !FallingBlock.fallingBlocks.isEmpty() ) {
				StringBuilder sb = new StringBuilder();
				for (Material type : FallingBlock.fallingBlocks)
					sb.append(" " + type.toString() + ",");
				// The extra ",," turns the final comma into ",,,", which becomes a period. STONE
				// and DIRT give " STONE, DIRT," then " STONE, DIRT,,," then " STONE, DIRT.".
				sb.append(",,");
				sender.sendMessage(Core.prefix + "List:" + sb.toString().replace(",,,", "."));
				
				return;
			}
		} else {
			sender.sendMessage(Core.prefix + "Try /fallingblocks help");
		}
	}

}
