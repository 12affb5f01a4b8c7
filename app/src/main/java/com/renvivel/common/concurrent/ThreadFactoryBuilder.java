/*
 * Builds ThreadFactory instances from a thread name, a choice of fixed or numbered naming, and an
 * optional Android thread priority. build copies the builder's settings into a
 * BuilderThreadFactory. That factory leaves naming to a fixed-name or numbered NamedThreadFactory.
 * When a priority was set, it also wraps each task so the priority is applied inside the new
 * thread before the task runs.
 */
package com.renvivel.common.concurrent;

import android.os.Process;

import com.renvivel.common.java7.Objects;

import java.util.concurrent.ThreadFactory;

public final class ThreadFactoryBuilder {

	private static final class PriorityRunnable implements Runnable {

		private final Runnable task;
		private final int priority;

		private PriorityRunnable(final Runnable task, final int priority) {
			this.task = task;
			this.priority = priority;
		}

		@Override
		public void run() {
			// This runs on the new thread itself, so Process.setThreadPriority changes that thread
			// and not the thread that called newThread.
			Process.setThreadPriority(priority);
			task.run();
		}
	}

	private static final class BuilderThreadFactory implements ThreadFactory {
		private final boolean usePriority;
		private final int priority;
		private final ThreadFactory delegate;

		/**
		 * Values are read once here, so setter calls made on the builder after build do not affect
		 * factories already built.
		 */
		private BuilderThreadFactory(final ThreadFactoryBuilder builder) {
			usePriority = builder.priorityEnabled;
			priority = builder.priority;

			delegate = builder.numbered ? NamedThreadFactory.newNumberedFactory(builder.name) : NamedThreadFactory.newFixedNameFactory(builder.name);
		}

		@Override
		public Thread newThread(final Runnable r) {
			final Runnable r2 = usePriority ? new PriorityRunnable(r, priority) : r;
			return delegate.newThread(r2);
		}
	}

	private String name;
	private boolean numbered;
	private int priority = Process.THREAD_PRIORITY_DEFAULT;
	private boolean priorityEnabled;

	public ThreadFactory build() {
		return new BuilderThreadFactory(this);
	}

	/**
	 * This does not reset numbered, so calling it after setNameFormat still gives numbered names.
	 */
	public ThreadFactoryBuilder setName(final String name) {
		this.name = Objects.requireNonNull(name);
		return this;
	}

	/**
	 * The string is used as a literal prefix with a counter appended; for example, "io-" yields
	 * "io-0", then "io-1".
	 */
	public ThreadFactoryBuilder setNameFormat(final String nameFormat) {
		name = Objects.requireNonNull(nameFormat);
		numbered = true;
		return this;
	}

	/**
	 * Only this call turns on task wrapping; without it the default priority in the field is never
	 * applied.
	 */
	public ThreadFactoryBuilder setPriority(final int priority) {
		this.priority = priority;
		priorityEnabled = true;
		return this;
	}
}
