package com.ixdaro.ecommerce.product.response.filter

/** Which filter a category or tag belongs to. */
enum class FilterCategoryType {
    CATEGORY_FILTER,
    BRAND_FILTER,
    PRICE_FILTER
}
