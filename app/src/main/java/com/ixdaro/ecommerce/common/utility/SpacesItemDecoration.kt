package com.ixdaro.ecommerce.common.utility

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacesItemDecoration : RecyclerView.ItemDecoration() {
    private var spacing:Int = 0
    private var spanCount:Int = 0
    private var includeEdge:Boolean = false

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view) // item position
        // With no span count there are no columns to space, so the offsets stay at zero.
        if (spanCount == 0) return
        val column = position % spanCount // item column
        if (includeEdge) {
            // With spacing 30 and spanCount 3, the columns get left/right values of 30/10, 20/20
            // and 10/30, so each totals 40 and the columns stay equal.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount

            if (position < spanCount) { // top edge
                outRect.top = spacing
            }
            outRect.bottom = spacing // item bottom
        } else {
            // Same numbers without the edge give 0/20, 10/10 and 20/0.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) {
                outRect.top = spacing // item top
            }
        }
    }

    companion object
}
