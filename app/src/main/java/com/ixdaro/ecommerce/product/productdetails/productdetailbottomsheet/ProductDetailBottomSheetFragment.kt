/*
 * Shows one product inside a bottom sheet and lets the user pick among its shades. newInstance
 * packs every input into the arguments Bundle, and onCreate unpacks it and asks the view model to
 * load the product by slug or by id. Two LiveData observers, attached in onViewCreated, drive the
 * UI. A product result renders the product, records its id, may start a shade fetch, and reports
 * to the parent FrequentlyBoughtProductBottomSheetFragment. A shade result fills the shade list,
 * which calls back into onShadeSelected. The binding exists only between onCreateView and
 * onDestroyView, so every view access uses safe calls.
 */
package com.ixdaro.ecommerce.product.productdetails.productdetailbottomsheet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.ixdaro.android.shared.utility.showToast
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.analytics.WebEngageAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.analytics.clevertap.ClevertapAnalytics
import com.ixdaro.ecommerce.common.analytics.clevertap.PrepareAnalyticsMap
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.isClevertapEnabled
import com.ixdaro.ecommerce.databinding.FragmentBottomSheetProductDetailBinding
import com.ixdaro.ecommerce.product.blogsearch.BlogSearchActivity
import com.ixdaro.ecommerce.product.cart2.CartFragment
import com.ixdaro.ecommerce.product.productdetails.SearchTagsListener
import com.ixdaro.ecommerce.product.productdetails.frequentlyboughtshadeselection.FrequentlyBoughtProductBottomSheetFragment
import com.ixdaro.ecommerce.product.productdetails.frequentlyboughtshadeselection.MiniPDPCalledFrom
import com.ixdaro.ecommerce.product.productdetails.v2files.ShadeSelectedListener
import com.ixdaro.ecommerce.product.search.SEARCH_CATEGORY
import com.ixdaro.ecommerce.v2.findImageUrl
import com.ixdaro.ecommerce.v2.product.models.CategoryType
import com.ixdaro.ecommerce.v2.product.models.ImageSize
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import javax.inject.Inject

/**
 * Registers itself as the shade list's ShadeSelectedListener and as the search tag view's
 * SearchTagsListener, so both views report clicks back to this fragment.
 */
