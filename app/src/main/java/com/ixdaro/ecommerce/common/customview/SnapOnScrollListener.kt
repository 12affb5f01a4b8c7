/*
 * Reports the adapter position that a StartSnapHelper would snap to. Behavior chooses whether this
 * happens on every scroll event or only once scrolling stops. The last reported position is kept,
 * so the listener hears each change once, and NO_POSITION results are never passed on.
 */
package com.ixdaro.ecommerce.common.customview

import androidx.recyclerview.widget.RecyclerView

class SnapOnScrollListener(
    private val snapHelper: StartSnapHelper,
    private var behavior: Behavior,
    private var listener: OnSnapPositionChangeListener?
) :
    RecyclerView.OnScrollListener() {

    enum class Behavior {
        NOTIFY_ON_SCROLL,
        NOTIFY_ON_SCROLL_STATE_IDLE
    }

    private var snapPosition: Int
    init {
        snapPosition = RecyclerView.NO_POSITION
    }

    private fun notifySnapPosition(recyclerView: RecyclerView) {
        val snapPosition: Int = snapHelper.getSnapPosition(recyclerView)
        // A change needs a real position that differs from the last one reported, so the first
        // real position after construction is always reported.
        val snapPositionChanged = snapPosition != RecyclerView.NO_POSITION && this.snapPosition != snapPosition
        if (snapPositionChanged) {
            listener?.onSnapPositionChanged(snapPosition)
            this.snapPosition = snapPosition
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL_STATE_IDLE
            && newState == RecyclerView.SCROLL_STATE_IDLE) {
            notifySnapPosition(recyclerView)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL) {
            notifySnapPosition(recyclerView)
        }
    }
    interface OnSnapPositionChangeListener {

        fun onSnapPositionChanged(position: Int)
    }
}
