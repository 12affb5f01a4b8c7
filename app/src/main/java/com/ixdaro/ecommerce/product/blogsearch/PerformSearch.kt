/*
 * Bundles a search query with a search widget title as one immutable value.
 */
package com.ixdaro.ecommerce.product.blogsearch

data class PerformSearch(val searchQuery: String, val searchWidgetTitle: String)
