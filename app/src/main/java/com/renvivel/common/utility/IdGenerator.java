package com.renvivel.common.utility;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Provides sequential ids, starting at 0, shared by the whole process.
 */
public final class IdGenerator {
	/**
	 * Atomic, so concurrent callers get distinct ids until the counter passes Integer.MAX_VALUE
	 * and wraps to negative values.
	 */
	private static final AtomicInteger counter = new AtomicInteger(0);
	public static int nextId() {
		return counter.getAndIncrement();
	}
}
