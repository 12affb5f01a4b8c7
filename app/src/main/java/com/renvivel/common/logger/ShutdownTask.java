/*
 * Closes the writer, then shutdownNow discards any tasks still waiting, such as the scheduled
 * flush.
 */
package com.renvivel.common.logger;

class ShutdownTask implements Runnable {
    final FileLogger logger;

    ShutdownTask(final FileLogger logger) {
        this.logger = logger;
    }

    @Override
    public void run() {
        logger.closeWriter();
        logger.executor.shutdownNow();
    }
}
