/*
 * A span that sets its typeface on the paint both when drawing and when measuring, so the text's
 * measured width and its drawn glyphs use the same font.
 */
package com.ixdaro.ecommerce.common.utility

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class CustomTypefaceSpan(private val typeface: Typeface?) : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) {
        paint.typeface = typeface
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = typeface
    }

}
