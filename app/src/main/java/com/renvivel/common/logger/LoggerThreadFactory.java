/*
 * Creates the FileLogger executor's worker thread, named sdk::FileLogger and set to minimum
 * priority so writing yields to other work. The stored logger is not used when building threads.
 */
package com.renvivel.common.logger;

import java.util.concurrent.ThreadFactory;

class LoggerThreadFactory implements ThreadFactory {
    final FileLogger logger;

    LoggerThreadFactory(FileLogger logger) {
        this.logger = logger;
    }

    @Override
    public Thread newThread(final Runnable r) {
        final Thread thread = new Thread(r, "sdk::FileLogger");
        thread.setPriority(Thread.MIN_PRIORITY);
        return thread;
    }
}
