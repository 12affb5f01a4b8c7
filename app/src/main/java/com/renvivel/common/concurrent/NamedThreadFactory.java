package com.renvivel.common.concurrent;

import java.util.concurrent.ThreadFactory;

/**
 * ThreadFactory with custom naming mechanisms.
 * 
 */
public abstract class NamedThreadFactory
		implements ThreadFactory {
	
	/**
	 * Returns a new ThreadFactory creating {@link Thread} instances of which
	 * having {@code name} as its {@link Thread#getName() name}.
	 * 
	 * @param name
	 *            threads name
	 * @return a new factory
	 */
	public static ThreadFactory newFixedNameFactory(final String name) {
		return new FixedNameThreadFactory(name);
	}
	
	/**
	 * Returns a new ThreadFactory creating {@link Thread} instances of which
	 * having a number incremented equence as a postfix:
	 * 
	 * <pre>
	 * final ThreadFactory factory = NamedThreadFactory.newNumberedFactory(&quot;poolA-Thr-&quot;);
	 * 
	 * // this threads will have names, "poolA-Thr-0", "poolA-Thr-1", "poolA-Thr-2" ...
	 * 
	 * final Thread thread0 = factory.newThread(runnable);
	 * final Thread thread1 = factory.newThread(runnable);
	 * final Thread thread2 = factory.newThread(runnable);
	 * </pre>
	 * 
	 * @param namePrefix
	 *            name prefix.
	 * @return a new factory
	 */
	public static ThreadFactory newNumberedFactory(final String namePrefix) {
		return new NumberedThreadFactory(namePrefix);
	}
	
	@Override
	public Thread newThread(final Runnable r) {
		// Each thread takes its name from one nextName() call, so subclasses decide whether names
		// repeat or count up.
		return new Thread(r, nextName());
	}
	
	/**
	 * Called once for every thread this factory creates.
	 */
	protected abstract String nextName();
}
