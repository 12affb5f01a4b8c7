package com.ixdaro.ecommerce.product.search

/** What the last change to a search listing was: a filter, a sort, or none. */
enum class FilterAndSortAction {
    FILTER,
    SORT,
    EMPTY
}
