/*
 * A bottom sheet for choosing products: typing in the name field runs a debounced search through
 * the view model, and each successful result is shown as a drop-down whose chosen entry is added
 * to the view model's selected products. The selected list flows back into a wrapping row list,
 * whose adapter callback removes items, and into whether the add action is clickable and which
 * color it uses. Pressing add hands the current selection to the interactor read from the
 * arguments and dismisses the sheet. Products chosen earlier can be passed through newInstance and
 * are restored into the view model in onCreate.
 */
package com.g3.community_ui.screen.productbottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.product.ProductResponse
import com.g3.community_core.viewmodel.ProductBottomSheetVM
import com.g3.community_ui.R
import com.g3.community_ui.databinding.FragmentProductBottomSheetBinding
import com.g3.community_ui.screen.base.BaseBottomSheetDialogFragment
import com.g3.community_ui.util.extension.addTextChangedCallback
import com.g3.community_ui.util.extension.debounce
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.flow.collectLatest

class ProductBottomSheetFragment : BaseBottomSheetDialogFragment(), SelectedProductInteractor {

    private var interactor: ProductBottomSheetInteractor? = null
    private var binding: FragmentProductBottomSheetBinding? = null
    private val viewModel: ProductBottomSheetVM by lazy {
        ViewModelProvider(this, viewModelFactory)[ProductBottomSheetVM::class.java]
    }
    private var selectedProductAdapter: SelectedProductAdapter? = null

    /**
     * Created on first access and then cached, with this fragment as the
     * SelectedProductInteractor, so adapter callbacks reach onProductSelected.
     */
    private val adapter: SelectedProductAdapter
        get() = selectedProductAdapter ?: SelectedProductAdapter(this).also {
            selectedProductAdapter = it
        }

    /**
     * Forces the sheet fully open. If the container view is not found, nothing changes.
     */
    private fun BottomSheetDialog.expandBottomSheet() {
        findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.let {
            BottomSheetBehavior.from(it).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    /**
     * Each call builds a new adapter that replaces the previous one. Picking an entry closes the
     * list and adds the product, and a null entry is ignored. Passing an empty list clears the
     * suggestions.
     */
    private fun showProductDropDown(products: List<ProductResponse?>) {
        val dropDownAdapter = ProductDropDownAdapter(requireContext(), products) {
            it?.let {
                binding?.etProductName?.dismissDropDown()
                viewModel.addSelectedProduct(it)
            }
        }
        binding?.etProductName?.setAdapter(dropDownAdapter)
        binding?.etProductName?.showDropDown()
    }

    private fun observeAddedProducts() {
        // Collection is tied to the view lifecycle and resumes only while started. collectLatest
        // drops unfinished handling when a newer list arrives.
        viewLifecycleScope.launchWhenStarted {
            viewModel.selectedProducts.collectLatest { products ->
                adapter.submitList(products)
                // For example, one selected product makes the add action clickable in the accent
                // color, and an empty list makes it unclickable in text_color_3.
                val newTextColor = if (products.isNotEmpty()) {
                    binding?.tvAddProducts?.isClickable = true
                    R.color.g3_community_accent_color
                } else {
                    binding?.tvAddProducts?.isClickable = false
                    R.color.text_color_3
                }
                binding?.tvAddProducts?.setTextColor(ContextCompat.getColor(requireContext(), newTextColor))
            }
        }
    }

    private fun observeSearchProducts() {
        viewLifecycleScope.launchWhenStarted {
            // Only Success changes the UI. Loading, Error and InitialState have no effect, and
            // null data becomes an empty drop-down.
            viewModel.searchResult.collectLatest {
                when (it) {
                    is NetworkResult.Loading -> {
                    }

                    is NetworkResult.Success -> {
                        showProductDropDown(it.data.orEmpty())
                    }

                    is NetworkResult.Error -> {
                    }

                    is NetworkResult.InitialState -> {
                    }
                }
            }
        }
    }

    private fun setupUI() {
        binding?.apply {
            val layoutManager = FlexboxLayoutManager(context).apply {
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.FLEX_START
            }
            rvProducts.layoutManager = layoutManager
            rvProducts.adapter = adapter

            val resultAdapter = ArrayAdapter<String>(requireContext(), R.layout.item_product_dropdown, listOf())
            // Search calls go through debounce on the view model's scope rather than running on
            // every text change.
            val performSearch = debounce(viewModel.viewModelScope, viewModel::getSearchProductResult)

            // Clearing the text makes the text callback below see a blank name.
            tlProductName.setEndIconOnClickListener {
                etProductName.setText("")
            }

            // Blank text clears the drop-down instead of starting a search.
            etProductName.addTextChangedCallback { productName ->
                if (productName.isNotBlank()) {
                    performSearch(productName)
                } else {
                    showProductDropDown(listOf())
                }
            }
            // The state flow's value is read at click time, so the interactor gets the selection
            // as it stands then. dismissAllowingStateLoss still dismisses if state has already
            // been saved.
            tvAddProducts.setOnClickListener {
                interactor?.onProductsSelected(viewModel.selectedProducts.value)
                this@ProductBottomSheetFragment.dismissAllowingStateLoss()
            }
        }
    }

    private fun setupObservers() {
        observeSearchProducts()
        observeAddedProducts()
    }

    companion object {
        @JvmStatic
        fun newInstance(
            productBottomSheetInteractor: ProductBottomSheetInteractor,
            listOfSelectProduct : List<ProductResponse>
        ) = ProductBottomSheetFragment().apply {
            // These keys must match the ones read in onCreate.
            arguments = Bundle().apply {
                putParcelable(
                    "productBottomSheetInteractor", productBottomSheetInteractor
                )
                putParcelableArray("selectedProducts", listOfSelectProduct.toTypedArray())
            }
        }
    }

    override fun onProductSelected(productResponse: ProductResponse) {
        viewModel.removeSelectedProduct(productResponse)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.ThemeOverlay_App_BottomSheetDialog)
        arguments?.let {
            interactor = it.getParcelable("productBottomSheetInteractor")
            try {
                // The safe cast yields null if the array is not of this type, and any throwable is
                // swallowed. A missing or empty array leaves the view model's selection as it is.
                val prevSelected = it.getParcelableArray("selectedProducts") as? Array<ProductResponse>
                if(!prevSelected.isNullOrEmpty()) {
                    viewModel.setSelectedProduct(prevSelected.toList())
                }
            } catch(_ : Throwable) { }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Expansion waits for show because the sheet container is looked up inside the shown
        // dialog.
        dialog.setOnShowListener {
            (it as BottomSheetDialog).expandBottomSheet()
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentProductBottomSheetBinding.inflate(inflater, container, false).apply {
            etProductName.requestFocus()
        }
        return binding?.root
    }

    override fun onDestroyView() {
        // Cleared so the destroyed view is not held. Later binding?. calls do nothing.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list, drop-down and listeners are set up first, then the view model flows are
        // collected.
        setupUI()
        setupObservers()
    }
}
