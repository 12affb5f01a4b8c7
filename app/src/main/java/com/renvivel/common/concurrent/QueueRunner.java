package com.renvivel.common.concurrent;

import java.util.Queue;

/**
 * A simple utility to drain the queue and execute all its tasks.
 */
public final class QueueRunner {
	
	private QueueRunner() {}
	
	/**
	 * Pulls out all tasks in the queue and execute them.
	 */
	public static void drain(final Queue<Runnable> q) {
		// Stops at the first null from poll(); a task that throws leaves the remaining tasks
		// queued.
		while (true) {
			final Runnable task = q.poll();
			if (task != null) {
				task.run();
			} else {
				return;
			}
		}
	}
}
