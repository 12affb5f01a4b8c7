/*
 * Shows one parent category's filter groups and their tags as a grouped list, and keeps tag
 * selection in step with a shared FilterCategoriesViewModel. After the view is created, the
 * fragment observes the view model's parent categories and keeps only those whose parentId equals
 * the parentCategoryId argument. It marks tags and categories selected from the view model's
 * selected tags, then appends each category to both the local categories list and the adapter.
 * Adapter callbacks for a tag or a whole category push additions and removals back to the view
 * model. They then replace the matching entry in categories and refresh that adapter group, so
 * categories and the adapter's groups must stay index-aligned.
 */
package com.ixdaro.ecommerce.product.category.sort_filter.filter.makeup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseFragmentViewModel
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.databinding.FragmentFilterMakeUpBinding
import com.ixdaro.ecommerce.product.category.ProductCategoryTabsFragment
import com.ixdaro.ecommerce.product.category.sort_filter.filter.categories.FilterCategoriesViewModel
import com.ixdaro.ecommerce.product.response.filter.FilterCategoryResponse
import com.ixdaro.ecommerce.product.response.filter.FilterTagResponse
import com.ixdaro.ecommerce.product.search.ProductSearchFragment

class MakeUpFragment : BaseFragmentViewModel(), MakeUpAdapter.OnChildItemSelected {

    companion object {
        /**
         * Puts both values in the arguments Bundle; these keys must match the ones read back in
         * onCreate.
         */
        fun newInstance(
            parentCategoryId: String,
            isDefaultSelection: Boolean,
        ): MakeUpFragment {
            return MakeUpFragment()
                .apply {
                    arguments = Bundle().apply {
                        putString(
                            "parent_category_id",
                            parentCategoryId
                        )
                        putBoolean("is_default_selection", isDefaultSelection)
                    }
                }
        }
    }

    /**
     * Set from the arguments in onCreate; applyFilter keeps only categories whose parentId equals
     * it.
     */
    private var parentCategoryId: String? = null
    /**
     * Stays true only until the first applyFilter pass through the default-selection branch, which
     * clears it after pushing its matched tags to the view model.
     */
    private var isDefaultSelection: Boolean = false
    private var binding: FragmentFilterMakeUpBinding? = null

    private val categoryAdapter by lazy { MakeUpAdapter(arrayListOf(), this) }

    /**
     * Mirrors the adapter's groups by position: entry i is the category shown as group i, so the
     * callbacks can replace it by index.
     */
    private val categories: MutableList<FilterCategoryResponse> = mutableListOf()

    // Shares the view model with the hosting filter screen when there is one
    private val filterViewModel: FilterCategoriesViewModel by lazy {
        // The lookup order is the great-grandparent as ProductCategoryTabsFragment, then the
        // grandparent as ProductCategoryTabsFragment, then the grandparent as
        // ProductSearchFragment, and last a view model scoped to this fragment alone. Because the
        // property is lazy, the choice is made on first access and then stays fixed.
        parentFragment?.parentFragment?.parentFragment
            ?.let {
                if (it is ProductCategoryTabsFragment) ViewModelProvider(
                    it,
                    viewModelFactory
                ).get(FilterCategoriesViewModel::class.java) else null
            } ?: parentFragment?.parentFragment
            ?.let {
                if (it is ProductCategoryTabsFragment) ViewModelProvider(
                    it,
                    viewModelFactory
                ).get(FilterCategoriesViewModel::class.java) else null
            } ?: parentFragment?.parentFragment
            ?.let {
                if (it is ProductSearchFragment) ViewModelProvider(
                    it,
                    viewModelFactory
                ).get(FilterCategoriesViewModel::class.java) else null
            } ?: ViewModelProvider(this, viewModelFactory).get(FilterCategoriesViewModel::class.java)
    }

    override fun getViewModel(): BaseViewModel = filterViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // When arguments exist but lack the key, the id falls back to an empty string; without
            // arguments it stays null.
            parentCategoryId = getString("parent_category_id", "")
            isDefaultSelection =
                getBoolean("is_default_selection", false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFilterMakeUpBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Dropping the binding stops the fragment from holding the destroyed view; the code that
        // uses binding goes through safe calls.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        loadCategories()
    }

