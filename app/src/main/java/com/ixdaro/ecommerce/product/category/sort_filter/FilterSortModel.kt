package com.ixdaro.ecommerce.product.category.sort_filter

/** A filter kept in ProductCategoryTabsFragment.filterCache. */
class FilterSortModel
