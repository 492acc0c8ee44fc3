// Stand-in for the Bukkit API.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private final List<long[]> due = new ArrayList<long[]>();
	private final List<Runnable> tasks = new ArrayList<Runnable>();
	private long tick;

	/** Runs on the ticks too, so that its runs can be repeated. */
	public int scheduleAsyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		return schedule(task, delay, period);
	}

	/** First run on the delay-th tick from now (at least the next); a period of 0 runs once. */
	int schedule(Runnable task, long delay, long period) {
		due.add(new long[] { tick + Math.max(delay - 1, 0), period });
		tasks.add(task);
		return tasks.size();
	}

	public void runTicks(long ticks) {
		for (; ticks > 0; ticks--, tick++) {
			for (int i = 0; i < tasks.size(); i++) {
				long[] next = due.get(i);
				if (next[0] == tick) {
					tasks.get(i).run();
					next[0] = next[1] > 0 ? next[0] + next[1] : -1;
				}
			}
		}
	}
}
