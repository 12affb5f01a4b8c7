package com.ixdaro.ecommerce.common.customview

import android.graphics.Paint
import android.view.View
import android.widget.TextView

/** The text view with its text struck through (returned for chaining, e.g. `.text = ...`). */
fun TextView.strikeThroughView(): TextView = apply { paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }

/** Runs [block] on the view's thread after [delayMillis] (once the view has been laid out). */
fun View.runAfterDelay(delayMillis: Long = 100L, block: () -> Unit) {
    postDelayed({ block() }, delayMillis)
}
