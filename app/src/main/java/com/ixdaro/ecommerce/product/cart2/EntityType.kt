package com.ixdaro.ecommerce.product.cart2

/**
 * What an empty-state list stands for: the bag or the wishlist.
 */
enum class EntityType {
    CART,
    WISHLIST
}
