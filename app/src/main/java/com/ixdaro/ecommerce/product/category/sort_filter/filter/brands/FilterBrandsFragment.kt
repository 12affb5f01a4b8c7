/*
 * Shows the brands from the shared filter view model as check boxes and writes the checked brands
 * back to it on every change. Rows are built once brandsResult reports success after onViewCreated
 * requests getBrandsList. The first checks come from the brand filters already stored in that view
 * model.
 */
package com.ixdaro.ecommerce.product.category.sort_filter.filter.brands

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ScrollView
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.product.category.sort_filter.filter.hostFilterViewModel
import com.ixdaro.ecommerce.product.response.filter.FilterCategoryResponse

/**
 * Lists the brands with a check box each; checking or unchecking one replaces the brand filters
 * of the shared filter view model with the brands now checked.
 */
class FilterBrandsFragment : BaseFragmentCustomer() {

    /**
     * Lazy, so viewModelFactory is first read in onViewCreated, after onCreate has injected it.
     */
    private val filterViewModel by lazy { hostFilterViewModel(viewModelFactory) }
    private var list: LinearLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val content = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        list = content
        return ScrollView(requireContext()).apply { addView(content) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed on the view's lifecycle, so results stop arriving once the view is destroyed.
        // Statuses other than SUCCESS leave the rows as they are, and null data removes them all.
        filterViewModel.brandsResult.observe(viewLifecycleOwner) { result ->
            if (result.status == Result.Status.SUCCESS) showBrands(result.data.orEmpty())
        }
        filterViewModel.getBrandsList()
    }

    private fun showBrands(brands: List<FilterCategoryResponse>) {
        // list is null once onDestroyView has run, and then nothing is built.
        val content = list ?: return
        content.removeAllViews()
        // Brands are matched to stored filters by categoryId alone.
        val checked = filterViewModel.getBrandFilters().map { it.categoryId }.toMutableSet()
        brands.forEach { brand ->
            content.addView(CheckBox(requireContext()).apply {
                text = brand.cmsContent
                // isChecked is set before the listener is attached, so showing the stored checks
                // does not write back to the view model.
                isChecked = brand.categoryId in checked
                setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) checked.add(brand.categoryId) else checked.remove(brand.categoryId)
                    // The whole brand filter list is replaced in the order the brands are shown.
                    // With A, B and C shown, checking C and then A stores A then C, each copied
                    // with isSelected true.
                    filterViewModel.setBrandFilters(
                        brands.filter { it.categoryId in checked }.map { it.copy(isSelected = true) }
                    )
                }
            })
        }
    }

    override fun onDestroyView() {
        list = null
        super.onDestroyView()
    }
}
