package com.ixdaro.ecommerce.product.cart2

/**
 * The screen behind an empty bag or wishlist: its shop-now button opens the category tabs.
 */
interface EmptyCartListener {
    fun openCategoryTabs()

    fun onEmptyCartAction(isShopNow: Boolean) {}
}
