/*
 * Shows filter categories in a vertical list and reports the user's choice to a listener held in
 * the companion object. The view model comes from an enclosing tabs or search fragment when one
 * exists, so its parentCategories feed is shared with that host. onActivityCreated builds the
 * adapter and then starts observing. Each non-empty emission rebuilds the list: every entry gets
 * the category type, the first is selected, and price and (optionally) brand entries follow.
 * newInstance must run before any callback fires, because the listener is a lateinit static.
 */
package com.ixdaro.ecommerce.product.category.sort_filter.filter.categories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseFragmentViewModel
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.databinding.FilterCategoriesFragmentBinding
import com.ixdaro.ecommerce.product.category.ProductCategoryTabsFragment
import com.ixdaro.ecommerce.product.response.filter.FilterCategoryResponse
import com.ixdaro.ecommerce.product.response.filter.FilterCategoryType
import com.ixdaro.ecommerce.product.search.ProductSearchFragment
import com.ixdaro.ecommerce.v2.cart.models.CmsResponse
import com.ixdaro.ecommerce.v2.cart.models.ContentResponse

class FilterCategoriesFragment: BaseFragmentViewModel(),
    FilterCategoryAdapter.Interaction {

    /**
     * shouldExpand is true when the call comes from onCategorySelected and false when it comes
     * from onCategoryClick.
     */
    interface Interaction {
        fun onFilterChanged(position: Int, item: FilterCategoryResponse, shouldExpand: Boolean)
    }

    companion object {
        /**
         * Static, so every instance shares one listener and the latest newInstance call replaces
         * it. Reading it before any newInstance call throws UninitializedPropertyAccessException.
         */
        lateinit var interfaceCategory : Interaction
        fun newInstance(interfaceCategory: Interaction): FilterCategoriesFragment {
            this.interfaceCategory = interfaceCategory
            return FilterCategoriesFragment()
        }
    }

    /**
     * Working list the adapter renders; it is rebuilt on each non-empty emission and edited in
     * place by onCategoryClick.
     */
    private var categories: MutableList<FilterCategoryResponse> = arrayListOf()

    /**
     * Null outside the view's lifetime, so all view access goes through safe calls.
     */
    private var binding: FilterCategoriesFragmentBinding? = null
    private var adapter: FilterCategoryAdapter? = null

    /**
     * Synthetic entry carrying only a localized label, typed BRAND_FILTER so it can be told apart
     * from real categories.
     */
    private fun createBrandFilterCategory(): FilterCategoryResponse{
        return FilterCategoryResponse(
            cms = listOf(
                CmsResponse(
                    ContentResponse(
                        name = sharedPreferencesManager.getLocalizedString("brands", R.string.brands)
                    )
                )
            ),
            filterCategoryType = FilterCategoryType.BRAND_FILTER
        )
    }

    // The view model is shared with the closest hosting tabs or search fragment, if any
    private val _viewModel by lazy {
        // The great-grandparent is checked first, so when tabs fragments exist at both levels the
        // outer one owns the view model. ViewModelProvider returns the same instance for the same
        // owner and class, which is what makes the data shared.
        val parentListFragment = this.parentFragment?.parentFragment?.parentFragment as? ProductCategoryTabsFragment
        val parentFragment = this.parentFragment?.parentFragment as? ProductCategoryTabsFragment
        val productSearchParentFragment = this.parentFragment?.parentFragment as? ProductSearchFragment

        when {
            parentListFragment != null -> ViewModelProvider(parentListFragment, viewModelFactory).get(FilterCategoriesViewModel::class.java)
            parentFragment != null -> ViewModelProvider(parentFragment, viewModelFactory).get(FilterCategoriesViewModel::class.java)
            productSearchParentFragment != null -> ViewModelProvider(productSearchParentFragment, viewModelFactory).get(FilterCategoriesViewModel::class.java)
            else -> ViewModelProvider(this, viewModelFactory).get(FilterCategoriesViewModel::class.java)
        }
    }

    override fun getViewModel(): BaseViewModel {
        return _viewModel
    }

    private fun setupRecyclerView(){
        binding?.rvCategories?.let {
            adapter = FilterCategoryAdapter(this, it.context)

            val dividerItemDecoration = DividerItemDecoration(it.context, DividerItemDecoration.HORIZONTAL)

            // Both non-null assertions throw if the context or the drawable is missing.
            dividerItemDecoration.setDrawable(
                ContextCompat.getDrawable(
                    it.context!!,
                    R.drawable.divider_decoration
                )!!
            )
            it.addItemDecoration(dividerItemDecoration)
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
            it.itemAnimator = DefaultItemAnimator()
        }
    }

    private fun observeCategories(){
        // viewLifecycleOwner ties the observation to the current view. LiveData also delivers any
        // value it already holds as soon as observe is called.
        _viewModel.parentCategories.observe(viewLifecycleOwner, Observer {
            updateCategories(it)
        })
    }

    /**
     * Null or empty emissions are ignored and the previous list stays on screen. For example, [A,
     * B] becomes [A selected, B, Price], plus Brands when the flag is set.
     */
    private fun updateCategories(newCategories: List<FilterCategoryResponse>?){
        newCategories?.let { list ->
            if (list.isNotEmpty()) {
                categories.clear()
                // Copies are stored, so the objects inside the view model keep their own
                // isSelected and type.
                categories.addAll(list.mapIndexed { index, filterCategoryResponse ->
                    if (index == 0) {
                        filterCategoryResponse.copy(
                            isSelected = true,
                            filterCategoryType = FilterCategoryType.CATEGORY_FILTER
                        )
                    } else {
                        filterCategoryResponse.copy(
                            isSelected = false,
                            filterCategoryType = FilterCategoryType.CATEGORY_FILTER
                        )
                    }
                })
                // The price entry is always added after the categories.
                categories.add(
                    FilterCategoryResponse(
                        cms = listOf(
                            CmsResponse(
                                ContentResponse(
                                    name = sharedPreferencesManager.getLocalizedString("price", R.string.price)
                                )
                            )
                        ),
                        filterCategoryType = FilterCategoryType.PRICE_FILTER
                    )
                )
                // The brand entry is added only when the flag is exactly true; a null tag or a
                // null flag skips it.
                if(_viewModel.plpBrandsTag?.shouldShowTab == true){
                    categories.add(createBrandFilterCategory())
                }
                adapter?.setItems(categories)
            }
        }
    }

    /**
     * Forwards with shouldExpand = true and leaves the local selection unchanged.
     */
    override fun onCategorySelected(position: Int, item: FilterCategoryResponse) {
        interfaceCategory.onFilterChanged(position, item, true)
    }

    override fun onCategoryClick(position: Int, item: FilterCategoryResponse) {
        // Afterwards only the entry at position is selected, and it is replaced by the passed
        // item. For example, position 2 in [A*, B, Price] gives [A, B, Price*]. A position outside
        // the list leaves nothing selected.
        categories.forEachIndexed { index, filterCategoryResponse ->
            if(index == position){
                categories[index] = item.copy(isSelected = true)
            }else{
                categories[index] = filterCategoryResponse.copy(isSelected = false)
            }
        }
        adapter?.setItems(categories)
        // The host is notified only after the local list shows the new selection.
        interfaceCategory.onFilterChanged(position, item, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The adapter must exist before observing, because a value delivered immediately calls
        // setItems on it.
        setupRecyclerView()
        observeCategories()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FilterCategoriesFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Dropping the binding keeps the destroyed view from being held while the fragment itself
        // lives on.
        binding = null
        super.onDestroyView()
    }
}
