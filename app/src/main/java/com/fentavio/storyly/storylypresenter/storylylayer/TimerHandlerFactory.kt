/*
 * Creates a new main-Looper Handler on each call; VideoLayerView passes it to lazy for its timer.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import android.os.Handler
import android.os.Looper

internal object TimerHandlerFactory : () -> Handler {
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
