/*
 * Draws dividers between the cells of a grid RecyclerView. getItemOffsets leaves space left of
 * each cell outside the first column and above each cell outside the first row. onDraw then paints
 * column dividers at full height beside the first attached cells and row dividers at full width
 * below the first cell of each row except the last. Both passes assume that spanCount equals the
 * grid's column count.
 */
package com.ixdaro.ecommerce.common.utility

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridDividerItemDecoration: RecyclerView.ItemDecoration {


    private val horizontalDivider: Drawable?
    private val verticalDivider: Drawable?
    private val spanCount: Int

    /**
     * Uses the theme's listDivider drawable for both directions, so either drawable may be null if
     * the theme has none.
     */
    constructor(context: Context, spanCount: Int) {
        val styledAttributes = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
        horizontalDivider = styledAttributes.getDrawable(0)
        verticalDivider = styledAttributes.getDrawable(0)
        // The TypedArray must be recycled once the drawables have been read from it.
        styledAttributes.recycle()
        this.spanCount = spanCount
    }

    constructor(horizontalDivider: Drawable, verticalDivider: Drawable, spanCount: Int) {
        this.horizontalDivider = horizontalDivider
        this.verticalDivider = verticalDivider
        this.spanCount = spanCount
    }

    private fun drawHorizontalDividers(canvas: Canvas, parent: RecyclerView) {
        val parentTop = parent.paddingTop
        val parentBottom = parent.height - parent.paddingBottom
        // Draws spanCount - 1 column dividers, one after each column but the last. With spanCount
        // 3, these sit right of children 0 and 1. The null check covers grids holding fewer
        // attached children than columns.
        for (i in 0 until spanCount - 1) {
            val child = parent.getChildAt(i)
            if(child != null) {
                val params = child.layoutParams as RecyclerView.LayoutParams
                val childLeft = child.right + params.rightMargin
                val childRight = childLeft + (horizontalDivider?.intrinsicWidth ?: 0)
                horizontalDivider?.setBounds(childLeft, parentTop, childRight, parentBottom)
                horizontalDivider?.draw(canvas)
            }
        }
    }

    private fun drawVerticalDividers(canvas: Canvas, parent: RecyclerView) {
        val parentLeft = parent.paddingLeft
        val parentRight = parent.width - parent.paddingRight

        val childCount = parent.childCount
        // Counts the rows that need a divider below them. With 7 children and spanCount 3, mod is
        // 1 and rows is 2, giving dividers under rows 0 and 1. With 6 children, rows drops from 2
        // to 1, because the last row gets no divider.
        val gridMod = childCount % spanCount
        var rows = childCount / spanCount
        if (gridMod == 0) {
            rows--
        }
        for (i in 0 until rows) {
            // Index i * spanCount is the first attached child of row i, and its bottom edge sets
            // the divider's top.
            val child = parent.getChildAt(i * spanCount)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val childTop = child.bottom + params.bottomMargin
            val childBottom = childTop + (verticalDivider?.intrinsicHeight ?: 0)
            verticalDivider?.setBounds(parentLeft, childTop, parentRight, childBottom)
            verticalDivider?.draw(canvas)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Every cell outside the first column gets left space for a column divider. With spanCount
        // 3, positions 1, 2, 4 and 5 get it.
        if (parent.getChildAdapterPosition(view) % spanCount != 0) {
            outRect.left = horizontalDivider?.intrinsicWidth ?: 0
        }
        // Every cell from the second row onward gets top space for a row divider.
        if (parent.getChildAdapterPosition(view) >= spanCount) {
            outRect.top = verticalDivider?.intrinsicHeight ?: 0
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        drawHorizontalDividers(c, parent)
        drawVerticalDividers(c, parent)
    }
}
