/*
 * Routes /fallingblocks subcommands. The constructor fills the shared static cmds list, and
 * onCommand matches the first argument against each class's CommandInfo name, checks the
 * fallingblocks.<name> permission, then passes the remaining arguments on. The list order sets the
 * order of Help output and tab completions, and each new CommandManager replaces the list.
 */
package it.sytedor.fallingblocks.cmdapi;

import it.sytedor.fallingblocks.cmdapi.commands.AddBlock;
import it.sytedor.fallingblocks.cmdapi.commands.Help;
import it.sytedor.fallingblocks.cmdapi.commands.ListBlock;
import it.sytedor.fallingblocks.cmdapi.commands.Reload;
import it.sytedor.fallingblocks.cmdapi.commands.RemoveBlock;
import it.sytedor.fallingblocks.cmdapi.commands.Toggle;
import it.sytedor.fallingblocks.utils.Messages;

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
		cmds.add(new Reload());
		cmds.add(new Toggle());
		cmds.add(new ListBlock());
		cmds.add(new AddBlock());
		cmds.add(new RemoveBlock());
	}

	/**
	 * Matches the exact runtime class, so subclasses don't count, and returns null when no such
	 * command is registered.
	 */
	public CommandClass getByClass(Class<? extends CommandClass> commandClass) {
		for (CommandClass cmd : cmds) {
			if (cmd.getClass() == commandClass)
				return cmd;
		}
		return null;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command,
			String label, String[] args) {

		if (command.getName().equalsIgnoreCase("fallingblocks")) {
			
			// A bare /fallingblocks shows the help page without any permission check.
			if(args.length == 0) {
				this.getByClass(Help.class).onCommand(sender, args);
				return true;
			}

			CommandClass cmd = null;
			for (CommandClass commandClass : cmds) {
				CommandInfo info = commandClass.getClass().getAnnotation(
						CommandInfo.class);
				if (args[0].equalsIgnoreCase(info.name())) {
					cmd = commandClass;
					break;
				}
			}

			if (cmd == null) {
				sender.sendMessage(Messages.getMessage("prefix")
						+ Messages.getMessage("cmd_notfound"));
				return true;
			}

			if (!sender.hasPermission("fallingblocks."
					+ cmd.getClass().getAnnotation(CommandInfo.class).name())) {
				sender.sendMessage(Messages.getMessage("prefix")
						+ Messages.getMessage("cmd_nopex"));
				return true;
			}

			// Drops the subcommand name, so "add SAND" reaches AddBlock as ["SAND"].
			List<String> newArgs = new ArrayList<>();
			newArgs.addAll(Arrays.asList(args));
			newArgs.remove(0);
			args = newArgs.toArray(new String[newArgs.size()]);
			cmd.onCommand(sender, args);
			return true;

		}

		// Returning true keeps Bukkit from printing the command's usage message.
		return true;
	}

}
