/*
 * Builds the filter sheet's two panes and its button row in code. It fills the left pane with the
 * category list, then swaps the right pane's page each time FilterCategoriesFragment reports a
 * pick through onFilterChanged. The brand and price pages write choices into the shared filter
 * view model as they change, so Apply only has to post ListFilter(true) and close. Clear first
 * empties the tag, brand and price filters of the host's view model, then posts ListFilter(false).
 * The container ids are made once per instance, so the views from onCreateView and the
 * transactions in onViewCreated and onFilterChanged use the same containers.
 */
package com.ixdaro.ecommerce.product.category.sort_filter.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.product.category.sort_filter.filter.brands.FilterBrandsFragment
import com.ixdaro.ecommerce.product.category.sort_filter.filter.bus.ListFilter
import com.ixdaro.ecommerce.product.category.sort_filter.filter.categories.FilterCategoriesFragment
import com.ixdaro.ecommerce.product.category.sort_filter.filter.makeup.MakeUpFragment
import com.ixdaro.ecommerce.product.category.sort_filter.filter.price.FilterPriceFragment
import com.ixdaro.ecommerce.product.response.filter.FilterCategoryResponse
import com.ixdaro.ecommerce.product.response.filter.FilterCategoryType
import org.greenrobot.eventbus.EventBus

/**
 * The filter sheet of a listing: the filter kinds on the left, the picked kind's choices on the
 * right. Apply posts ListFilter(true) for the listing to reload with the choices kept in its filter
 * view model; Clear empties them and posts ListFilter(false).
 */
class FilterBottomSheetFragment : BottomSheetDialogFragment(), FilterCategoriesFragment.Interaction {

    /**
     * Ids for the two pane containers: onCreateView puts them on the FrameLayouts, and every child
     * transaction targets the panes by these values.
     */
    private val categoriesId = View.generateViewId()
    private val detailId = View.generateViewId()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val panes = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            // Both panes have width 0 and weights 1 and 2, so they split the row's width one third
            // to two thirds; a 900 px row gives 300 px to the categories and 600 px to the detail
            // page.
            addView(FrameLayout(context).apply { id = categoriesId }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(FrameLayout(context).apply { id = detailId }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2f))
        }
        val buttons = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(Button(context).apply {
                text = getString(R.string.clear_all)
                setOnClickListener { onClearClicked() }
            })
            addView(Button(context).apply {
                text = getString(R.string.apply)
                setOnClickListener { onApplyClicked() }
            })
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(panes)
            addView(buttons)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The category list is added only when there is no saved state, and commitNow attaches it
        // before this method returns.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(categoriesId, FilterCategoriesFragment.newInstance(this))
                .commitNow()
        }
    }

    override fun onFilterChanged(position: Int, item: FilterCategoryResponse, shouldExpand: Boolean) {
        // Brand and price kinds get their own pages. Every other kind opens MakeUpFragment for the
        // item's category id, with a null id passed as an empty string and shouldExpand passed
        // through.
        val page = when (item.filterCategoryType) {
            FilterCategoryType.BRAND_FILTER -> FilterBrandsFragment()
            FilterCategoryType.PRICE_FILTER -> FilterPriceFragment.newInstance(getString(R.string.price_filter_ranges))
            else -> MakeUpFragment.newInstance(item.categoryId.orEmpty(), shouldExpand)
        }
        // Replacing rather than adding keeps one detail page at a time. Allowing state loss lets a
        // pick that arrives after state is saved still change the page.
        childFragmentManager.beginTransaction().replace(detailId, page).commitAllowingStateLoss()
    }

    /**
     * No filter values are written here, because the brand and price pages already stored each
     * change in the shared view model.
     */
    private fun onApplyClicked() {
        EventBus.getDefault().post(ListFilter(true))
        dismissAllowingStateLoss()
    }

    /**
     * Clearing reaches a view model only when the parent is a BaseFragmentCustomer;
     * hostFilterViewModel then picks the nearest category tabs or search screen above that parent,
     * else the parent's own. With any other parent nothing is cleared, yet ListFilter(false) is
     * still posted and the sheet closes.
     */
    private fun onClearClicked() {
        (parentFragment as? BaseFragmentCustomer)?.let { host ->
            host.hostFilterViewModel(host.viewModelFactory).apply {
                clearFilterTags()
                clearBrandFilters()
                clearPriceFilters()
            }
        }
        EventBus.getDefault().post(ListFilter(false))
        dismissAllowingStateLoss()
    }

    companion object {
        private const val TAG = "FilterBottomSheetFragment"
        private const val KEY_NAVIGATION_NAME = "filter.navigationName"
        private const val KEY_QUERY = "filter.query"
        private const val KEY_PRODUCT_SEARCH = "filter.productSearch"

        /**
         * Shows a new sheet under TAG, with the navigation name, query and search flag stored in
         * its arguments; null strings are stored as null.
         */
        fun show(
            fragmentManager: FragmentManager,
            navigationName: String? = null,
            query: String? = null,
            productSearch: Boolean = false
        ) {
            FilterBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_NAVIGATION_NAME, navigationName)
                    putString(KEY_QUERY, query)
                    putBoolean(KEY_PRODUCT_SEARCH, productSearch)
                }
            }.show(fragmentManager, TAG)
        }
    }
}
