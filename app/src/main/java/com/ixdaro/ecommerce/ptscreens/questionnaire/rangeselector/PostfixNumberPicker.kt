/*
 * Draws the postfix text on top of the normal picker rendering, at 70% of the width and vertically
 * centred, and triggers a redraw whenever postfix changes.
 */
package com.ixdaro.ecommerce.ptscreens.questionnaire.rangeselector

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.NumberPicker

/**
 * A number picker that writes a unit (the question's postfix, e.g. "days") to the right of the
 * selected value.
 */
class PostfixNumberPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NumberPicker(context, attrs) {

    private val postfixPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics)
        textAlign = Paint.Align.LEFT
    }

    var postfix: String = ""
        set(value) {
            field = value
            invalidate()
        }

    init {
        // Makes sure onDraw runs; a ViewGroup may otherwise skip it, and the postfix would never
        // appear.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The blank default, or any blank postfix, leaves only the picker's own drawing.
        if (postfix.isBlank()) return
        val x = width * 0.7f
        // Subtracting half of descent plus ascent centres the glyphs on the middle: with ascent
        // -13 and descent 3, the baseline sits 5 px below the centre.
        val y = height / 2f - (postfixPaint.descent() + postfixPaint.ascent()) / 2f
        canvas.drawText(postfix, x, y, postfixPaint)
    }
}
