/*
 * Runs FileLogger.deleteOldLogs on the logger's executor thread; it is queued once, when the
 * logger is constructed.
 */
package com.renvivel.common.logger;

class CleanupTask implements Runnable {
    final FileLogger logger;

    CleanupTask(final FileLogger logger) {
        this.logger = logger;
    }

    @Override
    public void run() {
        logger.deleteOldLogs();
    }
}
