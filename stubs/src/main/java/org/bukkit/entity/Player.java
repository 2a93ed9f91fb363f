// Stand-in (stubs/) for the server API: only what FallingBlocks and the stand-in server use.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

/**
 * The one player: he holds only the nodes granted to him.
 */
public class Player extends CommandSender {

	private final Set<String> nodes = new HashSet<>();
	private ItemStack itemInHand;

	public Player(PrintStream out) {
		super(out, "[Player] ");
	}

	public void grant(String node) {
		nodes.add(node);
	}

	@Override
	public boolean hasPermission(String node) {
		return nodes.contains(node);
	}

	public GameMode getGameMode() {
		return GameMode.SURVIVAL;
	}

	public void setItemInHand(ItemStack item) {
		itemInHand = item;
	}

}
