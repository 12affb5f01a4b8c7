/*
 * Logger whose methods discard every message and throwable.
 */
package com.g3.community_core.util.logger

object NoOpLogger : Logger {
    override fun logWithThrowable(message: String, throwable: Throwable?) {}
    override fun logError(message: String, throwable: Throwable?) {}
}
