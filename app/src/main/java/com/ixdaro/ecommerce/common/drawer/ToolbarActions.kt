package com.ixdaro.ecommerce.common.drawer

import androidx.fragment.app.Fragment

/**
 * Registered with DrawerActivity.registerListener to set the toolbar up for the fragment on top.
 */
interface ToolbarActions {
    fun setupToolbar(fragment: Fragment?)
}
