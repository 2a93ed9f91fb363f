/*
 * Adds one material to the in-memory BlockList after checking that the name resolves and isn't
 * listed yet. The list is written out when the plugin disables.
 */
package it.sytedor.fallingblocks.cmdapi.commands;

import it.sytedor.fallingblocks.cmdapi.CommandClass;
import it.sytedor.fallingblocks.cmdapi.CommandInfo;
import it.sytedor.fallingblocks.utils.BlockList;
import it.sytedor.fallingblocks.utils.Messages;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;

@CommandInfo(name = "add", description = "Add a falling block type", parameters = "<type>")
public class AddBlock extends CommandClass {
	
	@Override
	public void onCommand(CommandSender sender, String[] args) {
		// Any argument count other than one reuses the not-found message.
		if(args.length != 1)
			sender.sendMessage(Messages.getMessage("prefix") + Messages.getMessage("cmd_notfound"));
		else {
			if(Material.getMaterial(args[0]) != null) {
				Material m = Material.getMaterial(args[0]);
				// The contains check keeps each material in the list at most once.
				if(BlockList.blockList.contains(m))
					sender.sendMessage(Messages.getMessage("prefix") + Messages.getMessage("cmd_add_containsmaterial"));
				else {
					BlockList.blockList.add(m);
					sender.sendMessage(Messages.getMessage("prefix") + Messages.getMessage("cmd_add"));
				}
			} else
				sender.sendMessage(Messages.getMessage("prefix") + Messages.getMessage("cmd_invalidmaterial"));
		}
	}

}
