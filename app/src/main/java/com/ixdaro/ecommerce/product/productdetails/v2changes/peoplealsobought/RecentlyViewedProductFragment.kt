/*
 * Shows a vertical list of home-screen-style widgets and fills each widget whose meta algorithm is
 * "recently-viewed" with products loaded off the main thread. onCreate reads the product
 * identifiers from the arguments and attaches the presenter. onViewCreated passes the product and
 * banner items to the presenter. Each onResume reloads the recently viewed products and pushes the
 * widget list to the adapter. Clicks, cart, share and deep-link callbacks from the adapter and
 * presenter go either to the presenter or to the host activity, which must implement
 * PeopleAlsoBoughtInteractor and may implement ComboProductSlider.ComboProductInteractor.
 */
package com.ixdaro.ecommerce.product.productdetails.v2changes.peoplealsobought

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.constants.Constants
import com.ixdaro.ecommerce.common.data.AppRepository
import com.ixdaro.ecommerce.common.data.local.model.WidgetDisplay
import com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver
import com.ixdaro.ecommerce.common.home.HomeScreenAdapter
import com.ixdaro.ecommerce.common.home.HomeScreenContract
import com.ixdaro.ecommerce.common.share.ShareBottomSheetConfig
import com.ixdaro.ecommerce.common.share.ShareObject
import com.ixdaro.ecommerce.common.share.ShareType
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.showIf
import com.ixdaro.ecommerce.databinding.FragmentRecentlyViewedProductBinding
import com.ixdaro.ecommerce.photoslurp.PhotoslurpPDPAdapter
import com.ixdaro.ecommerce.product.category.ProductCategoryTabsFragment
import com.ixdaro.ecommerce.product.checkout.CheckoutActivity
import com.ixdaro.ecommerce.product.collection.CollectionDetailsFragment
import com.ixdaro.ecommerce.product.model.ProductBannerItem
import com.ixdaro.ecommerce.product.productdetails.v2changes.comboproduct.ComboProductSlider
import com.ixdaro.ecommerce.product.productdetails.v2changes.freeGiftBottomSheet.FreeProductType
import com.ixdaro.ecommerce.product.response.ANALYTICS
import com.ixdaro.ecommerce.product.response.ShareData
import com.ixdaro.ecommerce.userdb.UserDatabase
import com.ixdaro.ecommerce.v2.product.models.ComboProductDataResponse
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import com.ixdaro.ecommerce.v2.socials.models.UserResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import javax.inject.Inject

/**
 * Acts as the view of the recently viewed presenter and as the callback target handed to
 * HomeScreenAdapter, so most overrides below are reached from widget clicks.
 */
class RecentlyViewedProductFragment : BaseFragmentCustomer(), RecentlyViewedProductContract.View {

    /**
     * Argument keys read in onCreate; a missing key leaves the matching field at its default.
     */
    companion object {
        private const val PRODUCT_ID = "product_id"
        private const val PRODUCT_SLUG = "product_slug"
        private const val PRODUCT_CATEGORY = "product_category"
        private const val PRODUCT_SUB_CATEGORY = "product_sub_category"
        private const val PRODUCT_SKU = "product_sku"
        private const val SOURCE = "source"
        private const val FETCH_RECENTLY_VIEWED = "fetchRecentlyViewedProduct"
    }

    /**
     * Must be implemented by the host context, or onAttach throws.
     */
    interface PeopleAlsoBoughtInteractor {
        fun onProductClicked(recommendationId: String, source: String, selectedProduct: Product)
        fun onFreeProductOffer(freeProductId: String, freeProductType: FreeProductType, productTitle: String, hasOffers: Boolean, productImages: String?)
    }

    /**
     * Set in onAttach and cleared in onDetach, so calls made after detach do nothing.
     */
    private var peopleAlsoBoughtInteractor: PeopleAlsoBoughtInteractor? = null

    @Inject
    lateinit var appRepository: AppRepository

    @Inject
    lateinit var userDatabase: UserDatabase

    @Inject
    lateinit var imageLoaderGlide: ImageLoaderGlide

