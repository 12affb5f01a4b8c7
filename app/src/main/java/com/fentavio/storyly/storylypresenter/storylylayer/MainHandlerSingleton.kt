/*
 * Shared object that builds a new main-thread Handler each time it is invoked.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import android.os.Handler
import android.os.Looper

internal object MainHandlerSingleton : () -> Handler {
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
