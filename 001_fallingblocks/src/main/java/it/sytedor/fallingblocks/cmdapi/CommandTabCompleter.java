/*
 * Suggests subcommand names for the first argument only. It lists the names whose
 * fallingblocks.<name> permission the sender holds, and every name for the console.
 */
package it.sytedor.fallingblocks.cmdapi;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.TabCompleter;

public class CommandTabCompleter implements TabCompleter {

	@Override
	public List<String> onTabComplete(CommandSender sender, Command cmd,
			String label, String[] args) {
		
		if(cmd.getName().equalsIgnoreCase("fallingblocks") && args.length == 1) {
			List<String> completions = new ArrayList<>();
			for(CommandClass commandClass : CommandManager.cmds) {
				CommandInfo info = commandClass.getClass().getAnnotation(CommandInfo.class);
				if(sender instanceof ConsoleCommandSender || sender.hasPermission("fallingblocks." + info.name()))
					completions.add(info.name());
			}
			return completions;
		}
		
		// Returning null lets Bukkit fall back to its default completions for later arguments.
		return null;
	}

}
