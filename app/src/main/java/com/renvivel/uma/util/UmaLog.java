/*
 * Routes UMA log calls to one swappable logger held in a volatile static field, which starts as
 * the no-op logger. Debug, info and both warn forms call logInfo with the matching Android
 * priority; only error calls logError.
 */
package com.renvivel.uma.util;

import android.util.Log;

import com.renvivel.uma.UmaLogger;

/**
 * Static logging front for UMA; every call goes to the current {@link UmaLogger}.
 */
public final class UmaLog {
    private static volatile UmaLogger logger = UmaLogger.NO_OP;

    private UmaLog() {
    }

    public static int debug(String tag, String message) {
        return logger.logInfo(Log.DEBUG, tag, message);
    }

    public static int info(String tag, String message) {
        return logger.logInfo(Log.INFO, tag, message);
    }

    public static int warn(String tag, String message) {
        return logger.logInfo(Log.WARN, tag, message);
    }

    public static int warn(String tag, String message, Throwable t) {
        // The stack trace is folded into the message text because logInfo takes no Throwable.
        return logger.logInfo(Log.WARN, tag, message + '\n' + Log.getStackTraceString(t));
    }

    public static int error(String tag, String message, Throwable t) {
        return logger.logError(tag, message, t);
    }
}
