package com.ixdaro.ecommerce.common.utility

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * A frame that can be dragged down to dismiss its content: while dragged it follows the finger
 * and reports the drag progress; released past a third of its height it is dismissed, otherwise
 * it springs back and the drag is cancelled.
 */
class DismissFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** What the frame reports while dragged and when let go. */
    interface OnDismissListener {
        /** [progress] is the fraction of the height moved since the last report. */
        fun onDragProgress(progress: Float)
        fun onCancel()
        fun onDismiss()
    }

    private var listener: OnDismissListener? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downY = 0f
    private var lastY = 0f
    private var dragging = false

    fun setDismissListener(listener: OnDismissListener?) {
        this.listener = listener
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.rawY
                lastY = ev.rawY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = ev.rawY - downY
                if (dy > touchSlop && abs(dy) > touchSlop) dragging = true
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                val step = event.rawY - lastY
                lastY = event.rawY
                translationY = (event.rawY - downY).coerceAtLeast(0f)
                if (height > 0 && step != 0f) listener?.onDragProgress(step / height)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val moved = event.rawY - downY
                dragging = false
                if (height > 0 && moved > height / 3f) {
                    listener?.onDismiss()
                } else {
                    animate().translationY(0f).start()
                    listener?.onCancel()
                }
            }
        }
        return true
    }
}
