/*
 * Sends each log call to every registered sink and then, unless filtered, to logcat. All the
 * level-named wrappers at the bottom call write, which routes a call by whether a throwable is
 * given. A call without one goes through println to each sink's println. A call with one goes to
 * each sink's printError, and logcat gets the message with the stack trace appended. Sinks receive
 * messages before any filtering, so the logcat mode and level never hide a line from them.
 * Configuration is static and shared by all threads, held in volatile fields and a copy-on-write
 * list.
 */
package com.renvivel.common.utility;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The SDK's logger: writes to logcat (unless turned off or below the set level) and to every added sink. */
public final class Log {

    /**
     * These reuse the android.util.Log priorities, from VERBOSE 2 up to ERROR 6, so a priority can
     * be compared directly with logLevel.
     */
    public static final int VERBOSE = android.util.Log.VERBOSE;
    public static final int DEBUG = android.util.Log.DEBUG;
    public static final int INFO = android.util.Log.INFO;
    public static final int WARN = android.util.Log.WARN;
    public static final int ERROR = android.util.Log.ERROR;

    /** A receiver of log lines besides logcat. */
    public interface LogSink {
        int println(int priority, String tag, String msg);

        /**
         * No priority is passed here, so a sink can't tell a WARN throwable from an ERROR one.
         */
        int printError(String tag, String msg, Throwable tr);
    }

    public enum LogcatMode {DEFAULT, NOP}

    /**
     * Sinks can be added or removed while another thread is logging, because each loop walks a
     * snapshot. Adding the same sink twice makes it receive every line twice.
     */
    private static final List<LogSink> sinks = new CopyOnWriteArrayList<>();
    private static volatile LogcatMode logcatMode = LogcatMode.DEFAULT;
    /**
     * With VERBOSE, the lowest of these priorities, as the default, nothing is filtered until
     * setLogLevel is called.
     */
    private static volatile int logLevel = VERBOSE;

    private Log() {
    }

    public static void addSink(LogSink sink) {
        sinks.add(sink);
    }

    public static void removeSink(LogSink sink) {
        sinks.remove(sink);
    }

    public static void setLogcatMode(LogcatMode mode) {
        logcatMode = mode;
    }

    /**
     * For example, after setLogLevel(WARN), an INFO line (4 < 5) is dropped from logcat but still
     * reaches the sinks.
     */
    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static int println(int priority, String tag, String msg) {
        for (LogSink sink : sinks) {
            sink.println(priority, tag, msg);
        }
        // When a line is filtered out of logcat, the method returns 0 in place of logcat's result.
        if (logcatMode == LogcatMode.NOP || priority < logLevel) {
            return 0;
        }
        return android.util.Log.println(priority, tag, msg);
    }

    private static int write(int priority, String tag, String msg, Throwable tr) {
        if (tr == null) {
            // Without a throwable, sinks get println with the real priority, not printError.
            return println(priority, tag, msg);
        }
        for (LogSink sink : sinks) {
            sink.printError(tag, msg, tr);
        }
        if (logcatMode == LogcatMode.NOP || priority < logLevel) {
            return 0;
        }
        // The stack trace follows the message on a new line, and both are written as a single
        // logcat entry.
        return android.util.Log.println(priority, tag, msg + '\n' + android.util.Log.getStackTraceString(tr));
    }

    public static int verbose(String tag, String msg) { return write(VERBOSE, tag, msg, null); }
    public static int log(String tag, String msg) { return write(DEBUG, tag, msg, null); }
    public static int d(String tag, String msg) { return write(DEBUG, tag, msg, null); }
    public static int debug(String tag, String msg) { return write(DEBUG, tag, msg, null); }
    public static int d(String tag, String msg, Throwable tr) { return write(DEBUG, tag, msg, tr); }
    public static int debug(String tag, String msg, Throwable tr) { return write(DEBUG, tag, msg, tr); }
    public static int print(String tag, String msg) { return write(INFO, tag, msg, null); }
    public static int i(String tag, String msg) { return write(INFO, tag, msg, null); }
    public static int i(String tag, String msg, Throwable tr) { return write(INFO, tag, msg, tr); }
    public static int info(String tag, String msg) { return write(INFO, tag, msg, null); }
    public static int info(String tag, String msg, Throwable tr) { return write(INFO, tag, msg, tr); }
    public static int w(String tag, String msg) { return write(WARN, tag, msg, null); }
    public static int w(String tag, String msg, Throwable tr) { return write(WARN, tag, msg, tr); }
    public static int warn(String tag, String msg) { return write(WARN, tag, msg, null); }
    public static int warn(String tag, String msg, Throwable tr) { return write(WARN, tag, msg, tr); }
    public static int warnWithThrowable(String tag, String msg, Throwable tr) { return write(WARN, tag, msg, tr); }
    public static int e(String tag, String msg) { return write(ERROR, tag, msg, null); }
    public static int e(String tag, String msg, Throwable tr) { return write(ERROR, tag, msg, tr); }
    public static int error(String tag, String msg) { return write(ERROR, tag, msg, null); }
    public static int error(String tag, String msg, Throwable tr) { return write(ERROR, tag, msg, tr); }
    /**
     * The throwable's toString becomes the message. If tr is null, the message is "null" and the
     * call takes the println path.
     */
    public static int error(String tag, Throwable tr) { return write(ERROR, tag, String.valueOf(tr), tr); }
    public static int errorWithCause(String tag, String msg, Throwable tr) { return write(ERROR, tag, msg, tr); }
    public static int errorWithThrowable(String tag, String msg, Throwable tr) { return write(ERROR, tag, msg, tr); }
    public static int failure(String tag, String msg, Throwable tr) { return write(ERROR, tag, msg, tr); }
    public static int logMessage(String tag, String msg) { return write(ERROR, tag, msg, null); }
    public static int logThrowable(String tag, String msg, Throwable tr) { return write(ERROR, tag, msg, tr); }
    public static int severe(String tag, String msg, Throwable tr) { return write(ERROR, tag, msg, tr); }
    public static int exception(String tag, Throwable tr) { return write(ERROR, tag, String.valueOf(tr), tr); }
    public static int exception(String tag, String msg, Throwable tr) { return write(ERROR, tag, msg, tr); }
    public static int report(String tag, Throwable tr) { return write(ERROR, tag, String.valueOf(tr), tr); }
    public static int reportError(String tag, String msg, Throwable tr) { return write(ERROR, tag, msg, tr); }
    /**
     * This logs at ASSERT (7), above ERROR, so it reaches logcat at any level setting up to
     * ASSERT.
     */
    public static int fatal(String tag, String msg, Throwable tr) { return write(android.util.Log.ASSERT, tag, msg, tr); }
}
