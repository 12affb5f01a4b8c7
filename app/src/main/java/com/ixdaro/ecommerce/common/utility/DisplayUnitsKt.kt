package com.ixdaro.ecommerce.common.utility

import android.content.res.Resources
import kotlin.math.roundToInt

/** This many dp in pixels, by the display density. */
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).roundToInt()

/** This many pixels in dp, by the display density. */
fun Int.pxToDp(): Int = (this / Resources.getSystem().displayMetrics.density).roundToInt()

/** The display height in px. */
fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

/** The status bar height in px from the system dimen "status_bar_height"; 0 when absent. */
fun getStatusBarHeight(): Int {
    val res = Resources.getSystem()
    val id = res.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) res.getDimensionPixelSize(id) else 0
}

/** Shows the "default" tag [textView] only for the default address; GONE otherwise. */
fun setDefaultAddressTag(textView: android.widget.TextView, isDefault: Boolean) {
    textView.visibility = if (isDefault) android.view.View.VISIBLE else android.view.View.GONE
}

/** Whether the device is a tablet (smallest width of at least 600dp). */
fun isTablet(): Boolean = Resources.getSystem().configuration.smallestScreenWidthDp >= 600
