package com.ixdaro.ecommerce.common.utility

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image in a rounded-square (squircle) frame, as the try-on shade chips show them, with a thin
 * border unless it is turned off.
 */
class SquircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val clipPath = Path()
    private val bounds = RectF()
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.LTGRAY
        strokeWidth = resources.displayMetrics.density
    }
    private var shouldDrawBorder = true

    fun setShouldDrawBorder(draw: Boolean) {
        shouldDrawBorder = draw
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        val radius = minOf(width, height) * CORNER_FRACTION
        clipPath.reset()
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restore()
        if (shouldDrawBorder) {
            val inset = borderPaint.strokeWidth / 2
            bounds.inset(inset, inset)
            canvas.drawRoundRect(bounds, radius, radius, borderPaint)
        }
    }

    private companion object {
        /** How much of the side the corner radius takes, which gives the squircle look. */
        const val CORNER_FRACTION = 0.3f
    }
}
