/*
 * Shows the block list as one comma-separated line, or the emptylist message when nothing is
 * listed.
 */
package it.sytedor.fallingblocks.cmdapi.commands;

import it.sytedor.fallingblocks.cmdapi.CommandClass;
import it.sytedor.fallingblocks.cmdapi.CommandInfo;
import it.sytedor.fallingblocks.utils.BlockList;
import it.sytedor.fallingblocks.utils.Messages;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;

@CommandInfo(name = "list", description = "Show enabled types of falling blocks", parameters = "")
public class ListBlock extends CommandClass {

	@Override
	public void onCommand(CommandSender sender, String[] args) {
		if(args.length == 0) {
			if(!BlockList.blockList.isEmpty()) {
				StringBuilder sb = new StringBuilder();
				// Entries appear in the list's own iteration order.
				for(Material type : BlockList.blockList) {
					sb.append(" §a" + type.toString() + "§7,");
				}
				// the extra comma turns the last separator into a period
				sb.append(",");
				// For [SAND, GRAVEL] the builder holds " §aSAND§7, §aGRAVEL§7,," and replacing
				// ",," gives " §aSAND§7, §aGRAVEL§7." with a closing period.
				sender.sendMessage(Messages.getMessage("prefix") + "List:" + sb.toString().replace(",,", "."));
			} else
				sender.sendMessage(Messages.getMessage("prefix") + Messages.getMessage("emptylist"));
		} else
			sender.sendMessage(Messages.getMessage("prefix") + Messages.getMessage("cmd_notfound"));
	}

}
