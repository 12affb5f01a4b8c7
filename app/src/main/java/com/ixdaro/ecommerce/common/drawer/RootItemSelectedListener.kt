package com.ixdaro.ecommerce.common.drawer

import com.ixdaro.ecommerce.v2.product.models.bottomnavmenus.BottomNavMenuDetail

/**
 * Told when an entry of the side menu or hamburger menu is chosen.
 */
interface RootItemSelectedListener {
    fun onRootItemSelected(detail: BottomNavMenuDetail)
}