class ProductDetailBottomSheetFragment : BaseFragmentCustomer(), ShadeSelectedListener,
    SearchTagsListener {

    /**
     * Holds either a slug or a product id; isProductId decides which view model lookup onCreate
     * uses.
     */
    private var productSlug: String? = null
    private var vendorCode: String? = null
    /**
     * Starts with the ids passed in and gains the loaded product's id once; its size later decides
     * whether first-view analytics fire.
     */
    private val productIds = mutableListOf<String>()
    /**
     * Built on first access rather than at construction; the first access is in onCreate.
     */
    private val viewModel: ProductDetailBottomSheetViewModel by lazy{
        ViewModelProvider(
            this,
            viewModelFactory
        ).get(ProductDetailBottomSheetViewModel::class.java)
    }
    private var isComboProduct = false
    /**
     * Position forwarded to the parent's onProductLoaded or setComboShadeAt; -1 when the arguments
     * carry none.
     */
    private var productIndex = -1
    private var isProductId = false
    /**
     * When false, the product response is not drawn and the shade response is rendered as the
     * product instead.
     */
    private var shouldShowMainProduct = true
    private var uiType: String? = null
    // Shown in place of the discounted price (e.g. "Free" for a contest reward), when given.
    private var discountedLabel: String? = null
    /**
     * Stays null unless the arguments contain the key, so an absent price is not confused with
     * 0.0.
     */
    private var offerPrice: Double? = null
    private var calledFrom: MiniPDPCalledFrom? = null
    /**
     * Consulted only when calledFrom is one of the two upsell origins; for any other origin shades
     * are fetched regardless.
     */
    private var allowShadeSelection = false
    /**
     * Set on the first product load and reused when a later shade selection calls
     * trackMiniPdpView.
     */
    private var parentCategory: String? = null
    private var childCategory: String? = null

    @Inject
    lateinit var imageLoaderGlide : ImageLoaderGlide

    /**
     * Set only on this instance, not in the arguments, so a fragment recreated from saved state
     * starts with it null.
     */
    private var heightListener: BottomSheetHeightListener? = null

    /**
     * Non-null only while the view exists.
     */
    private var binding: FragmentBottomSheetProductDetailBinding? = null

    companion object {
        /**
         * Key names here must match the reads in onCreate and the later arguments lookups of
         * widgetTitle, collectionName and the ds variant keys. offerPrice is stored only when
         * non-null, so that containsKey can tell "not given" apart from a value.
         */
        fun newInstance(
            productSlug: String,
            listOfProductId: List<String>,
            isComboProduct: Boolean,
            productIndex: Int,
            comboProductSlug: String? = null,
            isProductId: Boolean = false,
            shouldShowMainProduct: Boolean = true,
            uiType: String? = null,
            offerPrice: Double? = null,
            vendorCode: String? = null,
            listener : BottomSheetHeightListener? = null,
            calledFrom: MiniPDPCalledFrom? = null,
            collectionName: String? = null,
            allowShadeSelection: Boolean = false,
            widgetTitle: String? = null,
            dsVariantKey: String? = null,
            dsVariantValue: String? = null,
            discountedLabel: String? = null
        ): ProductDetailBottomSheetFragment {
            return ProductDetailBottomSheetFragment().apply {
                this.heightListener = listener
                arguments = Bundle().apply {
                    putString("productSlug", productSlug)
                    putString("vendorCode", vendorCode)
                    // Copied into an ArrayList because putStringArrayList accepts only that type.
                    val list = ArrayList<String>()
                    list.addAll(listOfProductId)
                    putStringArrayList("listOfProductId", list)
                    putBoolean("isComboProduct", isComboProduct)
                    putString("comboProductId", comboProductSlug)
                    putInt("productIndex", productIndex)
                    putBoolean("isProductId", isProductId)
                    putBoolean("shouldShowMainProduct", shouldShowMainProduct)
                    putString("uiType", uiType)
                    putString("discountedLabel", discountedLabel)
                    offerPrice?.let { putDouble("offerPrice", it) }
                    putParcelable("calledFrom", calledFrom)
                    putString("collectionName", collectionName)
                    putBoolean("allowShadeSelection", allowShadeSelection)
                    putString("widgetTitle", widgetTitle)
                    putString("dsVariantKey", dsVariantKey)
                    putString("dsVariantValue", dsVariantValue)
                }
            }
        }
    }

    /**
     * Builds the product-view event map for the first product of the response and sends it to
     * WebEngage, and also to Clevertap when that is enabled.
     */
    private fun trackMiniPdpView(dataItem: ProductResponse) {
        val dataProduct = dataItem.firstProduct
        val price = IxdaRoUtility.paiseToRupees(dataProduct?.price ?: 0)
        // True when mrp is non-zero and the offer price differs from it; e.g. mrp 50000 and
        // offerPrice 40000 gives true, while equal values give false.
        val discount = if (dataProduct?.mrp != 0 && dataProduct?.offerPrice != dataProduct?.mrp) {
            true
        } else {
            IxdaRoUtility.paiseToRupees(dataProduct?.offerPrice ?: 0)
            false
        }
        // Tags the event source as "Mini PDP" and attaches the category values captured on the
        // first load, which are null if that load has not happened yet.
        val map = PrepareAnalyticsMap.prepareProductViewProperties(
            dataProduct?.sku,
            dataProduct?.slug,
            discount,
            dataProduct?.isInStock ?: false,
            dataItem.isBeauty(),
            "Mini PDP",
            dataItem,
            0.0 ,
            dataProduct?.assets.findImageUrl(ImageSize.Img1200x1200),
            null,
            parentCategory,
            childCategory
        )
        WebEngageAnalytics.trackProductViewed(map)
        // Clevertap receives the same map only when isClevertapEnabled returns a non-null value.
        isClevertapEnabled()?.let {
            ClevertapAnalytics.trackProductViewed(map)
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs before onCreate, so imageLoaderGlide is set before any observer can use
        // it.
        App.appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            isComboProduct = it.getBoolean("isComboProduct", false)
            productSlug = it.getString("productSlug")
            vendorCode = it.getString("vendorCode")
            val productIds: ArrayList<String>? = it.getStringArrayList("listOfProductId")
            // An empty or missing list leaves productIds unchanged instead of clearing it.
            if (!productIds.isNullOrEmpty()){
                this.productIds(productIds)
            }
            if (it.containsKey("comboProductId"))
                it.getString("comboProductId")
            productIndex = it.getInt("productIndex", -1)
            isProductId = it.getBoolean("isProductId", false)
            shouldShowMainProduct = it.getBoolean("shouldShowMainProduct", true)
            uiType = it.getString("uiType")
            discountedLabel = it.getString("discountedLabel")
            // Reads the double only when the key exists; getDouble would otherwise return 0.0.
            if (it.containsKey("offerPrice"))
                offerPrice = it.getDouble("offerPrice")
            calledFrom = it.getParcelable("calledFrom")
            allowShadeSelection = it.getBoolean("allowShadeSelection", false)
        }
        // A null or blank slug starts no fetch, so neither observer receives data.
        if (!productSlug.isNullOrBlank()) {
            if (!isProductId) {
                viewModel.fetchProductDetailBySlug(productSlug ?: "", vendorCode)
            } else {
                viewModel.fetchProductDetailById(productSlug ?: "", vendorCode)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBottomSheetProductDetailBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Clears the custom view's own binding reference before the fragment drops its binding.
        binding?.bottomSheetView?.binding = null
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Re-registers with the parent sheet on every resume, so the parent's reference follows
        // the fragment currently in front.
        if (parentFragment is FrequentlyBoughtProductBottomSheetFragment){
            (parentFragment as FrequentlyBoughtProductBottomSheetFragment).setProductDetailPage(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers use viewLifecycleOwner, so they stop at onDestroyView, and LiveData redelivers
        // the latest value when a new view attaches.
        observeViewModels()
    }

    private fun shouldShowSearchTags(searchTags: List<String>): Boolean {
        // All three conditions must hold: the remote config flag is on, at least one tag exists,
        // and the sheet is not hosted under the cart.
        return firebaseRemoteConfig.isShowSearchTagsOnMiniPdp() && searchTags.isNotEmpty() && !isParentCart()
    }

    private fun showSearchTags(searchTags: List<String>) {
        if (shouldShowSearchTags(searchTags)) binding?.bottomSheetView?.setupSearchTags(this, searchTags) else binding?.bottomSheetView?.hideSearchTags()

    }

    /**
     * Opens a product search for the tapped tag, scoped to this fragment's vendorCode and the
     * tag's category.
     */
    override fun onSearchTagClicked(searchTag: String, category: String?) {
        startActivity(
            BlogSearchActivity.createIntent(
                requireContext(),
                type = SEARCH_CATEGORY.PRODUCTS,
                searchQuery = searchTag,
                vendorCode = vendorCode,
                searchTagType = category
            )
        )
    }

    fun resetSelection() {
    }

    /**
     * Replaces the contents in place, so references to productIds keep pointing at the same list.
     */
    private fun productIds(productIds: MutableList<String>) {
        this.productIds.clear()
        this.productIds.addAll(productIds)
    }

    override fun onShadeSelected(
        comboProductIndex: Int,
        shadeSlug: String,
        shadeLabel: String,
        isWSValue: Boolean,
        shadeAdditionalInfo: String?
    ) {
        // Works from the cached shade response and returns quietly if there is none or it carries
        // no data.
        val result = viewModel.shadesData.value ?: return
        val productResponse = result.data ?: return
        val products = productResponse.products
        // An out-of-range index yields an empty list rather than an exception; e.g. index 5
        // against three shades renders an empty response.
        val comboProducts = listOfNotNull(products?.getOrNull(comboProductIndex))
        // Narrows the response to the chosen shade, so setProduct and firstProduct treat it as the
        // current product.
        val updatedProdResponse = productResponse.copy(data = ArrayList(comboProducts))
        binding?.bottomSheetView?.setProduct(updatedProdResponse, imageLoaderGlide, sharedPreferencesManager, uiType, offerPrice, discountedLabel)
        showSearchTags(updatedProdResponse.products?.firstOrNull()?.cms?.firstOrNull()?.content?.searchText ?: emptyList())
        notifyParentFragment(updatedProdResponse)

        // The widget title falls back to "NA" when absent, and the search-tag flag is recomputed
        // for the chosen shade.
        AdobeAnalytics.trackMiniPDP(
            updatedProdResponse,
            calledFrom, arguments?.getString("widgetTitle", "NA") ?: "NA",
            arguments?.getString("dsVariantKey"), arguments?.getString("dsVariantValue"),
            shouldShowSearchTags(updatedProdResponse.products?.firstOrNull()?.cms?.firstOrNull()?.content?.searchText ?: emptyList())
        )
        trackMiniPdpView(updatedProdResponse)
    }

    /**
     * Reports only when the parent is a FrequentlyBoughtProductBottomSheetFragment. Combo items
     * update a shade slot at productIndex, and other items report a loaded product at that index.
     */
    private fun notifyParentFragment(product: ProductResponse?) {
        val parentFragment = parentFragment as? FrequentlyBoughtProductBottomSheetFragment
        if (!isComboProduct) {
            parentFragment?.onProductLoaded(product, productIndex)
        } else {
            parentFragment?.setComboShadeAt(product, productIndex)
        }
    }

    /*Observers*/

    private fun observeViewModels() {
        observeProductResult()
        observeShadeList()
    }

    private fun observeProductResult() {
        viewModel.productData.observe(viewLifecycleOwner) { result ->
            handleProductResult(result)
        }
    }

    private fun handleProductResult(result: Result<ProductResponse>) {
        when (result.status) {
            // The container is visible only during loading and hidden again on both error and
            // success.
            Result.Status.LOADING -> binding?.container?.visibility = View.VISIBLE
            Result.Status.ERROR -> {
                binding?.container?.visibility = View.GONE
                context?.let {
                    it.showToast(result.message.orEmpty())
                }
            }
            Result.Status.SUCCESS -> {
                binding?.container?.visibility = View.GONE
                // When the main product is hidden, the shade result supplies what is shown
                // instead.
                if (shouldShowMainProduct) {
                    binding?.bottomSheetView?.setProduct(result.data, imageLoaderGlide, sharedPreferencesManager, uiType, offerPrice, discountedLabel)
                }
                val productName = result.data?.firstProduct?.productName

                val id = result.data?.firstProduct?.productId
                // Adding the id only once keeps repeated deliveries from inflating the size check
                // below.
                if (!id.isNullOrBlank() && id !in productIds) {
                    productIds.add(id)
                }
                // Passes the same mutable list, not a snapshot.
                val listOfProductId = productIds

                // Load shades if allowed
                if (calledFrom == MiniPDPCalledFrom.UPSELL_NORMAL_COMBO_PRODUCT || calledFrom == MiniPDPCalledFrom.BUCKET_UPSELL_PRODUCT) {
                    if (allowShadeSelection){
                        productName?.takeIf { it.isNotBlank() }?.let {
                            viewModel.fetchProductShades(it, listOfProductId, result.data, shouldShowMainProduct, uiType)
                        } ?: binding?.bottomSheetView?.setShadeLabelVisible(false)

                    } else {
                        binding?.bottomSheetView?.setShadeLabelVisible(false)
                    }
                } else {
                    productName?.takeIf { it.isNotBlank() }?.let {
                        viewModel.fetchProductShades(it, listOfProductId, result.data, shouldShowMainProduct, uiType)
                    } ?: binding?.bottomSheetView?.setShadeLabelVisible(false)
                }

                if (shouldShowMainProduct) notifyParentFragment(result.data)
                val searchTags = result.data?.firstProduct?.cms?.firstOrNull()?.content?.searchText ?: emptyList()
                // Tags are shown or hidden only when the response has data.
                result.data?.let { showSearchTags(searchTags) }

                // Fires analytics only when exactly one id is known. Opening with no ids, or with
                // the same single id that then loads, gives size 1. Opening with two ids, or with
                // one id that differs from the loaded one, gives size 2 and skips analytics.
                if (productIds.size == 1) {
                    // A missing payload returns from the whole handler, not just from this block.
                    val productResponse = result.data ?: return
                    parentCategory = productResponse.getRelationalValue(CategoryType.PARENT)
                    childCategory = productResponse.getRelationalValue(CategoryType.CHILD)

                    // Adobe events fire only when arguments exist, while trackMiniPdpView and the
                    // view model tracking below fire either way.
                    arguments?.let {
                        val widgetTitle = it.getString("widgetTitle", "NA")
                        val dsVariantKey = it.getString("dsVariantKey")
                        val dsVariantValue = it.getString("dsVariantValue")
                        val collectionName = it.getString("collectionName")
                        // Adobe Analytics
                        AdobeAnalytics.trackMiniPdpShadeSelection(
                            calledFrom,
                            parentCategory ?: "",
                            childCategory ?: "",
                            collectionName
                        )

                        AdobeAnalytics.trackMiniPDP(
                            productResponse,
                            calledFrom, widgetTitle, dsVariantKey, dsVariantValue,
                            shouldShowSearchTags(searchTags)
                        )
                    }
                    trackMiniPdpView(productResponse)

                    viewModel.trackProductView(sharedPreferencesManager, productResponse)
                }
            }

            else -> {}
        }
    }


    private fun observeShadeList() {
        viewModel.shadesData.observe(viewLifecycleOwner) { result ->
            handleShadeResult(result)
        }
    }

    private fun handleShadeResult(result: Result<ProductResponse>) {
        when (result.status) {
            Result.Status.SUCCESS -> {
                // Passes this fragment as the listener, which routes shade clicks to
                // onShadeSelected.
                binding?.bottomSheetView?.setProductShadeList(
                    result.data,
                    this,
                    imageLoaderGlide,
                    sharedPreferencesManager,
                    uiType,
                    vendorCode
                )

                // Only in this mode does the shade response become the displayed product and get
                // reported to the parent.
                if (!shouldShowMainProduct) {
                    binding?.bottomSheetView?.setProduct(
                        result.data,
                        imageLoaderGlide,
                        sharedPreferencesManager,
                        uiType,
                        offerPrice,
                        discountedLabel
                    )
                    notifyParentFragment(result.data)
                }

                // Update selection state in parent fragment
                (parentFragment as? FrequentlyBoughtProductBottomSheetFragment)?.setShadeSelected(!result.data?.products.isNullOrEmpty())
            }

            // Errors only show a toast and leave the current display untouched.
            Result.Status.ERROR -> {
                context?.let {
                    it.showToast(result.message.orEmpty())
                }
            }

            else -> {}
        }
    }



    /* Misc */

    private fun isParentCart(): Boolean {
        // Looks two levels up, so only a grandparent CartFragment counts. Any exception during the
        // lookup is treated as "not under the cart".
        return try {
            getParentFragment()?.getParentFragment() is CartFragment
        } catch (e: Exception) {
            false
        }
    }
}
