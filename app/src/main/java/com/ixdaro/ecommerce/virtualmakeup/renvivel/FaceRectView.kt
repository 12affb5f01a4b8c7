/*
 * Keeps the last face list and the preview size it was measured in. setFrameInfo replaces both and
 * asks for a redraw, and onDraw maps each rectangle into view coordinates.
 */
package com.ixdaro.ecommerce.virtualmakeup.renvivel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.renvivel.perfectlib.MakeupCam

/**
 * Draws the tracked face rectangles of the camera preview over it. The rectangles come in preview
 * pixels and are scaled to this view's size; setFrameInfo(0, 0, null) clears them.
 */
class FaceRectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint().apply {
        color = Color.GREEN
        style = Paint.Style.STROKE
        strokeWidth = 4f
    }
    private var previewWidth = 0
    private var previewHeight = 0
    private var faceRects: List<RectF> = emptyList()

    fun setFrameInfo(previewWidth: Int, previewHeight: Int, frameInfo: MakeupCam.FrameInfo?) {
        this.previewWidth = previewWidth
        this.previewHeight = previewHeight
        // Only the first faceCount slots are kept, and then nulls are dropped; a null frame or
        // faceRect gives an empty list.
        faceRects = frameInfo?.faceRect?.take(frameInfo.faceCount)?.filterNotNull() ?: emptyList()
        // postInvalidate works from off the UI thread.
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A zero preview size skips drawing rather than dividing by zero.
        if (previewWidth <= 0 || previewHeight <= 0) return
        // The axes scale separately: a 720x1280 preview in a 1080x1920 view gives 1.5 on each, so
        // a left edge of 100 draws at 150.
        val scaleX = width.toFloat() / previewWidth
        val scaleY = height.toFloat() / previewHeight
        faceRects.forEach {
            canvas.drawRect(it.left * scaleX, it.top * scaleY, it.right * scaleX, it.bottom * scaleY, paint)
        }
    }
}
