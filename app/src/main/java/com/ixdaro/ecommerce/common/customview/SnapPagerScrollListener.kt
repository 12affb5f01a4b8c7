/*
 * Tracks which item a PagerSnapHelper has snapped to and calls OnChangeListener when that item
 * changes. In SNAP_TO_SETTLE mode every scroll event checks the snap view. In SNAP_TO_IDLE mode
 * only the idle state does, except that scroll events keep checking until a first position is
 * known. currentPosition holds the last position seen, and NO_POSITION means nothing has snapped
 * yet.
 */
package com.ixdaro.ecommerce.common.customview

import android.view.View
import androidx.annotation.IntDef
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

open class SnapPagerScrollListener(
    private val snapHelper: PagerSnapHelper,
    @Type private val snapMode: Int,
    private val notifyOnInitialSnap: Boolean,//by default the first position on init is not notified
    private val listener: OnChangeListener
) : RecyclerView.OnScrollListener() {
    private var currentPosition = RecyclerView.NO_POSITION

    @Retention(AnnotationRetention.RUNTIME)
    @IntDef(SNAP_TO_SETTLE, SNAP_TO_IDLE)
    annotation class Type

    interface OnChangeListener {
        fun onPositionChanged(position: Int)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (snapMode == SNAP_TO_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE) {
            updatePosition(getSnappedPosition(recyclerView))
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Until hasSnapped is true, onScrolled records the position in SNAP_TO_IDLE mode too, so a
        // starting position can be found before any idle event.
        if (snapMode == SNAP_TO_SETTLE || !hasSnapped()) {
            updatePosition(getSnappedPosition(recyclerView))
        }
    }

    private fun updatePosition(position: Int) {
        if (currentPosition != position) {
            // A change to NO_POSITION is also reported, because hasSnapped is still true at that
            // moment. After that, the next real position counts as a first snap again.
            if (notifyOnInitialSnap && !hasSnapped()) {
                listener.onPositionChanged(position)
            } else if (hasSnapped()) {
                listener.onPositionChanged(position)
            }
            currentPosition = position
        }
    }

    private fun hasSnapped(): Boolean {
        return currentPosition != RecyclerView.NO_POSITION
    }

    private fun getSnappedPosition(recyclerView: RecyclerView): Int {
        // Returns NO_POSITION when no layout manager is attached or the helper finds no snap view.
        val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
        val snapView = snapHelper.findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
        return layoutManager.getPosition(snapView)
    }

    companion object {

        /**
         * Notifies the [OnChangeListener] while scrolling, as soon as the snapped
         * position changes, even if the scroll has not settled yet.
         */
        const val SNAP_TO_SETTLE = 0

        /**
         * Notifies the [OnChangeListener] only once scrolling has stopped and the
         * snapped position has changed.
         */
        const val SNAP_TO_IDLE = 1
    }
}
