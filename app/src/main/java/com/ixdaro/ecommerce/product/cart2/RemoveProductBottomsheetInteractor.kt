package com.ixdaro.ecommerce.product.cart2

/**
 * The bag behind the remove-product sheet: asked to remove the line at position, or to move it to
 * the wishlist.
 */
interface RemoveProductBottomsheetInteractor {
    fun removeProduct(position: Int, productType: Int, isMoveToWishlist: Boolean = false)
}
