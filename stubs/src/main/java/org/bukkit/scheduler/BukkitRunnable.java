// Stand-in (stubs/) for the server API: only what FallingBlocks and the stand-in server use.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

	private long next, period;
	private boolean cancelled;

	/**
	 * Runs after delay ticks, then every period ticks, until cancelled.
	 */
	public void runTaskTimer(Plugin plugin, long delay, long period) {
		this.period = period;
		next = Bukkit.getServer().schedule(plugin, this) + delay;
	}

	public void cancel() {
		cancelled = true;
	}

	/**
	 * Called by the server each tick: runs the task when due. False once it is cancelled.
	 */
	public boolean runIfDue(long tick) {
		if (!cancelled && tick >= next) {
			next = tick + period;
			run();
		}
		return !cancelled;
	}

}
