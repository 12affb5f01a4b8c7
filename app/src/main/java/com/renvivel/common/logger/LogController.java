/*
 * Static entry points that switch logcat and file logging on or off and set their levels,
 * forwarding to the utility Log class. At most one FileLogger is registered at a time, held in an
 * AtomicReference. Enabling and disabling swap it with compareAndSet, so two racing threads cannot
 * both install a logger or both shut the same one down. Disabling removes the logger as a sink and
 * then queues its shutdown.
 */
package com.renvivel.common.logger;

import android.util.Log;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

public class LogController {

    private static final String TAG = "LogController";
    /**
     * Null while file logging is off.
     */
    private static final AtomicReference<FileLogger> currentFileLogger = new AtomicReference<>();

    public static void disableFileLogger() {
        final FileLogger currentLog = currentFileLogger.get();
        if (currentLog == null) {
            Log.e(TAG, "[disabledFileLogger] failed, current file logger not exist");
            return;
        }

        // Only the thread whose compareAndSet succeeds removes and shuts down this logger; a
        // thread that loses just logs an error.
        if (currentFileLogger.compareAndSet(currentLog, null)) {
            com.renvivel.common.utility.Log.removeSink(currentLog);
            currentLog.shutdown();
            return;
        }

        Log.e(TAG, "[disabledFileLogger] failed, it might be edited by other thread at the same time.");
    }

    /**
     * Only levels 2 to 6 are forwarded; any other value is ignored.
     */
    public static void setLogcatLevel(int level) {
        if(isValidLevel(level)){
            com.renvivel.common.utility.Log.setLogLevel(level);
            new StringBuilder().append("set SDK logcat level success, level=").append(level);
        }
    }

    /**
     * The checks run in order: already enabled, null folder, not a directory. Each failure logs to
     * logcat and returns before a logger is created.
     */
    public static void enableFileLogger(File logFolder) {
        if (currentFileLogger.get() != null) {
            Log.e(TAG, "[enableFileLogger] already enabled.");
            return;
        }

        if (logFolder == null) {
            Log.e(TAG, "[enableFileLogger] Log folder can not be null.");
            return;
        }

        if (!logFolder.isDirectory()) {
            Log.e(TAG, "[enableFileLogger] Log folder is not a directory.");
            return;
        }

        // The logger is created before the swap. If another thread installed one first, this
        // instance is not added as a sink.
        final FileLogger newLogger = FileLogger.create(logFolder);
        if (currentFileLogger.compareAndSet(null, newLogger)) {
            com.renvivel.common.utility.Log.addSink(newLogger);
            return;
        }

        Log.e(TAG, "[enableFileLogger] setup file logger failed, it might be edited by other thread at the same time.");
    }

    public static void enableLogcat(boolean enable) {
        com.renvivel.common.utility.Log.LogcatMode mode = enable ? com.renvivel.common.utility.Log.LogcatMode.DEFAULT : com.renvivel.common.utility.Log.LogcatMode.NOP;
        com.renvivel.common.utility.Log.setLogcatMode(mode);
        new StringBuilder().append("[enableLogcat] setup success, enabled=").append(enable);
    }

    /**
     * Logcat is turned off first. The loop then keeps clearing the reference until it reads null,
     * so a logger installed concurrently is shut down as well.
     */
    public static void disableAll() {
        enableLogcat(false);
        FileLogger currentLog = currentFileLogger.get();

        if (currentLog == null) {
            return;
        }

        while (currentLog != null) {
            if (currentFileLogger.compareAndSet(currentLog, null)) {
                com.renvivel.common.utility.Log.removeSink(currentLog);
                currentLog.shutdown();
            }
            currentLog = currentFileLogger.get();
        }
    }

    public static void setFileLevel(int level) {
        final FileLogger currentLog = currentFileLogger.get();
        // The same error text is logged whether no logger exists or the level is invalid. The
        // level applies only to the current logger; a logger enabled later starts again at 6.
        if (currentLog == null || !isValidLevel(level)) {
            Log.e(TAG, "[setupFileLoggerLevel] failed, it might be edited by other thread at the same time.");
            return;
        }
        currentLog.setMinLevel(level);
    }

    // Accepts the android.util.Log priorities VERBOSE (2) through ERROR (6).
    private static boolean isValidLevel(int level) {
        if (level != 2 && level != 3 && level != 4 && level != 5 && level != 6) {
            new StringBuilder().append("unknown log level: ").append(level);
            return false;
        }
        return true;
    }
}
