/*
 * Logging sink with leveled info and error calls; NO_OP and CONSOLE are shared ready-made
 * implementations.
 */
package com.renvivel.uma;

/**
 Logging interface used by UMA.
 */
public interface UmaLogger {

	 UmaLogger NO_OP = new NoOpLogger();

	 UmaLogger CONSOLE = new AndroidLogger();

	int logInfo(final int level, final String tag, final String message);

	int logError(final String tag, final String message, final Throwable error);

}
