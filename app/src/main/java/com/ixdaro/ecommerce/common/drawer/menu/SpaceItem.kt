/*
 * Produces an empty spacer row that cannot be selected. Its pixel height is worked out from
 * heightDp once, when the holder is created.
 */
package com.ixdaro.ecommerce.common.drawer.menu

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT

class SpaceItem() : DrawerItem<SpaceItem.ViewHolder>() {

    var heightDp: Int = 0

    public override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val context = parent.context
        val frameLayout = View(context)

        // heightDp 8 at density 3.0 gives 24 px, and a null context leaves the height at 0.
        val height = context?.resources?.displayMetrics?.let { (heightDp * it.density).toInt() } ?: 0
        val layoutParams =
                ViewGroup.LayoutParams(
                        MATCH_PARENT,
                        height)
        frameLayout.layoutParams = layoutParams

        return ViewHolder(frameLayout)
    }

    public override fun isSelectable(): Boolean {
        return false
    }

    fun bind(holder: ViewHolder) {
        // Nothing to bind
    }

    class ViewHolder(itemView: View) : DrawerAdapter.ViewHolder(itemView)
}
