/*
 * Logger that writes to Android's error log under one fixed tag.
 */
package com.g3.community_core.util.logger

import android.util.Log

object AndroidLogger : Logger {
    override fun logWithThrowable(message: String, throwable: Throwable?) {
        // Logs nothing when throwable is null, unlike logError.
        throwable?.let {
            Log.e("G3CommunityCore", message, it)
        }
    }

    override fun logError(message: String, throwable: Throwable?) {
        Log.e("G3CommunityCore", message, throwable)
    }
}
