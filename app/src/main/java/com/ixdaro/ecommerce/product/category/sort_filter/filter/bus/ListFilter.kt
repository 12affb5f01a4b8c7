package com.ixdaro.ecommerce.product.category.sort_filter.filter.bus

/** Posted when filters are applied (true) or cleared (false). */
data class ListFilter(val isApplied: Boolean)
