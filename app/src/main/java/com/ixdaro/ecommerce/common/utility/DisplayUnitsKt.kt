package com.ixdaro.ecommerce.common.utility

import android.content.res.Resources
import kotlin.math.roundToInt

/** This many dp in pixels, by the display density. */
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).roundToInt()

/** This many pixels in dp, by the display density. */
fun Int.pxToDp(): Int = (this / Resources.getSystem().displayMetrics.density).roundToInt()
