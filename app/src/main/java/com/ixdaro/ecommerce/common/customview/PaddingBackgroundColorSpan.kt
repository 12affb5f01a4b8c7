/*
 * Paints a rectangle in a fixed color behind each line of text. The rectangle is 20 pixels tall,
 * centered on the baseline, and as wide as that line's measured text. With Gravity.CENTER it sits
 * around the canvas center shifted 20 pixels left; otherwise it starts at x 0.
 */
package com.ixdaro.ecommerce.common.customview

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.style.LineBackgroundSpan
import android.view.Gravity
import com.ixdaro.android.shared.utility.ExceptionLogger

class PaddingBackgroundColorSpan constructor(private val color: Int, padding: Int, private val alignment: Int) :
    LineBackgroundSpan {

    private val rect = Rect()
    override fun drawBackground(
        canvas: Canvas,
        paint: Paint,
        left: Int,
        right: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        lnum: Int
    ) {
        try{
        text.length
        val width = Math.round(paint.measureText(text.trim(), start, end))
        val paintColor = paint.color
        if(alignment == Gravity.CENTER) {
            rect.set(
                canvas.width / 2 - width / 2 - 20,
                baseline - 10,
                canvas.width / 2 - width / 2 + width - 20,
                baseline + 10
            )
        } else {
            rect.set(0, baseline - 10, width, baseline + 10)
        }
        paint.color = color
        canvas.drawRect(rect, paint)
        // Restores the paint color so the text drawn afterwards keeps its own color. Any exception
        // while measuring or drawing is logged, and that line's background is skipped.
        paint.color = paintColor
        }catch (e:Exception){
            ExceptionLogger.logException(e)
        }
    }

}
