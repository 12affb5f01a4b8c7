/*
 * Cart interaction to apply a promo code, which may be null.
 */
package com.ixdaro.ecommerce.product.cart2

data class ApplyPromoCode(val promocode: String? = null) : CartInteraction()
