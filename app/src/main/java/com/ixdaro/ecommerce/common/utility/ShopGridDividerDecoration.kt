/*
 * Reserves space for a divider drawable next to RecyclerView items and draws it there.
 * getItemOffsets adds room below each item for VERTICAL and to its right otherwise. onDraw fills
 * that room: VERTICAL goes to drawHorizontal, which draws lines under the children, and any other
 * orientation goes to drawVertical, which draws lines to their right. includeLast decides whether
 * the final item gets both the space and the line, and drawVertical expects a GridLayoutManager
 * for its last child.
 */
package com.ixdaro.ecommerce.common.utility

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ShopGridDividerDecoration(
    private val divider: Drawable?,
    private val orientation: Int,
    private val includeLast: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        var position = 0
        var newDivider = divider
        // A null divider gives no offsets, and onDraw draws nothing either.
        if (newDivider == null) {
            outRect.setEmpty()
            return
        }

        val lp = view.layoutParams as RecyclerView.LayoutParams
        position = lp.viewLayoutPosition

        val itemCount = state.itemCount

        // check if we need to include the divider of last item
        if (includeLast) {
            if (orientation == LinearLayoutManager.VERTICAL) {
                outRect.set(0, 0, 0, newDivider.intrinsicHeight)
            } else {
                outRect.set(0, 0, newDivider.intrinsicWidth, 0)
            }
        } else {
            // itemCount covers the whole adapter, so only the final adapter item loses its offset:
            // with 5 items, position 4 gets an empty rect.
            if (position == itemCount - 1) {
                outRect.setEmpty()
            } else {
                if (orientation == LinearLayoutManager.VERTICAL) {
                    outRect.set(0, 0, 0, newDivider.intrinsicHeight)
                } else {
                    outRect.set(0, 0, newDivider.intrinsicWidth, 0)
                }
            }
        }


    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // With no layout manager or no divider there is nothing to draw.
        if (parent.layoutManager == null || divider == null) {
            return
        }

        if (orientation == LinearLayoutManager.VERTICAL) {
            drawHorizontal(c, parent)
        } else {
            drawVertical(c, parent)
        }
    }

    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        var top: Int = 0
        var bottom: Int = 0
        // When the parent clips to padding, lines are confined to the padded area and run from its
        // top; otherwise they run over the whole parent height.
        if (Build.VERSION.SDK_INT >= 21 && parent.clipToPadding) {
            top = parent.paddingTop
            bottom = parent.height - parent.paddingBottom
            canvas.clipRect(
                    parent.paddingLeft,
                    top,
                    parent.width - parent.paddingRight,
                    bottom
            )
        } else {
            top = 0
            bottom = parent.height
        }

        // This counts attached children, not adapter items, so without includeLast the last
        // visible child gets no line.
        val childCount: Int =
                if (includeLast) parent.childCount else parent.childCount - 1

        for (i in 0 until childCount) {
            val child: View = parent.getChildAt(i)

            parent.layoutManager!!.let {
                // Each line ends at the child's decorated right edge, moved by its translation so
                // it follows animations, and is intrinsicWidth wide.
                val right = it.getDecoratedRight(child) + Math.round(child.translationX)
                val left = right - divider!!.intrinsicWidth
                // For the last child drawn the layout manager is cast to GridLayoutManager; with a
                // single visible item the line stops at the child's height, otherwise it runs to
                // the padded bottom.
                if (i == childCount - 1) {
                    val layoutManager = parent.layoutManager as GridLayoutManager
                    if (layoutManager.findFirstVisibleItemPosition() == layoutManager.findLastVisibleItemPosition()){
                        divider!!.setBounds(left, top, right, child.height)
                    }else{
                        divider!!.setBounds(left, top, right, bottom)
                    }
                } else {
                    // Other lines run down to child.height times half the drawn count, using
                    // integer division: 5 children of height 300 give 5 / 2 = 2 and a bottom of
                    // 600.
                    divider!!.setBounds(left, top, right, child.height * (childCount / 2))
                }
                divider!!.draw(canvas)
            }
        }
        // restore removes the clipRect set above, so later drawing on the canvas is not clipped.
        canvas.restore()
    }

    private fun drawHorizontal(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        val left: Int
        val right: Int

        if (Build.VERSION.SDK_INT >= 21 && parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(
                    left,
                    parent.paddingTop,
                    right,
                    parent.height - parent.paddingBottom
            )
        } else {
            left = 0
            right = parent.width
        }

        val childCount: Int =
                if (includeLast) parent.childCount else parent.childCount - 1

        for (i in 0 until childCount) {
            val child: View = parent.getChildAt(i)

            parent.layoutManager!!.let {

                // The line sits just above the child's decorated bottom edge, moved by
                // translationY, and is intrinsicHeight tall.
                val bottom = it.getDecoratedBottom(child) + Math.round(child.translationY)
                val top = bottom - divider!!.intrinsicHeight
                if (i == childCount - 1) {
                    // For the last drawn child the right bound is child.width, which matches its
                    // right edge only when the child starts at x 0.
                    divider!!.setBounds(left, top, child.width, bottom)
                } else {
                    divider!!.setBounds(left, top, right, bottom)
                }
                divider!!.draw(canvas)
            }
        }
        canvas.restore()
    }

    companion object
}
