/*
 * Returns a new Handler bound to the context's main looper on each call.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import android.content.Context
import android.os.Handler

internal class MainHandlerProvider(private val context: Context) : () -> Handler {
    override fun invoke(): Handler {
        return Handler(context.mainLooper)
    }
}
