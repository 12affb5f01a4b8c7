package com.ixdaro.ecommerce.product.cart2

/**
 * Cart interaction asking to sign in; fromPromoCode when it came from the promo field.
 */
data class LoginScreen(val fromPromoCode: Boolean) : CartInteraction()
