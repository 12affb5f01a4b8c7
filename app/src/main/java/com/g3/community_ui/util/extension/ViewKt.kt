/*
 * View helpers for click throttling and for showing the soft keyboard. The throttled listener
 * keeps its last-accepted time in the listener object itself. The keyboard helper requests focus
 * and then waits for window focus when needed. It posts the show call so that it runs only while
 * the view is still focused.
 */
package com.g3.community_ui.util.extension

import android.content.Context
import android.os.SystemClock
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager

/**
 * Each call installs a new listener with its own timer, replacing any earlier click listener on
 * the view.
 */
fun View.setThrottledClickListener(delay: Long = 600L, action: () -> Unit) {
    this.setOnClickListener(object : View.OnClickListener {
        private var lastClickTime: Long = 0
        override fun onClick(v: View) {
            // With the default 600 ms, clicks at 1000 ms and 1400 ms run the action only once,
            // because 400 is less than 600.
            if (SystemClock.elapsedRealtime() - lastClickTime < delay) {
                return // Skip the click if it's too soon
            }
            action.invoke()
            // The time is stamped after the action returns, so a slow action extends the blocked
            // window.
            lastClickTime = SystemClock.elapsedRealtime()
        }
    })
}

fun View.requestFocusAndShowKeyboard() {
    requestFocus()
    // The soft keyboard is shown only while the window has focus, so otherwise the call is
    // deferred.
    if (hasWindowFocus()) {
        showKeyboardIfFocused()
    } else {
        // Wait until the window gains focus before showing the keyboard
        viewTreeObserver.addOnWindowFocusChangeListener(
            object : ViewTreeObserver.OnWindowFocusChangeListener {
                override fun onWindowFocusChanged(hasFocus: Boolean) {
                    if (hasFocus) {
                        showKeyboardIfFocused()
                        // The listener removes itself after the first gained-focus event, so it
                        // fires at most once.
                        viewTreeObserver.removeOnWindowFocusChangeListener(this)
                    }
                }
            }
        )
    }
}

private fun View.showKeyboardIfFocused() {
    if (isFocused) {
        // Posting delays the show call until after pending work on the view's message queue.
        post { showTheKeyboardNow() }
    }
}

private fun View.showTheKeyboardNow() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // SHOW_IMPLICIT asks the input method to show the keyboard without forcing it.
    inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
