/*
 * Runs a two-step exchange flow in a bottom sheet for items of an order passed in the arguments.
 * Step 1 lists the order's returnable items; choosing one and tapping the exchange layout asks the
 * view model for similar products by that item's tag. The similar-products LiveData then either
 * confirms the exchange at once or fills a shade grid (step 2), where the chosen variant is
 * confirmed. The fragment and ExchangeProductViewModel share the selection state:
 * selectProductForExchange is the ordered item, selectedProductVariantForExchange the replacement.
 * The exchange status drives progress, toasts and dismissal.
 */
package com.ixdaro.ecommerce.product.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseBottomSheetFragmentViewModel
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.request.Status
import com.ixdaro.ecommerce.common.utility.GridSpacingItemDecoration
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.livedatautil.Resource
import com.ixdaro.ecommerce.databinding.FragmentOrderExchangeBinding
import com.ixdaro.ecommerce.product.productdetails.v2files.ShadeSelectedListener
import com.ixdaro.ecommerce.product.productdetails.v2files.ShadesAdapter
import com.ixdaro.ecommerce.v2.orderlisting.models.response.OrderListingDataResponse
import com.ixdaro.ecommerce.v2.orderlisting.models.response.OrderListingProductResponse
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import java.util.Locale
import javax.inject.Inject

