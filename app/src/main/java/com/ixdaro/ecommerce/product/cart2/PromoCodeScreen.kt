package com.ixdaro.ecommerce.product.cart2

/**
 * Cart interaction asking for the promo code screen, with the code typed so far.
 */
data class PromoCodeScreen(val promoCode: String?) : CartInteraction()
