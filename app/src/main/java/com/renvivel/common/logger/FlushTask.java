/*
 * Flushes the logger's buffered output once the scheduled two-second delay ends. It does nothing
 * if the writer is closed, and it ignores flush errors.
 */
package com.renvivel.common.logger;

import java.io.IOException;

class FlushTask implements Runnable {
    final FileLogger logger;

    FlushTask(FileLogger logger) {
        this.logger = logger;
    }

    @Override
    public void run() {
        if (this.logger.writer != null) {
            try {
                this.logger.writer.flush();
            } catch (IOException e) {
            }
        }

    }
}
