package com.ixdaro.ecommerce.common.drawer

import com.ixdaro.ecommerce.v2.product.models.bottomnavmenus.BottomNavMenuDetail

/**
 * Told when an entry of the side menu or hamburger menu is chosen, when a side menu title is
 * picked, and when back or a deep link leaves the current root screen.
 */
interface RootItemSelectedListener {
    fun onRootItemSelected(detail: BottomNavMenuDetail)

    fun onSideNavTitleSelected(menuItem: String) {}

    fun onBackButtonPressed() {}

    fun onDeeplinkPressed(notify: String) {}
}