class ExchangeProductFragment: BaseBottomSheetFragmentViewModel(),
    View.OnClickListener,
    ShadeSelectedListener,
    ExchangeProductItemListener {
    companion object {
        private const val BUNDLE_VENDOR_CODE = "vendorCode"
        private const val BUNDLE_EXCHANGE_PRODUCT_LIST = "bundle_exchange_product_list"
        private const val BUNDLE_ORDER_ID = "bundle_order_id"

        fun getExchangeProductListKey() =
            BUNDLE_EXCHANGE_PRODUCT_LIST

        fun getOrderIdKey() =
            BUNDLE_ORDER_ID

        fun getVendorCodeKey() = BUNDLE_VENDOR_CODE

        /**
         * Builds the fragment with its arguments; variantCode is stored under the vendor-code key
         * and later read back into vendorCode, which is passed along when fetching similar
         * products and selecting shades.
         */
        fun newInstance(
            exchangeOrder: OrderListingDataResponse,
            orderId: String,
            variantCode : String ?= null
        ): ExchangeProductFragment {
            val fragment = ExchangeProductFragment()

            val bundle = Bundle()
            bundle.putString(
                getOrderIdKey(),
                orderId
            )
            bundle.putParcelable(
                getExchangeProductListKey(),
                exchangeOrder
            )
            bundle.putString(getVendorCodeKey(), variantCode)

            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Called once an exchange succeeds, just before the sheet dismisses itself.
     */
    interface ExchangeProductDismissListener {
        fun onDismissExchange()
    }

    private val tag = ExchangeProductFragment::class.java.simpleName

    @Inject
    lateinit var imageLoader: ImageLoaderGlide

    /**
     * Six columns, shared by the shade grid's layout manager, its spacing decoration and
     * ShadesAdapter so that all three agree on the column count.
     */
    private val spanCount = 6

    private val viewModel: ExchangeProductViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ExchangeProductViewModel::class.java)
    }

    private var shadesAdapter: ShadesAdapter? = null

    private lateinit var exchangeProductAdapter: ExchangeProductAdapter

    /**
     * False while on step 1 (item list), true once the shade grid has been set up; onClick uses it
     * to decide between fetching similar products and confirming, or between dismissing and going
     * back.
     */
    private var shouldConfirmReplace = false

    private var binding: FragmentOrderExchangeBinding? = null
    private var vendorCode: String? = null
    /**
     * Must be assigned by the host before an exchange succeeds, since the success branch calls it
     * and an unset lateinit throws.
     */
    lateinit var exchangeProductDismissListener: ExchangeProductDismissListener

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        App.appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FragmentOrderExchangeBinding.inflate(inflater, container, false)
            .also {
                this.binding = it
                // The view model's texts and visibilities reach the views while the view lives.
                it.lifecycleOwner = viewLifecycleOwner
                it.setViewModel(viewModel)
            }
            .root
    }

    /**
     * Drops the binding so the fragment holds no views between onDestroyView and a new
     * onCreateView.
     */
    override fun onDestroyView() {
        this.binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: the adapter must exist before readArguments hands it the item list,
        // and observers are attached before any fetch can post a result.
        viewModel.showStep1()
        setupRecyclerViews()
        setClickListeners()
        observeViewModel()
        readArguments()
    }

    /**
     * Loads the order's returnable items into the view model and preselects the first one, so step
     * 1 always starts with an item chosen when the list is not empty.
     */
    private fun readArguments() {
        val args = requireArguments()
        args.getParcelable<OrderListingDataResponse>(BUNDLE_EXCHANGE_PRODUCT_LIST)?.let {
            viewModel.addReturnableProducts(it)
            exchangeProductAdapter.setExchangeProducts(viewModel.selectedProducts)
            //select first product
            if (viewModel.selectedProducts.size > 0 ) {
                selectExchangeProduct(0)
            }
        }
        // A missing order id becomes an empty string rather than null.
        viewModel.orderId = args.getString(BUNDLE_ORDER_ID, "")
        vendorCode = args.getString(BUNDLE_VENDOR_CODE)
    }

    private fun setClickListeners() {
        binding?.ctaNegativeText?.setOnClickListener(this)
        binding?.exchangeLayout?.setOnClickListener(this)
    }

    private fun setupAdapter() {
        exchangeProductAdapter = ExchangeProductAdapter(requireActivity(), imageLoader, this)
        binding?.productsRecyclerView?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = exchangeProductAdapter
        }
    }

    private fun observeViewModel() {
        viewModel.similarProducts
            .observe(viewLifecycleOwner, {
                handleProductResponse(it)
            })
        viewModel.exchangeStatus
            .observe(viewLifecycleOwner, {
                handleExchangeResource(it)
            })
    }

    /**
     * Handles the similar-products result. With count above zero, a first product that has neither
     * shade name nor shade label is treated as the only variant and confirmed straight away;
     * otherwise the first shade is preselected and the grid is shown. With count zero the exchange
     * is confirmed without a variant choice. Example: count 3 and the first product has shadeName
     * "Ruby" leads to the grid with position 0 selected.
     */
    private fun handleProductResponse(response: ProductResponse?) {
        response?.let {
            if (response.count!! > 0) {
                val product = response.data?.first()
                // No shade to choose from: exchange the single variant directly
                if (product?.shadeName.isNullOrEmpty() && product?.shadeLabel.isNullOrEmpty()) {
                    viewModel.selectedProductVariantForExchange = product!!
                    // The replacement variant takes the quantity and prices of the ordered item,
                    // not its own catalogue values.
                    viewModel.selectedProductVariantForExchange.quantity = viewModel.selectProductForExchange.getQuantityInt()
                    viewModel.selectedProductVariantForExchange.offerPrice = viewModel.selectProductForExchange.getOfferPriceInt()
                    viewModel.selectedProductVariantForExchange.price = viewModel.selectProductForExchange.getPriceInt()
                    // The variant's exchangeable flag gates the later confirm tap; the ordered
                    // item's sku and subType are overwritten so the request names the variant.
                    viewModel.exchangeEnabled = viewModel.selectedProductVariantForExchange.isExchangeable
                    viewModel.selectProductForExchange.sku = viewModel.selectedProductVariantForExchange.sku
                    viewModel.selectProductForExchange.subType = viewModel.selectedProductVariantForExchange.subType!!
                    viewModel.confirmExchangeRequest()
                    return
                }
                onShadeSelected(0, product!!.slug ?: "", product.shadeLabelOrCms!!, false, vendorCode)
                setupShades(response.data)
            } else {
                viewModel.confirmExchangeRequest()
            }
        }
    }

    /**
     * LOADING shows progress; SUCCESS and ERROR both hide it. A successful result with empty data
     * logs the success event and shows the localized default message; non-empty data is shown as
     * is. Only SUCCESS notifies the listener and closes the sheet.
     */
    private fun handleExchangeResource(resource: Resource<String>?) {
        resource?.let {
            when (it.status) {
                Status.LOADING -> showProgressBar()
                Status.SUCCESS -> {
                    hideProgressBar()
                    val data = if (it.data.isNullOrEmpty()){
                        viewModel.logProductExchangeSuccess()
                        sharedPreferencesManager.getLocalizedString(
                            "exchangeProductSuccessMsg",
                            R.string.exchange_product_success_msg
                        )
                    } else{
                        it.data!!
                    }
                    showToast(data)
                    exchangeProductDismissListener.onDismissExchange()
                    dismiss()
                }
                Status.ERROR -> {
                    hideProgressBar()
                    it.message?.let {
                        showToast(it)
                    }
                }
                else -> {}
            }
        }
    }

    private fun setupRecyclerViews() {
        setupAdapter()
        setupShadesGrid()
    }

    /**
     * Fixed-size, non-nested-scrolling grid so it sizes inside the sheet's own scroll; the 1sdp
     * spacing decoration is added once here, not on each new adapter.
     */
    private fun setupShadesGrid() {
        binding?.productVariantsRecyclerView?.apply {
            layoutManager =
                GridLayoutManager(requireContext(), spanCount)
            addItemDecoration(
                GridSpacingItemDecoration(
                    spanCount,
                    resources.getDimension(R.dimen._1sdp).toInt(),
                    true
                )
            )
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
        }
    }

    /**
     * A null list leaves the screen unchanged; an empty list falls back to step 1. A non-empty
     * list gets a new ShadesAdapter with 8sdp spacing, switches to step 2 and shows the first
     * product's label in upper case with the default locale, or an empty text if it has no label.
     */
    private fun setupShades(products: ArrayList<Product>?) {
        products ?: return
        if (products.isEmpty()) {
            viewModel.showStep1()
        } else {
            val itemDecoration =
                requireActivity().resources?.getDimension(R.dimen._8sdp)?.toInt() ?: 0
            shadesAdapter =
                ShadesAdapter(
                    products,
                    emptyList(),
                    this,
                    imageLoader,
                    itemDecoration,
                    spanCount,
                    sharedPreferencesManager
                )
            binding?.productVariantsRecyclerView?.adapter = shadesAdapter
            viewModel.showStep2()
            viewModel.infoText.value = products.first().shadeLabelOrCms?.uppercase(Locale.getDefault()) ?: ""
        }
        shouldConfirmReplace = true

    }

    /**
     * Reads the variant at position from the current similar-products data, so position must index
     * that same list; it copies the ordered item's quantity and prices onto the variant and
     * mirrors its sku and subType back, as in the single-variant path.
     */
    override fun onShadeSelected(
        position: Int,
        slug: String,
        label: String,
        isSelected: Boolean,
        productTag: String?
    ) {
        // The info text always follows the tapped shade's label, even if no product list is
        // present.
        viewModel.infoText.value = label.uppercase(Locale.getDefault())
        viewModel.similarProducts.value?.data?.let{ products ->
            viewModel.selectedProductVariantForExchange = products[position]
            viewModel.selectedProductVariantForExchange.quantity = viewModel.selectProductForExchange.getQuantityInt()
            viewModel.selectedProductVariantForExchange.offerPrice = viewModel.selectProductForExchange.getOfferPriceInt()
            viewModel.selectedProductVariantForExchange.price = viewModel.selectProductForExchange.getPriceInt()
            viewModel.exchangeEnabled = viewModel.selectedProductVariantForExchange.isExchangeable
            viewModel.selectProductForExchange.sku = viewModel.selectedProductVariantForExchange.sku
            viewModel.selectProductForExchange.subType = viewModel.selectedProductVariantForExchange.subType!!
        }
    }

    /**
     * On step 1 the exchange tap fetches similar products only when the chosen item has a
     * non-empty tag; on step 2 it confirms only if the chosen variant is exchangeable, else it
     * shows the localized out-of-stock message.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.cnstrntlytExchangeProduct -> {
                if (!shouldConfirmReplace) {
                    if (viewModel.selectedProductTag.isNotEmpty()) {
                        viewModel.logSelectedProductForReplace()
                        viewModel.fetchSimilarProducts(viewModel.selectedProductTag,"", vendorCode)
                    }
                } else {
                    if (viewModel.exchangeEnabled){
                        viewModel.logSelectedProductVariantForReplace()
                        viewModel.confirmExchangeRequest()
                    }else{
                        showToast(
                            sharedPreferencesManager.getLocalizedString(
                                "exchangeProductOOSMsg",
                                R.string.exchange_product_oos_msg
                            )
                        )
                    }
                }
            }
            // The negative button closes the sheet on step 1 but on step 2 returns to the item
            // list and resets the flag, so the next exchange tap fetches again.
            binding?.ctaNegativeText?.id -> {
                if (!shouldConfirmReplace) {
                    dismiss()
                } else {
                    shouldConfirmReplace = false
                    viewModel.showStep1()
                }
            }
        }
    }

    /**
     * Marks only the item at position for exchange and clears the mark on all others, so the list
     * shows a single selection; e.g. position 1 of three items leaves marks false, true, false.
     * The item's type becomes its subType and its tag, or an empty string, is kept for the
     * similar-products fetch.
     */
    override fun selectExchangeProduct(position: Int) {
        viewModel.selectedProducts.forEachIndexed { index, orderListingProductResponse ->
            orderListingProductResponse.isMarkedForExchange = index == position
        }
        viewModel.selectProductForExchange = viewModel.selectedProducts[position]
        viewModel.selectProductForExchange.subType = viewModel.selectProductForExchange.type!!
        viewModel.selectedProductTag = viewModel.selectProductForExchange.productTag ?: ""
        // A full refresh, since every item's mark may have changed.
        exchangeProductAdapter.notifyDataSetChanged()
    }
}
