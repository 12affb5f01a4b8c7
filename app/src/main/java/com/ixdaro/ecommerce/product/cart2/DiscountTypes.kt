package com.ixdaro.ecommerce.product.cart2

/**
 * The discount a cart error message is about: a promo code or applied glammpoints.
 */
enum class DiscountTypes {
    PROMOCODE,
    GLAMMPOINTS
}
