/*
 * Pairs the category tabs view with its presenter. The presenter loads the tabs and the user's
 * tags, and answers through onCategoriesFetched with the menu details and the filter tags
 * together.
 */
package com.ixdaro.ecommerce.product.category

import com.ixdaro.android.shared.BasePresenter
import com.ixdaro.android.shared.BaseView
import com.ixdaro.ecommerce.product.response.filter.FilterTagResponse
import com.ixdaro.ecommerce.v2.product.models.bottomnavmenus.BottomNavMenuDetail

/** The category tabs screen: its top-nav categories and their filter tags. */
interface ProductCategoryScreenContract {

    interface View : BaseView<Presenter> {
        fun onDataRefresh()
        fun handleBackPress()
        fun onCategoriesFetched(
            productDataListWithCategories: List<BottomNavMenuDetail>,
            filterTagResponse: List<FilterTagResponse>
        )
    }

    interface Presenter : BasePresenter {
        fun fetchUserTags()
        fun onDestroy()
        /**
         * categorySlug may be null, so callers can ask for the tabs without naming a category.
         */
        fun loadCategoryTabs(categorySlug: String?)
    }
}
