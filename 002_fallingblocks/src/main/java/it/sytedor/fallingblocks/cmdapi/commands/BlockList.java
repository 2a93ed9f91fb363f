/*
 * Replies to the "list" subcommand by joining every type in FallingBlock.fallingBlocks into one
 * prefixed message, each name preceded by a space and the whole ending with a period.
 */
package it.sytedor.fallingblocks.cmdapi.commands;

import it.sytedor.fallingblocks.cmdapi.CommandClass;
import it.sytedor.fallingblocks.cmdapi.CommandInfo;
import it.sytedor.fallingblocks.utils.FallingBlock;
import it.sytedor.fallingblocks.utils.Messages;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;

@CommandInfo(name = "list",
				description = "Show enable types of falling blocks",
				parameters = "")
public class BlockList extends CommandClass {

	@Override
	public void onCommand(CommandSender sender, String[] args) {
		// Any argument at all makes the subcommand answer with the not-found message instead of
		// listing.
		if(!(args.length == 0)) {
			sender.sendMessage(Messages.notfound);
			return;
		}
		// With an empty set no reply is sent at all.
		if(!FallingBlock.fallingBlocks.isEmpty()) {
			StringBuilder sb = new StringBuilder();
			for(Material type : FallingBlock.fallingBlocks) {
				sb.append(" "+type.toString()+","); 
			}
			sb.append(",");
			/*
			 * STRING "sb" Format: " IRON_SWORD, DIAMOND, GOLD_CHESTPLATE,,"
			 * the trailing ",," becomes the closing "."
			 */
			sender.sendMessage(Messages.prefix+"List:"+sb.toString().replace(",,","."));
		}
	}

}
