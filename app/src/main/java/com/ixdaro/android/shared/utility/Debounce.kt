package com.ixdaro.android.shared.utility

import android.os.SystemClock
import android.view.View

/**
 * Click listener that passes on one click and drops the ones that follow within a second.
 */
abstract class Debounce : View.OnClickListener {
    private var lastClickTime = 0L

    abstract fun onDebouncedClick(v: View)

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < 1000L) return
        lastClickTime = now
        onDebouncedClick(v)
    }
}
