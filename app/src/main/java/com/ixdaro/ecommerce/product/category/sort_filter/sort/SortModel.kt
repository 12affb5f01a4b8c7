package com.ixdaro.ecommerce.product.category.sort_filter.sort

import org.parceler.Parcel

/** A sort choice: its shown name, its order and whether it is applied. */
@Parcel
data class SortModel(
    var name: String = "",
    var sortOrder: SortOrder = SortOrder.RELEVANCE,
    var isApplied: Boolean = false
)
