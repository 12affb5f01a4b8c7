package com.ixdaro.ecommerce.product.cart2

/**
 * Cart interaction that raises the quantity of the bag line at position.
 */
data class IncreaseQuantity(val position: Int, val cartItemId: Int) : CartInteraction()
