// Stand-in for the Bukkit API.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
	private int id;

	/**
	 * The plugin argument is ignored here.
	 */
	public void runTaskLater(Plugin plugin, long delay) {
		id = Bukkit.getScheduler().schedule(this, delay, 0);
	}

	public void runTaskTimer(Plugin plugin, long delay, long period) {
		id = Bukkit.getScheduler().schedule(this, delay, period);
	}

	public void cancel() {
		Bukkit.getScheduler().cancelTask(id);
	}
}