    @Inject
    lateinit var mPresenter: RecentlyViewedProductPresenter

    @Inject
    lateinit var gson: Gson

    private var pdpInteractor: PDPInteractor? = null

    @Inject
    lateinit var branchDeepLinkReceiver: BranchDeepLinkReceiver

    private var selectedProduct: Product? = null
    private var binding: FragmentRecentlyViewedProductBinding? = null
    private var productBannerItems: ArrayList<ProductBannerItem>? = null

    /**
     * Lazy so that activity is read only on first use, in setupRecyclerView during onViewCreated;
     * the cast throws if the host is not a BaseActivityCustomer.
     */
    private val homeScreenAdapter by lazy {
        HomeScreenAdapter(
            activity as BaseActivityCustomer,
            imageLoaderGlide,
            sharedPreferencesManager,
            this,
            "People Also Bought",
            firebase,
            gson,
        )
    }

    private val photoslurpPDPAdapter = PhotoslurpPDPAdapter()

    /**
     * These stay empty strings until onCreate copies the arguments into them, and are passed to
     * the presenter in onViewCreated.
     */
    var productId = ""
    internal var productSlug = ""
    private var productSku = ""
    private var productCategory = ""
    private var productSubCategory = ""
    private var productResponses: List<ProductResponse> = listOf()

    /** The recently viewed products read from the local database (see getRecentlyViewedProduct). */
    internal fun setProductResponses(responses: List<ProductResponse>) {
        productResponses = responses
    }
    private var comboProductInteractor: ComboProductSlider.ComboProductInteractor? = null
    /**
     * Falls back to "NA" both when no arguments are set and when the source key is absent; it is
     * forwarded with product and combo selections.
     */
    private var source = "NA"

