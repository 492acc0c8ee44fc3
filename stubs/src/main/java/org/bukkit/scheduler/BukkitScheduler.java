// Stand-in for the Bukkit API.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

public class BukkitScheduler {
	private final List<long[]> due = new ArrayList<long[]>();
	private final List<Runnable> tasks = new ArrayList<Runnable>();
	private long tick;

	/** First run on the delay-th tick from now (at least the next); a period of 0 runs once. */
	int schedule(Runnable task, long delay, long period) {
		due.add(new long[] { tick + Math.max(delay - 1, 0), period });
		tasks.add(task);
		return tasks.size();
	}

	public void cancelTask(int id) {
		due.get(id - 1)[0] = -1;
	}

	public void runTicks(long ticks) {
		for (; ticks > 0; ticks--, tick++) {
			for (int i = 0; i < tasks.size(); i++) {
				long[] next = due.get(i);
				if (next[0] == tick) {
					next[0] = next[1] > 0 ? next[0] + next[1] : -1;
					tasks.get(i).run();
				}
			}
		}
	}
}
