@file:JvmName("ViewExtensions")

package com.ixdaro.ecommerce.common.utility

import android.view.View

/**
 * Shows the view when [isVisible] holds, running [onVisible] on it; otherwise sets
 * [hiddenState] (GONE or INVISIBLE) and runs [onHidden] on it.
 */
fun View.setVisibleOrGone(
    isVisible: Boolean,
    hiddenState: Int = View.GONE,
    onVisible: (View.() -> Unit)? = null,
    onHidden: (View.() -> Unit)? = null
) {
    if (isVisible) {
        visibility = View.VISIBLE
        onVisible?.invoke(this)
    } else {
        visibility = hiddenState
        onHidden?.invoke(this)
    }
}

fun View.showIf(isVisible: Boolean, hiddenState: Int = View.GONE, onShow: (View.() -> Unit)? = null) =
    setVisibleOrGone(isVisible, hiddenState, onShow)

fun View.setVisible(isVisible: Boolean, hiddenState: Int = View.GONE, onVisible: (View.() -> Unit)? = null) =
    setVisibleOrGone(isVisible, hiddenState, onVisible)

fun View.setVisibleIf(isVisible: Boolean, hiddenState: Int = View.GONE, onVisible: (View.() -> Unit)? = null) =
    setVisibleOrGone(isVisible, hiddenState, onVisible)

fun View.toggleVisibility(isVisible: Boolean, hiddenState: Int = View.GONE, onVisible: (View.() -> Unit)? = null) =
    setVisibleOrGone(isVisible, hiddenState, onVisible)

/** Fades the view in when [isVisible] holds (running [onVisible]), and out to [hiddenState] otherwise. */
fun View.animateVisibility(isVisible: Boolean, hiddenState: Int = View.GONE, onVisible: (View.() -> Unit)? = null) {
    if (isVisible) {
        alpha = 0f
        setVisibleOrGone(true, hiddenState, onVisible)
        animate().alpha(1f).setDuration(200L).start()
    } else {
        animate().alpha(0f).setDuration(200L).withEndAction { visibility = hiddenState }.start()
    }
}

/** Whether a count is missing or zero. */
fun Number?.isNullOrZero(): Boolean = this == null || this.toDouble() == 0.0

/** Shows the view when [show] and runs [doOnVisible], else hides it (GONE) and runs [doOnGone]. */
fun View.showOrHide(show: Boolean, doOnVisible: () -> Unit = {}, doOnGone: () -> Unit = {}) {
    visibility = if (show) View.VISIBLE else View.GONE
    if (show) doOnVisible() else doOnGone()
}
