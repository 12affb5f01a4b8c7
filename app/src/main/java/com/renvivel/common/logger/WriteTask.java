/*
 * Writes one queued log record as a single tab-separated line in the FileLogger's file, running on
 * the logger's executor thread. It opens the writer on first use and re-arms the delayed flush. It
 * then formats the sequence number, seconds since the logger started, pid and tid, wall-clock
 * time, level, tag and message.
 */
package com.renvivel.common.logger;

import com.renvivel.common.java7.Objects;
import com.renvivel.common.utility.Log;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class WriteTask implements Runnable {
    final FileLogger logger;
    /**
     * Holds the milliseconds elapsed since the logger was created, as computed in enqueue.
     */
    final long startMillis;
    final long processId;
    final long threadId;
    final Date date;
    final FileLogger.LogLevel level;
    final String tag;
    final String message;

    WriteTask(final FileLogger logger, final long startMillis, final long processId, final long threadId, final Date date, final FileLogger.LogLevel level, final String tag, final String message) {
        this.logger = logger;
        this.startMillis = startMillis;
        this.processId = processId;
        this.threadId = threadId;
        this.date = date;
        this.level = level;
        this.tag = tag;
        this.message = message;
    }

    @Override
    public void run() {
        // Opened here on first use, so the file is created only when the first record is written.
        if (logger.writer == null) {
            logger.openWriter();
        }

        // Scheduled before writing, so the flush fires two seconds after this record even if the
        // write fails.
        logger.scheduleFlush();

        try {
            String timeFormat = ((SimpleDateFormat) Objects.requireNonNull(FileLogger.timeFormat.get())).format(this.date);
            // For the 12th record, logged 1500 ms after start by pid 123 on thread 456, the line
            // begins 00000012, a tab, 1.500000000, a tab, then [00123-00456]. It continues with
            // the HH:mm:ss.SSS time and E/tag:, a tab and the message. %10.9f prints nine decimals
            // of a float, so rounding can show in the last digits.
            logger.writer.write(String.format(Locale.US, "%08d\t%10.9f\t[%05d-%05d] %s %s/%s:\t%s", new Object[]{Integer.valueOf(logger.sequence.incrementAndGet()), Float.valueOf(this.startMillis / 1000.0F), Long.valueOf(this.processId), Long.valueOf(this.threadId), timeFormat, this.level, this.tag, this.message}));
            // A line separator is added only when the message does not already end in \n or \r, so
            // each record ends its own line.
            if (!this.message.endsWith("\n") && !this.message.endsWith("\r")) {
                logger.writer.newLine();
            }
        } catch (IOException e) {
            Log.reportError("FileLogger", "Cannot log message", e);
        }
    }
}
