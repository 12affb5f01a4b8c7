/*
 * Lets a vertically scrolling child inside this RecyclerView take touches first, and gives the
 * gesture back to this list once the child reports vertical scroll it could not use.
 * onNestedScrollAccepted records the child and resets the flags. onNestedScroll sets childScrolled
 * or parentScrollRequested from the consumed and unconsumed distances. While a child is recorded,
 * dispatchTouchEvent reads that state, and onStopNestedScroll clears it.
 */
package com.ixdaro.ecommerce.common.utility

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.view.NestedScrollingParent
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

class NestedRecyclerView : RecyclerView, NestedScrollingParent {


    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle)

    /**
     * Set only for vertical nested scrolls and cleared in onStopNestedScroll; while it is
     * non-null, dispatchTouchEvent may dispatch an event twice.
     */
    private var nestedScrollTarget: View? = null
    /**
     * Latches once the child consumes any vertical distance, after which onNestedScroll ignores
     * the rest of that scroll.
     */
    private var childScrolled = false
    private var parentScrollRequested = false
    /**
     * True only during dispatchTouchEvent's first dispatch, so onInterceptTouchEvent returns false
     * and the event reaches the child.
     */
    private var dispatchingTouch = false


    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val intercept = nestedScrollTarget != null
        if (intercept) {
            dispatchingTouch = true
        }
        var result = super.dispatchTouchEvent(ev)
        if (intercept) {
            dispatchingTouch = false
            // Second dispatch, with interception back on, when the child returned false or
            // reported unconsumed scroll (e.g. dyConsumed 0, dyUnconsumed -30 at its top), so this
            // list may take the gesture.
            if (!result || parentScrollRequested) {
                result = super.dispatchTouchEvent(ev)
            }
        }
        return result
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        return if (dispatchingTouch) {
            false
        } else {
            super.onInterceptTouchEvent(e)
        }

    }

    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int): Boolean {
        return (nestedScrollAxes and ViewCompat.SCROLL_AXIS_VERTICAL) != 0
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int) {
        if ((axes and ViewCompat.SCROLL_AXIS_VERTICAL) != 0) {
            nestedScrollTarget = target
            childScrolled = false
            parentScrollRequested = false
        }
        super.onNestedScrollAccepted(child, target, axes)
    }

    override fun onStopNestedScroll(child: View) {
        nestedScrollTarget = null
        childScrolled = false
        parentScrollRequested = false
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int
    ) {
        if (target != nestedScrollTarget || childScrolled) {
            return
        }

        if (dyConsumed != 0) {
            childScrolled = true
            parentScrollRequested = false
        } else if (dyConsumed == 0 && dyUnconsumed != 0) {
            parentScrollRequested = true
            target.parent?.requestDisallowInterceptTouchEvent(false)
        }
    }
}
