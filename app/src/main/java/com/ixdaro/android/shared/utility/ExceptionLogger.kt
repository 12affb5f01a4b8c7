package com.ixdaro.android.shared.utility

import android.util.Log

/**
 * Logs caught exceptions that the app handles and goes on from.
 */
object ExceptionLogger {
    @JvmStatic
    fun logException(throwable: Throwable?) {
        Log.e("ExceptionLogger", throwable?.message, throwable)
    }
}

fun Throwable.logException() = ExceptionLogger.logException(this)
