/*
 * Draws the view's String tag as a fixed prefix before the typed text. The first onMeasure pads
 * the left edge by the prefix width, and onDraw paints the tag at the original left padding, on
 * the first line's baseline.
 */
package com.ixdaro.ecommerce.common.utility

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class PrefixEditText : AppCompatEditText {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle)

    /**
     * Stays -1 until first measured, then holds the original compoundPaddingLeft, used as the
     * prefix x. It is set only once, so later tag changes don't re-pad.
     */
    private var prefixWidth = -1f

    private fun updatePrefixPadding() {
        val prefix = (tag as? String)?.let {
            if(it.isBlank()) {
                ""
            } else {
                "${tag as String} "
            }
        } ?: ""



        if (prefixWidth == -1f && prefix.isNotEmpty()) {
            val prefixWidthArray = FloatArray(prefix.length)
            paint.getTextWidths(prefix, prefixWidthArray)
            // For example, tag "+91" becomes "+91 ", and widths 9, 9, 9 and 4 sum to 31, so a left
            // padding of 16 becomes 47.
            val numWidths = prefixWidthArray.reduceIndexed { index, acc, fl -> acc + fl }
            prefixWidth = compoundPaddingLeft.toFloat()
            setPadding(
                (numWidths + prefixWidth).toInt(), paddingTop, paddingRight,
                paddingBottom
            )
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val prefixText = (tag as? String) ?: ""
        canvas.drawText(prefixText, prefixWidth, getLineBounds(0, null).toFloat(), paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        updatePrefixPadding()
    }
}
