/*
 * Builds a plain colored divider row in code instead of inflating a layout. Its height comes from
 * heightDp, it is inset on the left and right, and it can never be selected.
 */
package com.ixdaro.ecommerce.common.drawer.menu

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.content.ContextCompat
import com.ixdaro.ecommerce.R

class LineItem() : DrawerItem<LineItem.ViewHolder>() {



    var heightDp: Int = 0

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val context = parent.context
        val lineView = View(context)
        // Converts dp to px with truncation: heightDp 1 at density 2.75 gives 2 px. A null context
        // gives 0.
        val layoutHeightPx = context?.resources?.displayMetrics?.let { (heightDp * it.density).toInt() } ?: 0
        // 19 dp at density 2.0 gives 38 px, which is applied only as the left and right margins.
        val layoutVerticalMarginPx = context?.resources?.displayMetrics?.let { (19 * it.density).toInt() } ?: 0
        val layoutParams = MarginLayoutParams(MATCH_PARENT, layoutHeightPx)
        layoutParams.setMargins(layoutVerticalMarginPx, 0, layoutVerticalMarginPx, 0)
        lineView.layoutParams = layoutParams
        if (context != null) {
            lineView.setBackgroundColor(ContextCompat.getColor(context, R.color.white_four))
        }
        val vh = ViewHolder(lineView)
        return vh
    }

    override fun isSelectable(): Boolean {
        return false
    }

    fun bind(holder: ViewHolder) {
        // Nothing to bind
    }

    class ViewHolder(itemView: View?) : DrawerAdapter.ViewHolder(itemView!!)
}
