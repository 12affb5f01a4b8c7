package com.ixdaro.ecommerce.product.cart2

/**
 * Cart interaction that lowers the quantity of the bag line at position.
 */
data class DecreaseQuantity(val position: Int, val cartItemId: Int) : CartInteraction()
