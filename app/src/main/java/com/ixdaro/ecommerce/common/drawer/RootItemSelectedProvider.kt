package com.ixdaro.ecommerce.common.drawer

import com.ixdaro.ecommerce.common.app.App

/**
 * Keeps the listener of the root (side menu) items, the drawer shell, and tells it which root
 * screen to open.
 */
class RootItemSelectedProvider private constructor() {

    private var listener: RootItemSelectedListener? = null

    /** Set on each back press of the shell; the community wall reads it. */
    var communityWallKey: Boolean = false
        private set

    fun registerRootListeners(listener: RootItemSelectedListener) {
        this.listener = listener
    }

    /** Opens the root entry (bottom bar slot) at [index]; nothing happens while the menus are not loaded. */
    fun notifyRootFragmentSelected(index: Int) {
        App.getSideNavMenuList()?.getOrNull(index)?.let { listener?.onRootItemSelected(it) }
    }

    fun setCommunityWallKey(value: Boolean) {
        communityWallKey = value
    }

    companion object {
        private val instance = RootItemSelectedProvider()

        @JvmStatic
        fun getInstance(): RootItemSelectedProvider = instance
    }
}
