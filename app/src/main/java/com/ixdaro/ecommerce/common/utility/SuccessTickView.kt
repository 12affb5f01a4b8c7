/*
 * Draws a green check mark as two rounded bars on a canvas rotated 45 degrees about the view's
 * centre. The stroke lengths and the left bar's anchoring are internal so that TickAnimation can
 * change them each frame and invalidate. draw reads those values and writes tickCenterX back for
 * the animation to use on later frames.
 */
package com.ixdaro.ecommerce.common.utility

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.ixdaro.ecommerce.R

class SuccessTickView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null) : View(context, attrs) {

    private var paint: Paint? = null
    internal var tickCenterX = 0f
    internal var leftStrokeLength = 0f
    internal var rightStrokeLength = 0f
    internal var drawLeftStroke = false

    // must be initialised before the dp-based sizes below
    private var density = -1f

    /**
     * Each size is converted from dp once at construction, in declaration order; at density 2, 3.0
     * dp gives 3.0 * 2 + 0.5 = 6.5 px.
     */
    private val cornerRadius = dpToPx(1.2f)
    private val strokeWidth = dpToPx(3.0f)
    internal val shortLength = dpToPx(15.0f)
    internal val longLength = dpToPx(25.0f)
    internal val padding = dpToPx(3.3f)
    internal val endOffset = longLength + dpToPx(6.7f)

    init {
        initPaint()
    }

    private fun initPaint() {
        paint =
            Paint()
        paint?.color = resources.getColor(R.color.green)
        leftStrokeLength = shortLength
        rightStrokeLength = longLength
        drawLeftStroke = false
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val width = width
        val height = height

        canvas.rotate(45f, width / 2f, height / 2f)

        val currentHeight = (height / 1.4).toInt()
        val currentWidth = (width / 1.2).toInt()
        // This is the right bar's horizontal position plus the stroke width; the animation scales
        // the left bar up to this length.
        tickCenterX = (currentWidth + shortLength) / 2 + strokeWidth - 1f
        val leftRect: RectF
        leftRect = RectF()
        // When true, the left bar grows from the left edge. Otherwise it is anchored at its right
        // end against the right bar, so shortening it pulls it back toward the joint.
        if (drawLeftStroke) {
            leftRect.left = 0f
            leftRect.right = leftStrokeLength
            leftRect.top = (currentHeight + longLength) / 2
            leftRect.bottom = leftRect.top + strokeWidth
        } else {
            leftRect.right = (currentWidth + shortLength) / 2 + strokeWidth - 1f
            leftRect.left = leftRect.right - leftStrokeLength
            leftRect.top = (currentHeight + longLength) / 2
            leftRect.bottom = leftRect.top + strokeWidth
        }
        paint?.let {
            canvas.drawRoundRect(leftRect, cornerRadius, cornerRadius, it)
        }

        val rightRect = RectF()
        rightRect.bottom = (currentHeight + longLength) / 2 + strokeWidth - 1f
        rightRect.left = (currentWidth + shortLength) / 2
        rightRect.right = rightRect.left + strokeWidth
        rightRect.top = rightRect.bottom - rightStrokeLength
        paint?.let {
            canvas.drawRoundRect(rightRect, cornerRadius, cornerRadius, it)
        }
    }

    /**
     * Reads the display density on the first call and caches it; -1 marks it as not yet read.
     */
    fun dpToPx(dp: Float): Float {
        if (density == -1f) {
            density = resources.displayMetrics.density
        }
        return dp * density + 0.5f
    }
}
