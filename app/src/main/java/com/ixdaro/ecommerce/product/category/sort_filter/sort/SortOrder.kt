package com.ixdaro.ecommerce.product.category.sort_filter.sort

/** The sort orders of a listing; value is what the server takes. */
enum class SortOrder(val value: String) {
    RELEVANCE("relevance"),
    ASCENDING("asc"),
    DESCENDING("desc")
}
