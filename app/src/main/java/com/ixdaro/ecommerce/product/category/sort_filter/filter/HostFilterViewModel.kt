package com.ixdaro.ecommerce.product.category.sort_filter.filter

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ixdaro.ecommerce.product.category.ProductCategoryTabsFragment
import com.ixdaro.ecommerce.product.category.sort_filter.filter.categories.FilterCategoriesViewModel
import com.ixdaro.ecommerce.product.search.ProductSearchFragment

/**
 * The filter view model shared with the listing that opened the filter sheet: the nearest
 * category tabs or search screen above this fragment, else this fragment's own.
 */
internal fun Fragment.hostFilterViewModel(factory: ViewModelProvider.Factory): FilterCategoriesViewModel {
    val host = generateSequence(parentFragment) { it.parentFragment }
        .firstOrNull { it is ProductCategoryTabsFragment || it is ProductSearchFragment } ?: this
    return ViewModelProvider(host, factory).get(FilterCategoriesViewModel::class.java)
}
