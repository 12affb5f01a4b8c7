package com.ixdaro.ecommerce.product.search

/** The row kinds of the product search results list; the adapter uses their ordinals as view types. */
enum class ProductSearch {
    HEADER,
    PRODUCT,
    NO_PRODUCT
}
