/*
 * Runs each command on the main thread by posting it to the main looper, never inline, even when
 * called from that thread.
 */
package com.ixdaro.ecommerce.common.utility

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

class UiThreadExecutor : Executor {
    private val mainHandler = Handler(Looper.getMainLooper())
    override fun execute(command: Runnable) {
        mainHandler.post(command)
    }
}