    /**
     * Runs in lifecycleScope, so the load is cancelled with the fragment; the closure object given
     * this fragment runs on the IO dispatcher, and the code after it resumes on the main thread
     * and reads only productResponses.
     */
    private fun getRecentlyViewedProduct() {
        lifecycleScope.launch {
            withContext(
                Dispatchers.IO,
                RecentlyViewedProductFragmentGetRecentlyViewedProductClosure1x1(this@RecentlyViewedProductFragment)
            )
            // If nothing was loaded, the widgets keep whatever product lists they already held and
            // the adapter is not refreshed.
            if (productResponses.isNotEmpty()) {
                // Put the loaded products into every widget whose meta algorithm is "recently-viewed"
                for (index in widgetDisplays.indices) {
                    val widget = widgetDisplays[index]
                    val widgetMeta = widget.meta?.widgetMeta
                    // Widgets without meta are skipped; meta that parses to something other than a
                    // JSON object is also skipped.
                    if (!widgetMeta.isNullOrEmpty()) {
                        val jsonElement = JsonParser().parse(widget.meta?.widgetMeta)
                        if (jsonElement is JsonObject) {
                            val jsonObject = jsonElement
                            if (jsonObject.has("algorithm")) {
                                // The match ignores case: {"algorithm":"Recently-Viewed"} matches,
                                // while {"algorithm":"trending"} leaves that widget untouched.
                                if (jsonObject.get("algorithm").asString
                                        .equals("recently-viewed", true)
                                ) {
                                    widget.setProductList(productResponses)
                                    widgetDisplays[index] = widget
                                    // Called once per matching widget, and each call hands the
                                    // adapter the whole list, not just the changed widget.
                                    updateRecyclerView()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The list shared by the load in getRecentlyViewedProduct and the adapter; it is emptied in
     * onViewCreated, before the first onResume load.
     */
    private var widgetDisplays: MutableList<WidgetDisplay<*>> = mutableListOf()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must come first because every lateinit field above is used by the later
        // lifecycle callbacks.
        App.appComponent.inject(this)

        if (context is PeopleAlsoBoughtInteractor) {
            peopleAlsoBoughtInteractor = context
        } else {
            throw RuntimeException("$context must implement PeopleAlsoBoughtInteractor")
        }

        // Optional: without it, combo selection and the empty-state close request are silently
        // skipped.
        if (context is ComboProductSlider.ComboProductInteractor) {
            comboProductInteractor = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            productId = it.getString(PRODUCT_ID, "")
            productSlug = it.getString(PRODUCT_SLUG, "")
            productSku = it.getString(PRODUCT_SKU, "")
            productCategory = it.getString(PRODUCT_CATEGORY, "")
            productSubCategory = it.getString(PRODUCT_SUB_CATEGORY, "")
            source = it.getString(SOURCE, "NA")
            it.getBoolean(FETCH_RECENTLY_VIEWED)
        }
        // Attached here and detached in onDestroyView, so the presenter outlives each view but not
        // a second onCreate.
        mPresenter.attachView(this, lifecycleScope)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRecentlyViewedProductBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * The presenter is detached before the binding is released; later binding?. calls then do
     * nothing.
     */
    override fun onDestroyView() {
        mPresenter.detach()
        binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        peopleAlsoBoughtInteractor = null
    }

    override fun onResume() {
        // Reloading on every resume keeps the list current after returning from another screen.
        getRecentlyViewedProduct()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Kept hidden until updateRecyclerView finds at least one widget.
        binding?.rvRecentlyViewedItems?.visibility = View.GONE
        setupRecyclerView()
        mPresenter.setProduct(
            productId,
            productSlug,
            userDatabase,
            productSku,
            productCategory,
            productSubCategory,
            selectedProduct
        )
        mPresenter.setBannerItems(productBannerItems)
        // Clearing after setProduct relies on that load filling widgetDisplays later rather
        // than before this line; any widget added synchronously during the call would be lost
        // here.
        widgetDisplays.clear()
        // Bound to the view lifecycle, so the observer is removed with the view; null user values
        // are ignored.
        App.userLiveData.observe(viewLifecycleOwner) {
            it?.let { user -> onUserResponse(user) }
        }
    }

    private fun onUserResponse(response: UserResponse) {
    }

    override fun share(
        longUrl: String?,
        mediaUrl: String?,
        shareMessage: String?,
        slug: String?,
        type: String?
    ) {
        // All three of slug, type and longUrl are required; otherwise nothing is shared.
        if (
            !slug.isNullOrBlank()
            && type != null
            && !longUrl.isNullOrBlank()
        ) {
            // The match is exact and case-sensitive: "video" gives VIDEO, while "Video" or
            // "product" gives DEFAULT.
            val shareType = when (type) {
                "lookbook" -> ShareType.LOOKBOOK
                "video" -> ShareType.VIDEO
                "page" -> ShareType.PAGE
                else -> ShareType.DEFAULT
            }
            // Only the type and long URL are filled; the other text fields are empty and analytics
            // is tagged as home.
            val shareData = ShareData(
                "",
                "",
                ANALYTICS.HOME,
                type,
                longUrl,
                "",
                ""
            )
            (activity as? BaseActivityCustomer)?.baseShareViewModel?.share(
                shareType,
                ShareObject(
                    shareType = shareType,
                    shareData = shareData,
                    bottomSheetConfig = ShareBottomSheetConfig(
                        slug = slug,
                        shareUrl = longUrl,
                        shareName = shareMessage,
                        imageUrlToLoad = mediaUrl,
                        screenName = "Home"
                    )
                )
            )
        }
    }

    override fun openProductDetails(routineProduct: Product) {
        pdpInteractor?.onProductSelected(routineProduct)
    }

    /**
     * offerText is passed in the interactor's productTitle position.
     */
    override fun addFreeProductToCart(
        freeProductId: String,
        freeProductType: FreeProductType,
        offerText: String,
        hasOffers: Boolean,
        productImages: String?
    ) {
        peopleAlsoBoughtInteractor?.onFreeProductOffer(
            freeProductId,
            freeProductType,
            offerText,
            hasOffers,
            productImages
        )
    }

    override fun openProductCategory(productCategoryId: String) {
        // Replaces the current screen with category tabs for the given id.
        replaceFragment(
            fragment = ProductCategoryTabsFragment.createWithCategory(productCategoryId)
        )
    }

    /**
     * Opens the product page as a new activity tagged with the "People Also Bought" entry location
     * and the show action.
     */
    fun openProductDetails(slug: String) {
        activity?.let {
            it.startActivity(
                com.ixdaro.ecommerce.product.productdetails.ProductDetailsActivity.createProductIntent(
                    context = it,
                    slug = slug,
                    entryLocation = "People Also Bought",
                    Constants.PDP_ACTIONS.SHOW
                )
            )
            //We will '.finish()' this activity only when it's instance of CheckoutActivity
            if (it is CheckoutActivity) {
                it.finish()
            }
        }
    }

    fun addProductToCart(productResponse: ProductResponse) {
        // Skipped when the fragment has no context, because the presenter needs one to add to the
        // bag.
        context?.let {
            mPresenter.addProductToBag(productResponse, it)
        }
    }

    fun addRoutineProductToCart(routineProduct: Product) {
        mPresenter.addRoutineProductToBag(routineProduct)
    }

    /**
     * A buy click on a widget product takes the same routine-product path as
     * addRoutineProductToCart.
     */
    override fun onBuyProductClicked(product: Product) = addRoutineProductToCart(product)

    override fun openCollection(collectionSlug: String) {
        replaceFragment(
            fragment = CollectionDetailsFragment.newInstanceBySlugAndEntry(slug = collectionSlug, entryLocation = "IxdaRo")
        )
    }

    override fun addComboProductToBag(comboProduct: ComboProductDataResponse) {
        mPresenter.addComboToBag(comboProduct)
    }

    /**
     * Malformed link JSON throws JSONException, which is logged and swallowed, so the deep link is
     * simply not opened.
     */
    override fun openDeepLink(linkData: String?) {
        try {
            branchDeepLinkReceiver.handleDeepLink(
                branchError = null,
                jsonObject = JSONObject(linkData),
                activityCustomer = (activity as BaseActivityCustomer?)!!,
                source = "IxdaRo"
            )
        } catch (e: JSONException) {
            ExceptionLogger.logException(e)
        }
    }

    /**
     * Ignored because the presenter is injected rather than supplied through this contract.
     */
    override fun setPresenter(presenter: HomeScreenContract.Presenter?) {}

    override fun openRecentProduct(product: Product) {
        val productSource = "Test"
        // The recommendation id argument is always the fixed string above, while the source comes
        // from the fragment arguments.
        peopleAlsoBoughtInteractor?.onProductClicked(productSource, source, product)

    }

    override fun hideRecentlyViewed() {}

    override fun showRecentlyViewed() {}

    /**
     * Loading state is shown with the base fragment's progress indicator.
     */
    override fun showLoading() = showProgress()

    override fun hideLoading() = hideProgress()

    /** A product was added to the bag from this list: the host product page is told, as for a routine product. */
    override fun addProductToCart(product: Product) {
        pdpInteractor?.onProductSelected(product)
    }

    override fun showProductMessage(e: String) {}

    override fun showRecentlyViewedError() {}


    private fun setupRecyclerView() {
        binding?.rvRecentlyViewedItems?.apply {
            // A vertical list; requireActivity is used because this runs only while attached, from
            // onViewCreated.
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = homeScreenAdapter
        }
    }

    private fun updateRecyclerView() {
        // The adapter receives the whole widget list, and the list is shown only when it holds at
        // least one widget.
        homeScreenAdapter.setWidgetList(widgetDisplays)
        binding?.rvRecentlyViewedItems?.showIf(widgetDisplays.isNotEmpty())
    }

    override fun showSelectedComboProduct(comboProductDataResponse: ComboProductDataResponse?) {
        // The fragment's source is passed along so the host knows where the combo came from.
        comboProductInteractor?.onComboProductSelected(comboProductDataResponse, source)
    }

    /**
     * With no recently viewed products, the host's combo interactor is asked to close; nothing
     * happens if the host lacks that interface.
     */
    override fun showEmptyRecentlyViewed() {
        comboProductInteractor?.onCloseRequested()
    }

}
