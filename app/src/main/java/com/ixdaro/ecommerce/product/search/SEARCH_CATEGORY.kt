package com.ixdaro.ecommerce.product.search

/** The kinds of search; screens pass the ordinal. */
enum class SEARCH_CATEGORY {
    PRODUCTS,
    LOOKS,
    BLOGS
}
