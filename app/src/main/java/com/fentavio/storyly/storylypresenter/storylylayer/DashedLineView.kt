/*
 * Draws a vertical dashed line down the view's left edge, using the stroke width and color that
 * callers set before the first draw.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.view.View

internal class DashedLineView(context: Context?) : View(context) {
    var strokeWidth = 0f
    var strokeColor = Color.BLACK
    /**
     * Computed on first use, so with strokeWidth 2 the dash is 8 and the gap 6.4; changes made
     * after the first draw are ignored.
     */
    private val strokeLength by lazy { strokeWidth * 4 }
    private val path = Path()
    private val paint: Paint by lazy {
        Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = this@DashedLineView.strokeWidth
            color = strokeColor
            pathEffect = DashPathEffect(floatArrayOf(strokeLength, strokeLength * .8f), 0f)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        path.moveTo(0f, 0f)
        path.lineTo(0f, measuredHeight.toFloat())
        canvas.drawPath(path, paint)
    }
}
