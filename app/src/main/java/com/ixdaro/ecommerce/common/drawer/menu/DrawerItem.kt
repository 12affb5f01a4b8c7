package com.ixdaro.ecommerce.common.drawer.menu

import android.view.ViewGroup

/**
 * One row of the drawer list: makes its own view holder and keeps whether it is the selected row.
 */
abstract class DrawerItem<T : DrawerAdapter.ViewHolder> {

    var isSelected: Boolean = false

    abstract fun createViewHolder(parent: ViewGroup): T

    open fun isSelectable(): Boolean = true
}
