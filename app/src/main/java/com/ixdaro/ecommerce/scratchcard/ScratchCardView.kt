/*
 * Draws a scratch-off layer as an off-screen bitmap the size of the view, holding the cover image
 * or light grey when none is set. Finger strokes erase that bitmap with a CLEAR-mode paint, so
 * whatever lies behind the view shows through. The layer is rebuilt whenever the size or the cover
 * changes, which also undoes any scratching. When a stroke ends or is cancelled, the cleared share
 * is sampled and passed to the listener.
 */
package com.ixdaro.ecommerce.scratchcard

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * The scratch layer over a scratch card: shows the cover image and erases it along the finger's
 * path. After each stroke the listener gets the share of the layer already cleared, from 0 to 100.
 */
class ScratchCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var coverBitmap: Bitmap? = null
    /**
     * Stays null until the view has a non-zero size; touches are refused while it is null.
     */
    private var layer: Bitmap? = null
    private var layerCanvas: Canvas? = null
    private val path = Path()
    /**
     * CLEAR makes the pixels under the stroke fully transparent, and clearedPercent counts exactly
     * those alpha-0 pixels. Round caps and joins keep the trail smooth.
     */
    private val erasePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private var scratchEnabled = true
    private var onScratch: ((ScratchCardView, Float) -> Unit)? = null

    fun setScratchImageBitmap(bitmap: Bitmap) {
        coverBitmap = bitmap
        resetLayer()
        invalidate()
    }

    fun setOnScratchListener(listener: (ScratchCardView, Float) -> Unit) {
        onScratch = listener
    }

    fun setScratchEnable(enable: Boolean) {
        scratchEnabled = enable
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The stroke width follows the view width; for example, a 400 px wide view erases a 50 px
        // wide trail.
        erasePaint.strokeWidth = w / 8f
        resetLayer()
    }

    private fun resetLayer() {
        // Before layout the size is 0 and no layer is made. onSizeChanged calls back here once a
        // size exists, so a cover set early is still drawn.
        if (width <= 0 || height <= 0) return
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val cover = coverBitmap
        if (cover != null) {
            // The cover is stretched to fill the whole view, whatever its aspect ratio.
            canvas.drawBitmap(cover, null, Rect(0, 0, width, height), null)
        } else {
            canvas.drawColor(Color.LTGRAY)
        }
        layer = bitmap
        layerCanvas = canvas
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        layer?.let { canvas.drawBitmap(it, 0f, 0f, null) }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false lets the touch pass to views below when scratching is off or no layer
        // exists yet.
        if (!scratchEnabled || layer == null) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> path.moveTo(event.x, event.y)
            MotionEvent.ACTION_MOVE -> {
                path.lineTo(event.x, event.y)
                // The whole path since ACTION_DOWN is redrawn on each move; clearing pixels that
                // are already clear changes nothing.
                layerCanvas?.drawPath(path, erasePaint)
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Resetting the path keeps the next stroke from joining this one.
                path.reset()
                onScratch?.invoke(this, clearedPercent())
            }
        }
        return true
    }

    /** Share of the layer already cleared, sampled on a grid of about 50 x 50 points. */
    private fun clearedPercent(): Float {
        val bitmap = layer ?: return 0f
        // For example, a 1000 x 500 layer gives steps 20 and 10, so 50 x 50 = 2500 samples. A side
        // shorter than 50 px falls back to step 1 and samples every pixel along it.
        val stepX = maxOf(1, bitmap.width / 50)
        val stepY = maxOf(1, bitmap.height / 50)
        var total = 0
        var cleared = 0
        for (x in 0 until bitmap.width step stepX) {
            for (y in 0 until bitmap.height step stepY) {
                total++
                if (Color.alpha(bitmap.getPixel(x, y)) == 0) cleared++
            }
        }
        // For example, 1250 cleared out of 2500 samples returns 50.
        return if (total == 0) 0f else cleared * 100f / total
    }
}
