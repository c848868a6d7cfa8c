// Stand-in for the Bukkit server API: a plain replacement written from what the plug-in calls, not the real API.
package org.bukkit.scheduler;

import java.util.PriorityQueue;

import org.bukkit.plugin.java.JavaPlugin;

/** Runs delayed tasks as the server clock moves; here every task runs on the server's own thread. */
public class BukkitScheduler {
	private final PriorityQueue<Task> tasks = new PriorityQueue<Task>();
	private long now;
	private int lastId;

	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		tasks.add(new Task(now + delay, ++lastId, task));
		return lastId;
	}

	/** Moves the clock by ticks, running each task that falls due, in the order they fall due. */
	public void tick(long ticks) {
		long end = now + ticks;
		while (!tasks.isEmpty() && tasks.peek().due <= end) {
			Task task = tasks.poll();
			now = task.due;
			task.task.run();
		}
		now = end;
	}

	private static class Task implements Comparable<Task> {
		final long due;
		final int id;
		final Runnable task;

		Task(long due, int id, Runnable task) {
			this.due = due;
			this.id = id;
			this.task = task;
		}

		public int compareTo(Task other) {
			return due != other.due ? Long.compare(due, other.due) : Integer.compare(id, other.id);
		}
	}
}
