package com.ixdaro.ecommerce.product.cart2

/**
 * Opens the promo code screen from the bag row at position.
 */
data class PromoCode(val position: Int) : Router()
