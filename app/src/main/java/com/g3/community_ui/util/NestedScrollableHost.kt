/*
 * Lets a scrollable first child sit inside a ViewPager2 by deciding, on each intercepted touch
 * event, whether the nearest ViewPager2 ancestor may take the gesture. On a down event it records
 * the start point and stops the parent from intercepting. On a move past the touch slop it either
 * hands the gesture back to the parent or keeps it for the child. The recorded start point is
 * shared between calls, so each move is measured from the last down.
 */
package com.g3.community_ui.util

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue
import kotlin.math.sign

/**
 * Manages (no pun intended) interception of touches to a parent
 * [ViewPager2].
 */
class NestedScrollableHost : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var touchSlop = 0
    private var initialX = 0f
    private var initialY = 0f
    /**
     * Only the first child is checked; with no children every scroll check is false.
     */
    private val child: View? get() = if (childCount > 0) getChildAt(0) else null

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // A positive drag asks about scrolling toward negative content, e.g. delta 30f gives
        // direction -1.
        val direction = -delta.sign.toInt()
        return when (orientation) {
            0 -> child?.canScrollHorizontally(direction) ?: false
            1 -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        updateParentIntercept(e)
        // This view never intercepts for itself; it only changes what its parents may do.
        return super.onInterceptTouchEvent(e)
    }

    private fun updateParentIntercept(e: MotionEvent) {
        val orientation = getParentViewPager()?.orientation ?: return
        val canChildScrollBackward = canChildScroll(orientation, -1f)
        val canChildScrollForward = canChildScroll(orientation, 1f)
        // A child that can't scroll either way leaves the pager's default handling untouched.
        if (!canChildScrollBackward && !canChildScrollForward) {
            return
        }
        if (e.action == MotionEvent.ACTION_DOWN) {
            initialX = e.x
            initialY = e.y
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (e.action == MotionEvent.ACTION_MOVE) {
            val dx = e.x - initialX
            val dy = e.y - initialY
            val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

            // Movement along the pager's axis counts half, giving the pager a larger slop than the child
            val scaledDx = dx.absoluteValue * (if (isVpHorizontal) .5f else 1f)
            val scaledDy = dy.absoluteValue * (if (isVpHorizontal) 1f else .5f)
            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                // E.g. horizontal pager, dx 40, dy 30: scaledDx 20, scaledDy 30, so the result is
                // true and the parent may intercept again.
                val intercept = isVpHorizontal == (scaledDy > scaledDx)
                if (intercept) {
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    val delta = if (isVpHorizontal) dx else dy
                    // The child keeps moves along the pager axis only while it can still scroll
                    // that way; at its edge the pager takes over.
                    if (canChildScroll(orientation, delta)) {
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
    }

    /**
     * Returns null when no ancestor is a ViewPager2, which turns off the whole interception logic.
     */
    private fun getParentViewPager(): ViewPager2? {
        var v: View? = parent as? View
        while (v != null && v !is ViewPager2) {
            v = v.parent as? View
        }
        return v as? ViewPager2
    }
}
