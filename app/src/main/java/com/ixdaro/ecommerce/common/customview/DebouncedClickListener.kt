@file:JvmName("DebouncedClickListener")

package com.ixdaro.ecommerce.common.customview

import android.os.SystemClock
import android.view.View
import androidx.constraintlayout.widget.Group

/** Default time within which a second tap is ignored. */
const val DEFAULT_DEBOUNCE_TIME = 600L

/**
 * Runs [action] on a tap, ignoring further taps on this view for [debounceTime] ms so a double
 * tap does not act twice.
 */
fun View.setDebouncedClickListener(debounceTime: Long = DEFAULT_DEBOUNCE_TIME, action: (View) -> Unit) {
    var lastClickTime = 0L
    val listener = View.OnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime == 0L || now - lastClickTime >= debounceTime) {
            lastClickTime = now
            action(view)
        }
    }
    // A ConstraintLayout Group has no size of its own: the taps land on the views it groups.
    if (this is Group) referencedIds.forEach { (parent as? View)?.findViewById<View>(it)?.setOnClickListener(listener) }
    else setOnClickListener(listener)
}

fun View.setOnDebouncedClickListener(action: (View) -> Unit) = setDebouncedClickListener(DEFAULT_DEBOUNCE_TIME, action)

/** The same debounced click, for a listener that takes no view. */
fun View.setDebounceClick(listener: () -> Unit) = setDebouncedClickListener { listener() }
