/*
 * Names each new thread with a fixed prefix followed by a counter that starts at zero and rises by
 * one per thread.
 */
package com.renvivel.common.concurrent;

import java.util.concurrent.atomic.AtomicInteger;

class NumberedThreadFactory
		extends NamedThreadFactory {
	
	final String prefix;
	private final AtomicInteger counter = new AtomicInteger();
	
	NumberedThreadFactory(final String prefix) {
		this.prefix = prefix;
	}
	
	@Override
	protected String nextName() {
		// getAndIncrement gives concurrent callers distinct numbers; for example, prefix "w-"
		// yields "w-0", then "w-1".
		return prefix + counter.getAndIncrement();
	}
}
