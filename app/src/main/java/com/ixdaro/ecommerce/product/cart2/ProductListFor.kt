package com.ixdaro.ecommerce.product.cart2

/**
 * Where a bucket product list is shown: in the bag or in a page widget.
 */
enum class ProductListFor {
    CART,
    WIDGET
}
