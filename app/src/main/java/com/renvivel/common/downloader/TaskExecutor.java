/*
 * Owns a ManagedExecutor pool of at least one thread and passes it to each new
 * DownloadRequestBuilder. It also lets callers remove tasks by a tag key and later submit the
 * removed tasks again.
 */
package com.renvivel.common.downloader;

import java.util.Collection;
import java.util.concurrent.ThreadFactory;

public final class TaskExecutor {
	private final ManagedExecutor pool;

	public TaskExecutor(final int threadCount, final ThreadFactory threadFactory) {
		// Counts of zero or below fail here, before any pool is created.
		if (threadCount < 1) {
			throw new IllegalArgumentException("threadCount=" + threadCount + " < 1");
		}
		pool = ManagedExecutor.newPool(threadCount, threadFactory);
	}

	public DownloadRequestBuilder createHandle() {
		return new DownloadRequestBuilder(pool);
	}

	public Collection<Runnable> removeByTag(final Object tag) {
		return pool.removeTasksByKey(tag);
	}

	public void resubmit(final Collection<Runnable> removedTasks) {
		pool.executeAll(removedTasks);
	}
}
