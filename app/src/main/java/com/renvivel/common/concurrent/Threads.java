/*
 * Provides static helpers that test for the main thread, fail with an AssertionError when called
 * on it, and pass a throwable to the current thread's uncaught exception handler if one is
 * returned.
 */
package com.renvivel.common.concurrent;

import com.renvivel.common.PfCommons;

public final class Threads {
	
	public static void assertWorkerThread() {
		if (isMainThread()) {
			throw new AssertionError("You must call this method on a worker thread.");
		}
	}
	
	public static void reportUncaught(final Throwable error) {
		final Thread cur = Thread.currentThread();
		final Thread.UncaughtExceptionHandler uncaughtHandler = cur.getUncaughtExceptionHandler();
		if (uncaughtHandler != null) {
			uncaughtHandler.uncaughtException(cur, error);
		}
	}
	
	private Threads() {}

	public static boolean isMainThread() {
		return PfCommons.isMainThread();
	}
}
