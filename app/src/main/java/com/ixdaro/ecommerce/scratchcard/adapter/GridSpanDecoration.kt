package com.ixdaro.ecommerce.scratchcard.adapter

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A [RecyclerView.ItemDecoration] for a [GridLayoutManager] that gives the outer edges of the grid
 * the full [spacing] and the gaps between items half of it on each side. Left and right offsets
 * are swapped for RTL layouts.
 */
class GridSpanDecoration constructor(private val spacing: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Throws if the RecyclerView has no GridLayoutManager, since the later non-null assertion
        // fails on a missing or other manager.
        val layoutManager = parent.layoutManager as GridLayoutManager?
        val spanCount = layoutManager!!.spanCount
        val layoutParams = view.layoutParams as GridLayoutManager.LayoutParams
        val spanIndex = layoutParams.spanIndex
        val span = layoutParams.spanSize

        // spacing in left
        if (spanIndex == 0) {
            outRect.left = spacing
        } else {
            // Inner edges get half spacing from each neighbour, so adjacent items sum to the full
            // spacing; with spacing 9, integer division gives 4 each, a gap of 8.
            outRect.left = spacing / 2
        }
        //spacing in right
        if (spanIndex + span == spanCount) {
            outRect.right = spacing
        } else {
            outRect.right = spacing / 2
        }
        //spacing in top and bottom
        outRect.top = spacing / 2
        outRect.bottom = spacing / 2

        // checking if rtl layout is applied
        if (isLayoutRtl(parent)) {
            // In RTL, span 0 sits on the right, so the full edge offset moves to the right side.
            val left = outRect.left
            outRect.left = outRect.right
            outRect.right = left
        }
    }

    companion object {

        @SuppressLint("NewApi", "WrongConstant")
        private fun isLayoutRtl(recyclerView: RecyclerView): Boolean {
            return recyclerView.layoutDirection == View.LAYOUT_DIRECTION_RTL
        }
    }
}
