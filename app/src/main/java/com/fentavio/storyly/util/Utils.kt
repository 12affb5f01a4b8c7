/*
 * Small view and context helpers: unit and color conversion, device and layout-direction checks,
 * accessibility state and text styling.
 */
package com.fentavio.storyly.util

import android.graphics.Typeface
import android.widget.TextView
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.view.View
import android.view.accessibility.AccessibilityManager

internal object DimensionUtil {
    /**
     * Density comes from the system resources, not from a context; for example, 16 dp at density
     * 2.0 gives 32.0 px.
     */
    fun dpToPx(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density
}

internal object ColorUtil {
    /** #AARRGGBB of a packed color. */
    fun colorToString(color: Int): String = String.format("#%08X", color)
}

/**
 * The mask keeps only the screen-size bits, so both large and xlarge screens count as tablets.
 */
internal fun Context.isTablet(): Boolean =
    (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE

internal fun View.isLayoutDirectionLtr(): Boolean = layoutDirection == View.LAYOUT_DIRECTION_LTR

internal val View.isRightToLeft: Boolean get() = layoutDirection == View.LAYOUT_DIRECTION_RTL

/**
 * A missing service gives false.
 */
internal val Context.isTalkBackEnabled: Boolean
    get() = (getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager)?.isTouchExplorationEnabled == true

internal object ViewStyleHelper {
    /** Sets the text's typeface style: textStyle (a Typeface style), bold too when isBold. */
    fun applyTextStyle(textView: TextView, isBold: Boolean, textStyle: Int) {
        // Passing the current typeface keeps its family; for example, ITALIC with isBold gives
        // BOLD_ITALIC.
        textView.setTypeface(textView.typeface, if (isBold) textStyle or Typeface.BOLD else textStyle)
    }
}
