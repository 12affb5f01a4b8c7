package com.ixdaro.ecommerce.product.category.sort_filter.filter

import com.ixdaro.ecommerce.product.response.filter.PriceFilterRequest

/** A price range as links carry it: the same shape as a price filter of a listing request. */
typealias PriceRange = PriceFilterRequest
