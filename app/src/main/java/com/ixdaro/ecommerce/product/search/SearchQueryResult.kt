package com.ixdaro.ecommerce.product.search

/** A search host that can run a query typed or picked elsewhere. */
interface SearchQueryResult {
    fun performSearch(searchQuery: String, searchWidgetTitle: String)
}
