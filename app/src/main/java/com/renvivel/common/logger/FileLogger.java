/*
 * Log sink that appends formatted records to one timestamped text file per instance, doing all
 * file work on a single low-priority executor thread. println and printError only capture the pid,
 * tid, elapsed time and wall time, then queue a WriteTask. That task opens the writer on first
 * use, writes the line and re-arms a two-second FlushTask. Tasks run one at a time on that one
 * thread, so records land in the order they were queued. shutdown queues a ShutdownTask behind any
 * pending writes.
 */
package com.renvivel.common.logger;

import android.os.SystemClock;

import com.renvivel.common.java7.Objects;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.MoreCollections;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileFilter;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class FileLogger implements Log.LogSink {
    /**
     * ThreadLocal because SimpleDateFormat is not thread-safe; each calling thread gets its own
     * formatter.
     */
    private static final ThreadLocal<SimpleDateFormat> fileNameFormat = new FileNameTimeFormat();
    final static ThreadLocal<SimpleDateFormat> timeFormat = new LogTimeFormat();
    /**
     * Read once from the monotonic clock; each record stores its offset from this value, so
     * wall-clock changes do not affect it.
     */
    private final long startMillis = SystemClock.elapsedRealtime();
    final ScheduledThreadPoolExecutor executor;
    /**
     * Incremented by each WriteTask, so records in this logger's file are numbered from 1.
     */
    final AtomicInteger sequence = new AtomicInteger(0);
    private final File logDir;
    private final File logFile;
    BufferedWriter writer = null;
    private ScheduledFuture flushFuture = null;
    /**
     * Records whose mapped priority is below this value are dropped before queueing. The default
     * of 6 lets only E records through until setMinLevel lowers it.
     */
    private int minLevel = 6;

    FileLogger(final File logDir, final File logFile) {
        this.logDir = Objects.requireNonNull(logDir);
        this.logFile = Objects.requireNonNull(logFile);

        // A single worker thread makes tasks run one after another. DiscardPolicy silently drops
        // tasks submitted after shutdown rather than throwing at the caller.
        executor = new ScheduledThreadPoolExecutor(1, new LoggerThreadFactory(this), new ThreadPoolExecutor.DiscardPolicy());
        // Queued before any write, so cleanup runs ahead of the first WriteTask on the same
        // thread.
        executor.execute(new CleanupTask(this));
    }

    public static FileLogger create(final File logDir) {
        // The file name is the creation time in yyyy-MM-dd_HH-mm-ss form followed by _sdk.txt.
        final File logFile = new File(logDir, Objects.requireNonNull(fileNameFormat.get()).format(new Date()) + "_sdk.txt");
        return new FileLogger(logDir, logFile);
    }

    private void enqueue(final LogLevel logLevel, final String tag, final String msg) {
        if (logDir == null) {
            return;
        }

        // The check uses the mapped level's priority, not the raw argument. A priority of 7 maps
        // to E (6), and unknown values map to V (2).
        if (logLevel.priority < minLevel) {
            return;
        }

        // These values are captured on the caller's thread, so the record reflects when it was
        // logged, not when the executor reaches it.
        final long processId = android.os.Process.myPid();
        final long threadId = android.os.Process.myTid();
        final long recordMillis = SystemClock.elapsedRealtime() - startMillis;
        final Date date = new Date();
        executor.execute(new WriteTask(this, recordMillis, processId, threadId, date, logLevel, tag, msg));
    }

    private static void ensureDirectory(final File dir) {
        Objects.requireNonNull(dir);
        if (!dir.exists()) {
            dir.mkdirs();
        } else if (!dir.isDirectory()) { // a plain file occupies the path; replace it with a directory
            dir.delete();
            dir.mkdirs();
        }
    }

    final void openWriter() {
        ensureDirectory(logDir);

        try {
            // false truncates, so an existing file with this name is overwritten. Because of the
            // 16 KiB buffer, lines reach disk only on a flush, on close, or when the buffer fills.
            writer = new BufferedWriter(new FileWriter(logFile, false), 16 * 1024);
        } catch (final IOException e) {
            Log.reportError("FileLogger", "Cannot create log writer", e);
        }
    }

    /**
     * Flush and close failures are swallowed, so writer is still reset to null afterwards.
     */
    final void closeWriter() {
        if (writer != null) {
            try {
                writer.flush();
            } catch (final IOException ignore) {
            }

            try {
                writer.close();
            } catch (final IOException ignore) {
            }
            writer = null;
        }
    }

    /**
     * Cancels the pending flush and schedules a new one, so the buffer is flushed two seconds
     * after the latest write.
     */
    final void scheduleFlush() {
        if (flushFuture != null) {
            flushFuture.cancel(false);
        }
        flushFuture = executor.schedule(new FlushTask(this), 2, TimeUnit.SECONDS);
    }

    final void deleteOldLogs() {
        if (logDir == null || !logDir.isDirectory()) {
            return;
        }

        final long current = System.currentTimeMillis();
        // Every file in logDir last modified more than two days ago is deleted, not only files
        // this logger created.
        final long beforeMillis = TimeUnit.DAYS.toMillis(2);

        final FileFilter filter = new OldFileFilter(this, current, beforeMillis);
        final File[] files = logDir.listFiles(filter);
        if (!MoreCollections.isArrayNullOrEmpty(files)) {
            for (final File file : files) {
                file.delete();
            }
        }
    }

    @Override
    public int println(final int priority, final String tag, final String msg) {
        enqueue(LogLevel.fromPriority(priority), tag, msg);
        // Returns 0 whether the record was queued or dropped.
        return 0;
    }

    @Override
    public int printError(final String tag, final String msg, final Throwable tr) {
        // Only the tag and message are recorded, at level E; the throwable is not written.
        enqueue(LogLevel.E, tag, msg);
        return 0;
    }

    public void shutdown() {
        // Queued behind pending writes, so those records are written before the writer closes.
        executor.execute(new ShutdownTask(this));
    }

    public void setMinLevel(final int minLevel) {
        this.minLevel = minLevel;
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            closeWriter();
            if (!executor.isShutdown()) {
                executor.shutdown();
            }
        } finally {
            super.finalize();
        }
    }

    /**
     * Only priority is read in this file; the constant's name is what each record prints as its
     * level.
     */
    enum LogLevel {
        S(0, 2),
        V(1, 2),
        D(-2, 3),
        I(2, 4),
        W(3, 5),
        E(4, 6),
        N(-99, 0),

        ;

        private final int code;
        private final int priority;

        LogLevel(final int code, final int priority) {
            this.code = code;
            this.priority = priority;
        }

        /**
         * Priorities 2 to 7 map to V, D, I, W or E, and anything else, such as 0 or 8, becomes V.
         * S and N are never returned.
         */
        static LogLevel fromPriority(final int priority) {
            switch (priority) {
                case 2:
                    return V;
                case 3:
                    return D;
                case 4:
                    return I;
                case 5:
                    return W;
                case 6:
                case 7:
                    return E;
                default:
                    return V;
            }
        }
    }
}
