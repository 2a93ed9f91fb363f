/*
 * Suggests every registered subcommand name while the first argument is typed, without filtering
 * by the text already entered. In every other case it returns null, which leaves completion to the
 * server's default.
 */
package it.sytedor.fallingblocks.cmdapi;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class CustomTabCompleter implements TabCompleter {

	@Override
	public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
		if ( cmd.getName().equalsIgnoreCase("fallingblocks") ) {
			if ( args.length == 1 ) {
				List<String> completions = new ArrayList<String>();
				
				for (CommandClass commandClass: CommandManager.cmds) {
					completions.add( commandClass.getClass().getAnnotation(CommandInfo.class).name() );
				}
				
				return completions;
			}
		}
		return null;
	}
	
}
