package com.ixdaro.ecommerce.product.cart2

/**
 * Cart interaction that removes the bag line at position.
 */
data class RemoveProduct(val position: Int, val cartItemId: Int) : CartInteraction()
