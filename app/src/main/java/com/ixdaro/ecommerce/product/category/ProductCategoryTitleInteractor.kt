package com.ixdaro.ecommerce.product.category

import com.ixdaro.ecommerce.product.response.filter.FilterCategoryResponse
import com.ixdaro.ecommerce.product.response.filter.FilterPriceResponse
import com.ixdaro.ecommerce.product.response.filter.FilterTagResponse

/** Lets the tab rows and the listing tell the category tabs screen which tab and filters apply. */
interface ProductCategoryTitleInteractor {
    fun onTabChanged(
        index: Int,
        showAll: Boolean,
        tabClick: Boolean,
        appliedFilters: List<FilterTagResponse>,
        appliedPriceFilter: List<FilterPriceResponse>,
        appliedBrandFilter: List<FilterCategoryResponse>
    )

    fun onTabFilterChanged(
        index: Int,
        appliedFilters: List<FilterTagResponse>,
        appliedPriceFilter: List<FilterPriceResponse>,
        appliednBrandFilter: List<FilterCategoryResponse>
    )

    fun onFiltersCleared()
}
