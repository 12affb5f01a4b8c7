/*
 * Darkens the whole view and cuts a transparent oval out of it, so what lies behind this layout
 * shows only through the oval, then outlines the oval with a white dashed ring and two thinner
 * gray rings further out. The constructor builds both paints once. onDraw reuses them, changes the
 * dashed paint for the outer rings and restores it before returning, so each draw starts from the
 * white 2sdp setting.
 */
package com.ixdaro.ecommerce.skinanalyser.skinCareSdk

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.ixdaro.ecommerce.R

class OvalOverlay(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    private val backgroundColor = Color.parseColor("#000000")

    private var clearPaint : Paint? = null
    var dashedBrush : Paint? = null

    init  {

        // FrameLayout skips onDraw by default, so without this the overlay would never paint.
        setWillNotDraw(false)


        // CLEAR makes pixels transparent within this view's offscreen layer; drawn straight to the
        // window, the cut-out would show as black instead.
        setLayerType(View.LAYER_TYPE_HARDWARE, null)

        // Brush for clearing shape in overlay
        clearPaint = Paint().apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }

        // Brush that shows dash around the shape
        dashedBrush = Paint().apply {
            color = Color.WHITE
        }

        dashedBrush?.style = Paint.Style.STROKE
        dashedBrush?.strokeWidth = resources.getDimension(R.dimen._2sdp)
        // Dashes are 40px long with 15px gaps, and the pattern starts 1px in.
        dashedBrush?.pathEffect = DashPathEffect(floatArrayOf(40f, 15f), 1f)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        canvas?.drawColor(backgroundColor)
        val left = resources.getDimension(R.dimen._50sdp)
        val top = resources.getDimension(R.dimen._100sdp)
        // The inset is the same on both sides: with width 1000 and left 150, the oval spans x=150
        // to x=850.
        canvas?.drawOval(left, top, width-left, height-top, clearPaint!!)
        canvas?.drawOval(left, top, width - left, height - top, dashedBrush!!)

        // For Outer Rings
        dashedBrush?.strokeWidth = resources.getDimension(R.dimen._1sdp)
        dashedBrush?.color = Color.parseColor("#444444")

        // Each outer ring is 10sdp larger on every side than the one before it.
        val left0 = resources.getDimension(R.dimen._40sdp)
        val top0 = resources.getDimension(R.dimen._90sdp)

        canvas?.drawOval(left0, top0, width-left0, height-top0, dashedBrush!!)

        val left1 = resources.getDimension(R.dimen._30sdp)
        val top1 = resources.getDimension(R.dimen._80sdp)

        canvas?.drawOval(left1, top1, width-left1, height-top1, dashedBrush!!)

        // Back to the main ring settings for the next draw
        dashedBrush?.strokeWidth = resources.getDimension(R.dimen._2sdp)
        dashedBrush?.color = Color.WHITE
    }
}
