/*
 * Classifies a touch gesture as a horizontal or vertical swipe once it moves past the system touch
 * slop, then streams per-move deltas to a listener and reports when the swipe ends. interceptTouch
 * and handleTouchEvent share the start point, last point, swiping flag and direction, so a swipe
 * recognised in one carries on in the other. Positions are raw screen coordinates, so moving the
 * view during the swipe does not shift them.
 */
package com.ixdaro.ecommerce.common.utility

import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.core.view.MotionEventCompat
import kotlin.math.abs

class SwipeGestureDetector(context: Context, private val listener: OnSwipeGestureListener) {

    private var startX: Float = 0.toFloat()
    private var startY: Float = 0.toFloat()
    private var lastX: Float = 0.toFloat()
    private var lastY: Float = 0.toFloat()
    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    private var swiping: Boolean = false
    /**
     * 4 means horizontal and 1 means vertical; the value is passed unchanged to onSwipeEnd.
     */
    private var direction: Int = 0

    @SuppressWarnings("unused","HardCodedStringLiteral")
    interface OnSwipeGestureListener {
        fun onSwipeHorizontal(deltaX: Float, deltaY: Float)

        fun onSwipeVertical(deltaY: Float, deltaX: Float)

        fun onSwipeEnd(direction: Int, totalDeltaX: Float, totalDeltaY: Float)
    }

    /**
     * Calls onSwipeEnd only if a swipe was recognised, then clears the flag so the next gesture
     * starts fresh.
     */
    private fun finishSwipe(x: Float, y: Float) {
        if (swiping) listener.onSwipeEnd(direction, x - startX, y - startY)
        swiping = false
    }


    /**
     * Returns true once the gesture has become a swipe, so the caller can take over the event
     * stream; up and cancel end the swipe and return false.
     */
    fun interceptTouch(event: MotionEvent): Boolean {
        val action =
            event.action
        val x = event.rawX
        val y = event.rawY
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = x;
                startX = lastX
                lastY = y
                startY = lastY
            }
            MotionEvent.ACTION_MOVE -> {
                if (swiping) {
                    return true
                }
                val distanceX = abs(x - startX)
                val distanceY = abs(y - startY)
                // The dominant axis must pass the slop and strictly exceed the other. With a slop
                // of 16, a move of 20 by 5 px is horizontal, while 20 by 20 starts nothing.
                if (distanceX > touchSlop && distanceX > distanceY) {
                    direction = 4 // horizontal
                    swiping = true
                } else if (distanceY > touchSlop && distanceY > distanceX) {
                    direction = 1 // vertical
                    swiping = true
                }
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                finishSwipe(startX, startY)
                return false;
            }
            else -> {
                if (swiping) {
                    return true
                }
            }
        }
        return swiping
    }


    /**
     * Always returns true so the gesture's later events keep arriving here.
     */
    fun handleTouchEvent(event: MotionEvent): Boolean {
        val action = MotionEventCompat.getActionMasked(event)
        val x = event.rawX
        val y = event.rawY
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = x;
                startX = lastX
                lastY = y
                startY = lastY
            }
            MotionEvent.ACTION_MOVE -> {
                // Deltas are measured from the previous event, and lastX/lastY are updated before
                // the swiping check. So the move that first crosses the slop sends no callback,
                // and the next one reports only the distance moved since it.
                val dx = x - lastX
                val dy = y - lastY
                lastX = x
                lastY = y
                if (swiping) {
                    if (direction == 4) {
                        // Each callback receives its own axis delta first, then the other axis delta.
                        listener.onSwipeHorizontal(dx, dy)
                    } else if (direction == 1) {
                        listener.onSwipeVertical(dy, dx);
                    }
                    return true
                }
                val distanceX = abs(x - startX)
                val distanceY = abs(y - startY)
                if (distanceX > touchSlop && distanceX > distanceY) {
                    direction = 4 // horizontal
                    swiping = true
                } else if (distanceY > touchSlop && distanceY > distanceX) {
                    direction = 1 // vertical
                    swiping = true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                finishSwipe(x, y)
            }
        }
        return true
    }

    companion object {

    }
}
