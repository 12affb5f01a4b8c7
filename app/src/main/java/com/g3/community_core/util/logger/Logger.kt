/*
 * Implementations supply only logWithThrowable and logError: log forwards to the first, error to
 * the second, and debug goes through log with a null throwable.
 */
package com.g3.community_core.util.logger

/** The SDK's log sink: AndroidLogger when debuggable, else NoOpLogger. */
interface Logger {
    fun logWithThrowable(message: String, throwable: Throwable? = null)
    fun logError(message: String, throwable: Throwable? = null)
    fun log(message: String, throwable: Throwable? = null) = logWithThrowable(message, throwable)
    fun error(message: String, throwable: Throwable? = null) = logError(message, throwable)
    fun debug(message: String) = log(message)
}
