package com.ixdaro.ecommerce.common.drawer.menu

import com.ixdaro.ecommerce.v2.product.models.bottomnavmenus.BottomNavMenuDetail

/**
 * Told when an entry of the top navigation row is tapped.
 */
interface NavItemListener {
    fun onNavItemClick(item: BottomNavMenuDetail)
}
