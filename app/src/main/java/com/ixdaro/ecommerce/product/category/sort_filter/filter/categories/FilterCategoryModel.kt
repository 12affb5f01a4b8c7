/*
 * Holds one filter category's name, count and selected and shown flags.
 */
package com.ixdaro.ecommerce.product.category.sort_filter.filter.categories

data class FilterCategoryModel(
    var name: String,
    var count: Int,
    var isSelected: Boolean,
    var isToBeShown: Boolean
)
