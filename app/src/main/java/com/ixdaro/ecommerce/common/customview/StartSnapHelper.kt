/*
 * Snaps a linear RecyclerView so that an item's start edge lines up with the start of the padded
 * area. findSnapView picks the first visible item when its decorated end is at least half its
 * decorated size, and otherwise picks the next item. calculateDistanceToFinalSnap then returns how
 * far that view's start is from the padded start. No snap view is returned once the last item is
 * completely visible. getSnapPosition turns the chosen view into an adapter position, which
 * SnapOnScrollListener reads.
 */
package com.ixdaro.ecommerce.common.customview

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

class StartSnapHelper : LinearSnapHelper() {

    private var verticalHelper: OrientationHelper? = null
    private var horizontalHelper: OrientationHelper? = null

    private fun getHorizontalHelper(manager: RecyclerView.LayoutManager): OrientationHelper {
        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(manager)
        }
        // The helper is built from the first manager passed in and reused for every later call.
        return horizontalHelper!!
    }

    private fun getVerticalHelper(manager: RecyclerView.LayoutManager): OrientationHelper {
        if (verticalHelper == null) {
            verticalHelper = OrientationHelper.createVerticalHelper(manager)
        }
        return verticalHelper!!
    }

    private fun distanceToStart(view: View, helper: OrientationHelper): Int {
        // Positive when the view starts after the padded start and negative when it sticks out
        // before it; for example, a decorated start of 30 with padding 16 gives 14.
        return helper.getDecoratedStart(view) - helper.getStartAfterPadding()
    }


    @Throws(IllegalStateException::class)
    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        super.attachToRecyclerView(recyclerView)
    }

    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray {

        // Index 0 holds the x distance and index 1 the y distance; an axis the manager cannot
        // scroll stays 0.
        val out = IntArray(2)

        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToStart(targetView, getHorizontalHelper(layoutManager))
        } else {
            out[0] = 0
        }

        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToStart(targetView, getVerticalHelper(layoutManager))
        } else {
            out[1] = 0
        }

        return out
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        return when {
            layoutManager is LinearLayoutManager -> {
                // A LinearLayoutManager that scrolls horizontally uses the horizontal helper; any
                // other LinearLayoutManager uses the vertical one.
                return if (layoutManager.canScrollHorizontally()) {
                    findSnapViewLinear(
                        layoutManager,
                        getHorizontalHelper(layoutManager)
                    )
                } else {
                    findSnapViewLinear(
                        layoutManager,
                        getVerticalHelper(layoutManager)
                    )
                }
            }
            else -> super.findSnapView(layoutManager)
        }
    }

    private fun findSnapViewLinear(
        manager: RecyclerView.LayoutManager,
        helper: OrientationHelper
    ): View? {
        if (manager is LinearLayoutManager) {
            val firstVisiblePosition = manager.findFirstVisibleItemPosition()
            // Once the last item is completely visible nothing is chosen, so a scroll that reaches
            // the end of the list is not pulled back to an item start.
            val isLastItem = manager.findLastCompletelyVisibleItemPosition() == (manager.itemCount -1)
            if (firstVisiblePosition == RecyclerView.NO_POSITION || isLastItem) {
                return null
            }
            val child = manager.findViewByPosition(firstVisiblePosition)
            return when {
                // For example, an item 200 tall whose end is at 120 is chosen because 120 >= 100;
                // with its end at 80, the next position is chosen instead.
                helper.getDecoratedEnd(child) >= helper.getDecoratedMeasurement(child) / 2 && helper.getDecoratedEnd(child) > 0 -> child
                else -> if(manager.findLastCompletelyVisibleItemPosition() == manager.itemCount -1){
                    null
                }else{
                    manager.findViewByPosition(firstVisiblePosition + 1)
                }
            }
        }
        return super.findSnapView(manager)
    }


    /**
     * Returns NO_POSITION when no layout manager is attached or no snap view is found, which
     * includes the case where the last item is completely visible.
     */
    fun getSnapPosition(recyclerView: RecyclerView): Int {
        val layoutManager: RecyclerView.LayoutManager =
            recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
        val snapView: View = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
        return layoutManager.getPosition(snapView)
    }
}
