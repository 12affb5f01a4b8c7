/*
 * Supplies a new Handler bound to the main looper on every call.
 */
package com.fentavio.storyly.storylypresenter

import android.os.Handler
import android.os.Looper

internal object MainHandlerProvider : () -> Handler {
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
