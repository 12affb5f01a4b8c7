/*
 * Shows a bottom sheet of product filters for a collection, backed by a CollectionDetailsViewModel
 * that is shared with the parent fragment when there is one. show() wraps the filter list into the
 * arguments, and the sheet unwraps it once its view exists. The chip list shows whatever the view
 * model's filteredProducts flow emits, and tapping a chip adds that product to the view model's
 * temporary filters. Apply, clear all and close each finish through dismissSheet, which resets the
 * filtered products before closing the dialog.
 */
package com.ixdaro.ecommerce.product.collection

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseBottomSheetDialogFragment
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.customview.setDebouncedClickListener
import com.ixdaro.ecommerce.common.utility.hideKeyboard
import com.ixdaro.ecommerce.databinding.FragmentCollectionFiltersBottomSheetBinding
import com.ixdaro.ecommerce.product.collection.adapters.CollectionCategoryAdapter
import com.ixdaro.ecommerce.product.collection.viewmodel.CollectionDetailsViewModel
import com.ixdaro.ecommerce.v2.product.models.Product
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.parceler.Parcels

class CollectionFiltersBottomSheetFragment : BaseBottomSheetDialogFragment() {
    lateinit var binding: FragmentCollectionFiltersBottomSheetBinding
    /**
     * Emptied by clearViews, which runs from onDestroyView.
     */
    var viewCache: MutableMap<Int, View> = LinkedHashMap()
    private var filters: List<Product>? = emptyList()
    /**
     * Scoping to the parent fragment gives the sheet and its host the same view model instance, so
     * filter changes made here reach the host. With no parent, the sheet gets its own instance.
     */
    private val collectionDetailsViewModel by lazy {
        when {
            parentFragment != null ->
                ViewModelProvider(parentFragment!!, viewModelFactory)[CollectionDetailsViewModel::class.java]
            else ->
                ViewModelProvider(this, viewModelFactory)[CollectionDetailsViewModel::class.java]
        }
    }
    /**
     * A chip click hands its product to notifyProductSelected, and the second callback does
     * nothing.
     */
    private val collectionCategoryAdapter: CollectionCategoryAdapter by lazy {
        CollectionCategoryAdapter(
            { notifyProductSelected(it) },
            {},
            true,
            sharedPreferencesManager
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the next lines, because the first read of the lazy view model
        // uses viewModelFactory.
        App.appComponent.inject(this)
        setStyle(STYLE_NORMAL, R.style.FilterCustomBottomSheetDialogTheme)
        // Seeds the temporary filters each time a new sheet instance is created.
        collectionDetailsViewModel.setTempAppliedFilters()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_collection_filters_bottom_sheet,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadFilters()
        setMLStrings()
        setupRecyclerView()
        setupTempFilteredFlowObserver()
    }

    override fun clearViews() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    private fun loadFilters() {
        arguments?.let {
            // Reads back the Parceler wrapper that show() stored under the same key.
            filters = Parcels.unwrap(it.getParcelable<Parcelable>("filters"))
        }
    }

    private fun notifyProductSelected(product: Product) {
        collectionDetailsViewModel.addToTempAppliedFilters(product)
    }

    private fun setMLStrings() {
        binding.run {
            applyFilterText.text = getLocalizedString("applyFilters", R.string.apply_filters)
            clearAllFilterText.text = getLocalizedString("clearAll", R.string.clear_all)
            // Clearing acts on the view model and closes the sheet without applying the temporary
            // selection.
            clearAllFilterText.setDebouncedClickListener {
                collectionDetailsViewModel.clearFilters()
                dismissSheet()
            }
            closeText.text = getLocalizedString("close", R.string.close)
            closeText.setDebouncedClickListener {
                dismissSheet()
            }
            applyFilterButton.text = getLocalizedString("apply", R.string.apply)
            applyFilterButton.setDebouncedClickListener {
                // Commits the temporary selection before the sheet closes.
                collectionDetailsViewModel.applyFilterFromBottomSheet()
                dismissSheet()
            }
        }
    }

    private fun setupRecyclerView() {
        binding.filtersRecycler.run {
            layoutManager = FlexboxLayoutManager(context).apply {
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.FLEX_START
            }
            adapter = collectionCategoryAdapter
        }
    }

    private fun setupTempFilteredFlowObserver() {
        // Each emitted list replaces the chip list through submitList. The collection runs in the
        // fragment's lifecycleScope.
        collectionDetailsViewModel.filteredProducts.onEach {
            collectionCategoryAdapter.submitList(it)
        }.launchIn(lifecycleScope)
    }

    private fun dismissSheet() {
        // The keyboard is hidden only while the fragment still has both a context and a view.
        if (context != null && view != null) {
            context?.let {
                hideKeyboard(it, view!!)
            }
        }
        // Runs for apply, clear all and close alike, so every path out of the sheet resets the
        // filtered products.
        collectionDetailsViewModel.resetFilteredProducts()
        dialog?.dismiss()
    }

    companion object {
        @JvmStatic
        fun show(supportFragmentManager: FragmentManager, filters: List<Product>?) {
            val bundle = Bundle()
            // The list may be null, and Parceler wraps it either way.
            bundle.putParcelable("filters", Parcels.wrap(filters))
            val fragment = CollectionFiltersBottomSheetFragment()
            fragment.arguments = bundle
            // The fragment is not yet added at this point, so the tag passed here is its unset
            // tag.
            fragment.show(supportFragmentManager, fragment.tag)
        }
    }
}
