/*
 * Dispatches /fallingblocks subcommands. The first argument is matched, ignoring case, against
 * each registered command's CommandInfo name. The sender then needs the permission
 * "fallingblocks.<name>", and the remaining arguments are passed on. The static cmds list is also
 * read by CustomTabCompleter and Help.
 */
package it.sytedor.fallingblocks.cmdapi;

import it.sytedor.fallingblocks.Core;
import it.sytedor.fallingblocks.cmdapi.commands.Add;
import it.sytedor.fallingblocks.cmdapi.commands.Help;
import it.sytedor.fallingblocks.cmdapi.commands.Remove;
import it.sytedor.fallingblocks.cmdapi.commands.Toggle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CommandManager implements CommandExecutor {
	
	public static List<CommandClass> cmds;
	
	public CommandManager() {
		cmds = new ArrayList<CommandClass>();
		
		cmds.add(new Help());
		cmds.add(new Toggle());
		cmds.add(new Add());
		cmds.add(new Remove());
		cmds.add(new it.sytedor.fallingblocks.cmdapi.commands.List());
	}
	
	/**
	 * Matches the exact runtime class only, and returns null if no registered command has it.
	 */
	public CommandClass getByClass(Class<? extends CommandClass> commandClass) {
		for(CommandClass cmd: cmds)
			if(cmd.getClass() == commandClass)
				return cmd;
		return null;
	}
	
	public boolean onCommand(CommandSender sender, Command command, String label,
			String[] args) {
		if (command.getName().equalsIgnoreCase("fallingblocks")) {
			// A bare /fallingblocks shows help without any permission check.
			if(args.length == 0) {
				getByClass(Help.class).onCommand(sender, args);
				return true;
			}
			
			CommandClass cmd = null;
			for(CommandClass commandClass: cmds) {
				// The scan follows registration order, and the first matching name wins.
				CommandInfo info = commandClass.getClass().getAnnotation(CommandInfo.class);
				if(args[0].equalsIgnoreCase(info.name())) {
					cmd = commandClass;
					break;
				}
			}
			
			if(cmd == null) {
				sender.sendMessage(Core.prefix + "Try /fallingblocks help");
				return true;
			} else if ( !(sender.hasPermission("fallingblocks." + cmd.getClass().getAnnotation(CommandInfo.class).name())) ) {
				sender.sendMessage(Core.prefix + "§cError. Check your permissions!");
				return true;
			}
			
			/* Now cmd is a CommandClass, not "fallingblocks" */
			
			// Remove the first arg (the cmd name)
			List<String> newArgs = new ArrayList<String>();
			// Drops the subcommand name, so ["add","STONE"] becomes ["STONE"].
			newArgs.addAll(Arrays.asList(args));
			newArgs.remove(0);
			args = newArgs.toArray(new String[newArgs.size()]);
			
			cmd.onCommand(sender, args);
			return true;
		}
		return false;
	}

}