    private fun setupRecyclerView() {
        binding?.recyclerView?.apply {
            this.layoutManager = LinearLayoutManager(context)
            adapter = categoryAdapter
            this.itemAnimator = DefaultItemAnimator()
            val dividerItemDecoration =
                DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL)
            // The !! throws if the divider drawable cannot be loaded.
            dividerItemDecoration.setDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.divider_decoration
                )!!
            )
            addItemDecoration(dividerItemDecoration)
        }
    }

    private fun loadCategories() {
        observeCategories()
    }

    private fun observeCategories() {
        // Observing with viewLifecycleOwner ties the observer to the current view, so it is
        // removed when the view is destroyed and registered again by the next onViewCreated.
        filterViewModel.parentCategories.observe(viewLifecycleOwner) {
            // Null or empty emissions are ignored, leaving the current list untouched.
            if (!it.isNullOrEmpty()) {
                // Every tag is reset to unselected, so in applyFilter selection comes only from
                // the view model's selected tags and never from the incoming data.
                val parentCategories = it.map { category ->
                    return@map category.copy(
                        tags = category.tags?.map { tag -> tag.copy(isSelected = false) }
                    )
                }
                applyFilter(parentCategories)
            }
        }
    }

    private fun applyFilter(categories: List<FilterCategoryResponse>) {
        // Only the local list is cleared here; each kept category is then appended again through
        // addCategoryItem.
        this.categories.clear()

        val filteredCategories = categories.filter { category -> category.parentId == parentCategoryId }

        val selectedFilterTags = filterViewModel.getSelectedFilterTags()
        // Inside run, this is the selected-tag list, and there are three cases: no selected tags,
        // a filter already applied, or none applied yet.
        selectedFilterTags.orEmpty().run {
            if (isNotEmpty()) {
                if (filterViewModel.isFilterApplied) {
                    val newSelectedFilterTags = mutableListOf<FilterTagResponse>()
                    filteredCategories.mapIndexed { index, filterCategoryResponse ->
                        val tags = filterCategoryResponse.tags?.map {
                            // A tag counts as selected when, with isSelected forced to true on
                            // both sides, it equals one of the view model's selected tags, so
                            // every other field must match.
                            val isSelected =
                                this.map { filterTagResponse -> filterTagResponse.copy(isSelected = true) }
                                    .contains(it.copy(isSelected = true))
                            if (isSelected) {
                                newSelectedFilterTags.add(it.copy(isSelected = true))
                            }
                            it.copy(isSelected = isSelected)
                        }
                        // all returns true for an empty list, which is why the category flag also
                        // needs a non-empty list; 3 of 3 tags selected gives a selected category,
                        // while 2 of 3 or no tags does not.
                        val isAllTagsSelected =
                            tags?.all { filterTagResponse -> filterTagResponse.isSelected }
                                ?: false
                        addCategoryItem(
                            filterCategoryResponse.copy(
                                tags = tags,
                                isSelected = isAllTagsSelected && !tags.isNullOrEmpty()
                            ), index
                        )
                    }
                } else {
                    // last() cannot fail here because the list was checked as non-empty; the most
                    // recently selected tag decides which slug a default selection matches.
                    val currentSelectedFilterNavigationSlug = last().navigationSlug
                    val selectedToUnselectedFilters = mutableListOf<FilterTagResponse>()
                    filteredCategories.mapIndexed { index, filterCategoryResponse ->
                        val tags = filterCategoryResponse.tags?.map {
                            // On a default selection only tags under the last selected slug are preselected
                            val isSelected = if (isDefaultSelection) {
                                (it.parentSlug == currentSelectedFilterNavigationSlug || it.navigationSlug == currentSelectedFilterNavigationSlug) && this.map { filterTagResponse -> filterTagResponse.name }
                                    .contains(it.name)
                            } else {
                                // Outside a default selection, matching uses the same full
                                // equality as the applied-filter branch.
                                this.map { filterTagResponse -> filterTagResponse.copy(isSelected = true) }
                                    .contains(it.copy(isSelected = true))
                            }
                            if (isSelected) {
                                selectedToUnselectedFilters.add(it.copy(isSelected = true))
                            }
                            it.copy(isSelected = isSelected)
                        }
                        val isAllTagsSelected =
                            tags?.all { filterTagResponse -> filterTagResponse.isSelected }
                                ?: false
                        addCategoryItem(
                            filterCategoryResponse.copy(
                                tags = tags,
                                isSelected = isAllTagsSelected && !tags.isNullOrEmpty()
                            ), index
                        )
                    }
                    // This runs once: the flag is cleared and the view model's selected tags are
                    // replaced by the tags matched above, so later emissions use the plain
                    // equality match.
                    if (isDefaultSelection) {
                        isDefaultSelection = false
                        filterViewModel.setFilterTags(selectedToUnselectedFilters)
                    }
                }
            } else {
                // With nothing selected, categories are shown as they arrive, their tags already
                // unselected by observeCategories.
                filteredCategories.forEachIndexed { index, filterCategoryResponse ->
                    addCategoryItem(filterCategoryResponse, index)
                }
            }
        }

    }


    /**
     * Appending to categories and to the adapter together keeps their positions equal; only the
     * first category passes true to addGroup.
     */
    private fun addCategoryItem(filterCategory: FilterCategoryResponse, index: Int) {
        categories.add(filterCategory)
        categoryAdapter.addGroup(filterCategory, index == 0)
    }

    override fun onChildSelectionChanged(
        parentItem: FilterCategoryResponse,
        filterTagResponse: FilterTagResponse
    ) {
        // The tag arrives carrying its new state, which decides whether it is added to or removed
        // from the view model.
        if (filterTagResponse.isSelected) {
            filterViewModel.addFilterTag(filterTagResponse)
        } else {
            filterViewModel.removeFilterTag(filterTagResponse)
        }

        // The parent is located by URL rather than by its position.
        val categoryIndex =
            categories.indexOfFirst { it.urlManager?.url == parentItem.urlManager?.url }

        categoryIndex.takeIf { it != -1 }?.let {
            val category = categories[it]
            // Tags are matched by name, and the incoming tag replaces the stored one.
            val tags = category.tags?.map {
                return@map if (it.name == filterTagResponse.name) {
                    filterTagResponse
                } else {
                    it
                }
            }?.toMutableList()
            val selectedItems = tags?.count { it.isSelected }

            // The category is selected when every tag is: checking the fourth of 4 tags with 3
            // already selected gives 4 == 4. All other fields are taken from parentItem.
            categories[it] = parentItem.copy(
                tags = tags,
                isSelected = selectedItems == category.tags?.size
            )
            categoryAdapter.collapseGroup(it)
            categoryAdapter.updateGroup(categories[it], true, it)
        }
    }

    override fun onParentSelectionChanged(
        filterCategoryResponse: FilterCategoryResponse,
        index: Int
    ) {
        categoryAdapter.collapseGroup(index)
        // Each tag's unselected copy is removed from the view model first, before the loop below
        // adds or removes the copy carrying the category's state.
        filterCategoryResponse.tags?.forEach {
            val unselectedFilter = it.copy(isSelected = false)
            filterViewModel.removeFilterTag(unselectedFilter)
        }
        val tags = filterCategoryResponse.tags?.map {

            // Every tag takes the category's isSelected, so selecting a parent selects all its
            // tags and clearing it clears them all.
            val selectedFilter = it.copy(isSelected = filterCategoryResponse.isSelected)
            if (filterCategoryResponse.isSelected) {
                filterViewModel.addFilterTag(selectedFilter)
            } else {
                filterViewModel.removeFilterTag(selectedFilter)
            }
            return@map selectedFilter
        }?.toMutableList()

        val updatedCategory =
            filterCategoryResponse.copy(tags = tags)

        // index must be the category's position in categories, which addCategoryItem keeps equal
        // to its adapter position.
        categories[index] = updatedCategory
        categoryAdapter.updateGroup(updatedCategory, true, index)
    }
}
