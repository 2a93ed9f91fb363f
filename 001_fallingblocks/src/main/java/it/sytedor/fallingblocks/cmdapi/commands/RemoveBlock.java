/*
 * Removes one material from the in-memory BlockList, with the same checks as AddBlock. The change
 * is persisted only when the plugin disables and saves the list.
 */
package it.sytedor.fallingblocks.cmdapi.commands;

import it.sytedor.fallingblocks.cmdapi.CommandClass;
import it.sytedor.fallingblocks.cmdapi.CommandInfo;
import it.sytedor.fallingblocks.utils.BlockList;
import it.sytedor.fallingblocks.utils.Messages;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;

@CommandInfo(name = "remove", description = "Remove a falling block type", parameters = "<type>")
public class RemoveBlock extends CommandClass {
	
	@Override
	public void onCommand(CommandSender sender, String[] args) {
		// Any argument count other than one reuses the not-found message.
		if(args.length != 1)
			sender.sendMessage(Messages.getMessage("prefix") + Messages.getMessage("cmd_notfound"));
		else {
			// The name is resolved before the membership check, so an unknown name reports an
			// invalid material rather than a missing entry.
			if(Material.getMaterial(args[0]) != null) {
				Material m = Material.getMaterial(args[0]);
				if(!BlockList.blockList.contains(m))
					sender.sendMessage(Messages.getMessage("prefix") + Messages.getMessage("cmd_remove_notcontainsmaterial"));
				else {
					BlockList.blockList.remove(m);
					sender.sendMessage(Messages.getMessage("prefix") + Messages.getMessage("cmd_remove"));
				}
			} else
				sender.sendMessage(Messages.getMessage("prefix") + Messages.getMessage("cmd_invalidmaterial"));
		}
	}

}
