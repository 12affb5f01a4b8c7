/*
 * Shows one product collection as a two-column scrolling screen and wires its product taps, cart,
 * wishlist, pre-order, notify-me and coupon actions to a presenter and two view models. A
 * remote-config flag picks one of two layouts: a single widget page adapter, where products become
 * widgets mixed with personalized widgets, or a ConcatAdapter of widget, optional filter and
 * product-grid adapters. onViewCreated builds the adapters and presenter, then starts flow and
 * LiveData observers before the first slug load. A loaded collection master stores the product ids
 * and triggers category, product and widget loads. Scrolling near the end grows pageSize to fetch
 * more products, and applied filters reset that paging state.
 */
package com.ixdaro.ecommerce.product.collection

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.g3.community_core.data.model.post.PostResponse
import com.g3.community_core.util.network.getErrorMessage
import com.g3.community_ui.util.exoplayer.ExoPlayerLifecycleObserver
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.BaseActivityCustomerEvent
import com.ixdaro.ecommerce.common.BaseDialogFragment
import com.ixdaro.ecommerce.common.analytics.WebEngageAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeEventData
import com.ixdaro.ecommerce.common.analytics.adobe.model.CheckoutCartProductsModel
import com.ixdaro.ecommerce.common.analytics.clevertap.ClevertapAnalytics
import com.ixdaro.ecommerce.common.analytics.clevertap.PrepareAnalyticsMap
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.authentication.AuthenticationActivity
import com.ixdaro.ecommerce.common.constants.Constants
import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.drawer.ToolbarProvider
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.SlugType
import com.ixdaro.ecommerce.common.utility.isClevertapEnabled
import com.ixdaro.ecommerce.common.utility.isValidJson
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.common.utility.setVisibleIf
import com.ixdaro.ecommerce.databinding.FragmentCollectionDetailsBinding
import com.ixdaro.ecommerce.newwidget.NewWidgetPageAdapter
import com.ixdaro.ecommerce.newwidget.NewWidgetViewModel
import com.ixdaro.ecommerce.newwidget.photoslurpcarousel.PhotoslurpCarouselAdapter
import com.ixdaro.ecommerce.newwidget.photoslurpgridtwo.PhotoSlurpGridTwoChildAdapter
import com.ixdaro.ecommerce.newwidget.utility.EventsData
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.newwidget.utility.WidgetDesign
import com.ixdaro.ecommerce.newwidget.utility.WidgetType
import com.ixdaro.ecommerce.newwidget.utility.productWidget
import com.ixdaro.ecommerce.product.cart2.CartFragment
import com.ixdaro.ecommerce.product.collection.adapters.CollectionFilterAdapter
import com.ixdaro.ecommerce.product.collection.adapters.CollectionGridProductsAdapter
import com.ixdaro.ecommerce.product.collection.adapters.CollectionWidgetAdapter
import com.ixdaro.ecommerce.product.collection.viewmodel.CollectionDetailsViewModel
import com.ixdaro.ecommerce.product.productdetails.NotifyMeDialogFragment
import com.ixdaro.ecommerce.product.productdetails.ProductDetailsActivity
import com.ixdaro.ecommerce.product.productdetails.ScreenName
import com.ixdaro.ecommerce.product.productdetails.trackAddToBagProduct
import com.ixdaro.ecommerce.product.productdetails.frequentlyboughtshadeselection.FrequentlyBoughtProductBottomSheetFragment
import com.ixdaro.ecommerce.product.productdetails.frequentlyboughtshadeselection.MiniPDPCalledFrom
import com.ixdaro.ecommerce.product.productdetails.partnershipcouponcode.PartnershipCouponBottomSheetFragment
import com.ixdaro.ecommerce.product.productdetails.partnershipcouponcode.PartnershipCouponInterface
import com.ixdaro.ecommerce.product.productdetails.preorder.PreOrderDialogFragment
import com.ixdaro.ecommerce.product.productdetails.preorder.PreOrderOutOfStockDialogFragment
import com.ixdaro.ecommerce.product.productdetails.v2changes.freeGiftBottomSheet.FreeGiftBottomSheet
import com.ixdaro.ecommerce.product.productdetails.v2changes.freeGiftBottomSheet.FreeGiftBottomSheetInteractor
import com.ixdaro.ecommerce.product.productdetails.v2changes.freeGiftBottomSheet.FreeProductType
import com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase
import com.ixdaro.ecommerce.v2.cart.models.CartMasterResponse
import com.ixdaro.ecommerce.v2.cart.models.Coupon
import com.ixdaro.ecommerce.v2.cart.models.CouponList
import com.ixdaro.ecommerce.v2.collection.models.CollectionDataDataResponse
import com.ixdaro.ecommerce.v2.collection.models.CollectionMasterResponse
import com.ixdaro.ecommerce.v2.product.models.CategoryType
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import com.ixdaro.ecommerce.xowall.BaseInteractorFragment
import com.orhanobut.logger.Logger
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Fragment that is both the presenter's view and the listener for product rows, notify-me dialogs,
 * partnership coupons and pre-order invite codes, so most callbacks here come from adapters or
 * dialogs rather than from the fragment itself.
 */
class CollectionDetailsFragment : BaseInteractorFragment(),
    CollectionDetailsContract.View,
    NotifyMeDialogFragment.NotifyMeDialogListener,
    CollectionProductsAdapter.CollectionClickListener,
    PartnershipCouponInterface, PreOrderDialogFragment.OnInviteCodeApplicable {

    /**
     * Used lowercased, or as an empty string when null, as the page label in wishlist analytics
     * and passed to the mini product sheet as the collection name.
     */
    private var pageName: String? = null
    /**
     * Deferred add-to-cart kept from onPreOrderClick while the pre-order invite dialog is open;
     * onInviteCodeApplied runs it once the code is accepted.
     */
    private var preOrderAdd: (() -> Unit)? = null

    @Inject
    lateinit var imageLoader: ImageLoaderGlide

    /**
     * Created in setupPresenter on each onViewCreated with the view's disposable set, so it must
     * not be used before the view exists.
     */
    var presenter: CollectionDetailsPresenter? = null
        private set
    lateinit var binding: FragmentCollectionDetailsBinding
    /**
     * Set by initFeatureFlags; decides whether the filter adapter joins the ConcatAdapter and
     * gates hasLoadedProducts and the category request.
     */
    private var showFilterAdapter = false
    /**
     * Lazily built from this fragment's store and factory, so the same instance survives view
     * recreation and is also returned by getViewModel.
     */
    internal val collectionViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(CollectionDetailsViewModel::class.java)
    }
    private var collectionAdapter: CollectionProductsAdapter? = null
    @Inject
    lateinit var addV2ProductToCartUsecase: AddV2ProductToCartUsecase
    private val newWidgetViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(NewWidgetViewModel::class.java)
    }
    /**
     * Widget row adapter used only in the ConcatAdapter layout, where observeWidgetResults submits
     * the widget results to it.
     */
    private val widgetAdapter by lazy {
        CollectionWidgetAdapter(
            this,
            imageLoaderGlide,
            sharedPreferencesManager,
            null,
            null,
            firebaseRemoteConfig
        )
    }
    /**
     * Filter row adapter; its row 0 holds the collection description and the show-more state that
     * toggleViewType flips.
     */
    private val filterAdapter by lazy {
        CollectionFilterAdapter(
            CollectionDetailsFragmentCollectionFilterAdapterClosure2x1(this),
            CollectionDetailsFragmentCollectionFilterAdapterClosure2x2(this),
            CollectionDetailsFragmentCollectionFilterAdapterClosure2x3(this),
            sharedPreferencesManager
        )
    }
    /**
     * Product grid adapter for the ConcatAdapter layout; appendProducts submits each product batch
     * to it when the widget layout is off.
     */
    private val gridAdapter by lazy {
        CollectionGridProductsAdapter(sharedPreferencesManager, imageLoader, this)
    }
    private var listener: CollectionFragmentListener? = null
    private var toolbarProvider: ToolbarProvider? = null
    /**
     * Normalized by readArguments to always contain "/collection/" before it is sent to the view
     * model or compared with the deep-link slug.
     */
    var slug: String? = null
        private set
    private var sourceLabel: String? = null

    private var entryLocation: String? = null
    /**
     * Holds the presenter's subscriptions and the camera-permission request; disposed in
     * onDestroyView and replaced in setupPresenter.
     */
    private var viewDisposables: CompositeDisposable? = null

    @Inject
    lateinit var v2RemoteDataStore: V2RemoteDataStore

    /**
     * Last collection master passed to onCollectionMasterLoaded; its first data entry supplies the
     * product ids for paging and filtered queries.
     */
    var collectionMaster: CollectionMasterResponse? = null
    var collectionData: CollectionDataDataResponse? = null
        private set
    /**
     * Full id list of the collection; the scroll listener uses its size as the cap on pageSize.
     */
    var productIds: List<String>? = null

    /**
     * Paging cursor: pageSize is the number of products that should be shown, and it grows by
     * pageStep per scroll. These defaults are replaced by 10 in setupPresenter and
     * observeFilterApplied.
     */
    var pageSize: Int = 4
    var pageStep = 4
    /**
     * Passed as the requested count on every product query, so each request asks for up to 10
     * products.
     */
    var maxPageSize = 10
    /**
     * Start index of the latest page; onProductsLoaded uses it as the first inserted position.
     */
    var insertPosition: Int = 0
    var productResponse: ProductResponse? = null
        private set
    /**
     * Every product received so far, gathered by observeProducts; wishlist callbacks look a
     * product up here by sku.
     */
    var productList: ArrayList<Product>? = null
    /**
     * True while a next page is pending, so the scroll listener does not fire again; cleared when
     * products or the master arrive.
     */
    var isLoading = false
    var notifyMessage: String? = null
    /**
     * Offset of already-loaded products passed to the view model; reset to 0 when filters change
     * or the fragment is re-delivered.
     */
    var loadedCount = 0
    private var spanCount = 0
    private var widgetPageAdapter : NewWidgetPageAdapter? = null
    private var exoPlayerObserver: ExoPlayerLifecycleObserver? = null

    /**
     * Screen metadata sent with analytics; onCollectionMasterLoaded overwrites eventName with the
     * collection name, and trackWidgetImpression skips tracking when screenName is CART.
     */
    override var adobeEventData: AdobeEventData? = AdobeEventData(
        screenName = "COLLECTIONS",
        pageName = "collection",
        newPageName = "product listing",
        subSection = "collection"
    )

    companion object {

        // Compared in onActivityResult with the result of the login started from
        // onPositionLabelClicked (request 178).
        val resultCodeRefresh: Int = 179

        // The same result code under the name AuthenticationActivity returns it by.
        const val LOGIN_SUCCESS_CODE: Int = 179

        // Builds the fragment with a numeric id, an entry location and a vendor code;
        // readArguments only turns the slug and entry-location keys into state.
        @JvmStatic
        fun newInstanceByIdAndEntry(
            id: Long,
            entryLocation: String,
            vendorCode: String?
        ): CollectionDetailsFragment {
            return CollectionDetailsFragment().apply {
                arguments = Bundle().apply {
                    putLong("id", id)
                    putString("pr.co.cdf.entry_location", entryLocation)
                    putString("vendorCode", vendorCode)
                }
            }
        }

        @JvmStatic
        fun newInstanceById(id: Long, vendorCode: String?): CollectionDetailsFragment {
            return CollectionDetailsFragment().apply {
                arguments = Bundle().apply {
                    putLong("id", id)
                    putString("vendorCode", vendorCode)
                }
            }
        }

        // Slug-based factory; the slug may be bare or already prefixed, since readArguments adds
        // "/collection/" when it is missing.
        @JvmStatic
        fun newInstanceBySlug(slug: String, vendorCode: String? = null): CollectionDetailsFragment {
            return CollectionDetailsFragment().apply {
                arguments = Bundle().apply {
                    putString("slug", slug)
                    putString("vendorCode", vendorCode)
                }
            }
        }

        @JvmStatic
        fun newInstanceBySlugAndEntry(
            slug: String,
            entryLocation: String,
            vendorCode: String? = null
        ): CollectionDetailsFragment {
            return CollectionDetailsFragment().apply {
                arguments = Bundle().apply {
                    putString("slug", slug)
                    putString("vendorCode", vendorCode)
                    putString("pr.co.cdf.entry_location", entryLocation)
                }
            }
        }
    }

    /**
     * Starts the collection request only when a slug exists and the view model reports no load in
     * progress, so repeated calls from onViewCreated and the re-delivery callback do not send
     * duplicates.
     */
    private fun loadCollectionFromSlug() {
        val finalSlug = slug // this is NOT smart cast-able otherwise
        if (finalSlug != null && !collectionViewModel.getCollectionLoading()) {
            lifecycleScope.launch {
                collectionViewModel.getCollectionData(finalSlug)
            }
        }
    }

    /**
     * Sends a product-listing page view with the collection name (empty when absent), the product
     * count as text, whether filters are showing, the applied filters and the layout flag. A null
     * collection gives the count "null".
     */
    private fun trackCollectionAnalytics(collection: CollectionDataDataResponse?) {

        val collectionName = collection?.collectionDataCms?.firstOrNull()?.content?.name ?: ""

        val productCount = collection?.products?.size.toString()

        AdobeAnalytics.trackProductListingPage(
            collectionName,
            productCount,
            hasLoadedProducts(),
            collectionViewModel.appliedFilters.value,
            isWidgetLayoutEnabled()
        )
    }

    /**
     * Sends a widget page-load event for the row at position, only for widgets whose metadata is
     * valid JSON with algorithm "api"; any other algorithm, an out-of-range position or a
     * non-widget row sends nothing.
     */
    private fun trackWidgetImpression(position: Int) {
        try {
            if (adobeEventData?.screenName.equals("CART", ignoreCase = true)) return
            val adapter = widgetPageAdapter ?: return
            if (position > -1 && position < adapter.currentList.size) {
                // A row that is not a PersonalizedWidget fails this cast; the surrounding catch
                // only logs it, so one bad row does not stop the scroll tracking.
                val widget = adapter.currentList[position] as PersonalizedWidget?
                val widgetMetaInfo = widget?.widgetMetaInfo
                if (widget != null && widgetMetaInfo != null && widgetMetaInfo.isValidJson()) {
                    val jsonWidgetMetaInfo = JSONObject(widget.widgetMetaInfo)
                    val algo = jsonWidgetMetaInfo.optString("algorithm", "")
                    if (algo != "api")
                        return
                    val widgetName = widget.title ?: ""
                    val widgetType = widget.eventData?.type?.type ?: ""
                    val widgetCategory = ""
                    val adobeData = widget.eventData?.adobeEventData
                    val variant = widget.eventData?.variant
                    val variantKey = widget.eventData?.variantKey
                    val dsProductFlag = widget.eventData?.dsProductFlag
                    AdobeAnalytics.trackPageLoad(
                        dsWidgetTitle = widgetName,
                        dsWidgetType = widgetType,
                        screenName = widgetCategory,
                        data = adobeData,
                        dSUpsellVariant = variant,
                        extraValue = variantKey,
                        extraKey = null,
                        upsellTagsVisibility = null,
                        productTagsFlag = dsProductFlag,
                        personalisedPicksForYou = null,
                        personalisedPicksShowTags = null
                    )
                }
            }
        } catch (ex: Exception) {
            Logger.d("Exception: ${ex.message}")
        }
    }

    /**
     * Called when scrolling stops; tracks every fully visible position. For example, first 3 and
     * last 6 tracks positions 3, 4, 5 and 6, while last not greater than first tracks only the
     * first.
     */
    private fun trackVisibleWidgets() {
        val layoutManager = binding.collectionRecycler.layoutManager
        if (layoutManager != null && layoutManager is GridLayoutManager) {
            val firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
            val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
            if (firstVisibleItemPosition != RecyclerView.NO_POSITION) {
                if (lastVisibleItemPosition > firstVisibleItemPosition) {
                    for (i in (firstVisibleItemPosition..lastVisibleItemPosition)) {
                        trackWidgetImpression(i)
                    }
                } else {
                    trackWidgetImpression(firstVisibleItemPosition)
                }
            }
        }
    }

    /**
     * Waits one second so newly submitted widgets have been laid out, then scrolls to the top if
     * the user is still near it (first full item below 4) and any of the first four widgets is not
     * a product. A null widget also counts as non-product and triggers the scroll.
     */
    private fun scrollToTopIfNeeded() {
        lifecycleScope.launch {
            delay(1000)
            val layoutManager = (binding.collectionRecycler.layoutManager as? GridLayoutManager)
            val firstVisibleItemPosition = layoutManager?.findFirstCompletelyVisibleItemPosition()
            if (firstVisibleItemPosition != null && firstVisibleItemPosition < 4) {
                var shouldScroll = false
                collectionViewModel.personalizedWidgets.forEachIndexed { index, widget ->
                    if (index < 4 && widget?.widgetType != WidgetType.PRODUCT) {
                        shouldScroll = true
                    }
                }
                if (shouldScroll) {
                    binding.collectionRecycler.smoothScrollToPosition(0)
                }
            }
        }
    }

    /**
     * Opens the filter sheet with the current category filters; with none loaded the button does
     * nothing.
     */
    private fun showFilterBottomSheet() {
        val filters = collectionViewModel.tempAppliedFilters.value?.toList()
        if (!filters.isNullOrEmpty()) {
            CollectionFiltersBottomSheetFragment.show(
                childFragmentManager, filters
            )
        }
    }

    /**
     * Shows the partnership coupon sheet only for a signed-out session (no session token), when
     * preferences allow it for the current UTM source and when this collection is the one the deep
     * link pointed to. Both slugs are formatted the same way and compared ignoring case.
     */
    private fun showPartnershipCouponSheet() {
        if (sharedPreferencesManager.shouldShowPartnershipBottomSheet(App.getUtmParameters()?.getSource())
            && App.sessionToken == null
        ) {
            val strippedSlug = IxdaRoUtility.formatSlug(App.getDeepLinkSlug(), SlugType.COLLECTION)
            val strippedSlug2 = IxdaRoUtility.formatSlug(this.slug, SlugType.COLLECTION)
            if (strippedSlug.equals(strippedSlug2, true)) {
               // Product ids are sent comma-joined; an empty string goes when the collection has
               // no products.
               val productIds = collectionMaster?.collectionDataResponse?.data?.firstOrNull()?.products?.joinToString(","){ it }
                PartnershipCouponBottomSheetFragment.showDialog(
                    childFragmentManager,
                    productIds ?: "",
                    this
                )
            }
        }
    }

    /**
     * Merges widget results into the view model's personalized list by id: a known id is replaced
     * in place, a new one is inserted at its meta position when the list is already longer than
     * that position. For example, position 2 in a list of 5 inserts at index 2, while position 8
     * in a list of 5 is appended only when clearWidgets is true and otherwise skipped.
     */
    private fun syncWidgets(clearWidgets: Boolean = false) {
        newWidgetViewModel.getWidgetResultsList().forEach {
            if (it != null) {
                val index = it.meta?.position ?: 0
                val findIndex = collectionViewModel.personalizedWidgets.indexOfFirst { innerWidget ->
                    innerWidget?.id.equals(it.id)
                }
                if (findIndex == -1) {
                    if (collectionViewModel.personalizedWidgets.size > index) {
                        collectionViewModel.personalizedWidgets.add(index,it)
                    } else {
                        if(clearWidgets){
                            collectionViewModel.personalizedWidgets.add(it)
                        }
                    }
                } else {
                    collectionViewModel.personalizedWidgets[findIndex] = it
                }
            }
        }
        // Only a call without clearWidgets asks the widget view model for fresh results; the
        // paging and product paths pass true to avoid a reload loop.
        if(!clearWidgets){
            newWidgetViewModel.refreshWidgets()
        }
        // A copy is submitted so the list adapter can diff against the next change of the shared
        // mutable list.
        widgetPageAdapter?.submitList(collectionViewModel.personalizedWidgets.toList())
    }


    /**
     * Reacts to each category filter emission: the first non-null one while categories are not
     * loading marks them loading and sends the listing analytics, so later emissions do not
     * re-send it.
     */
    private fun observeCategoriesFlow() {
        collectionViewModel.tempAppliedFilters.onEach { updatedFilters ->
            val isCategoryLoading = collectionViewModel.isCategoriesLoading()
            if (!isCategoryLoading) {
                updatedFilters?.let {
                    collectionViewModel.setCategoriesLoading(true)
                    trackCollectionAnalytics(collectionData)
                }
            }
            // An empty category list removes the filter row; in the widget layout the adapter is
            // not a ConcatAdapter, so the safe cast makes this a no-op.
            if (updatedFilters?.isEmpty() == true) {
                (binding.collectionRecycler.adapter as? ConcatAdapter)?.removeAdapter(filterAdapter)
            } else {
                // The floating filter button appears only in the widget layout, and only once
                // filters are showing.
                if (isWidgetLayoutEnabled() && hasLoadedProducts()) {
                    binding.filterButton.setVisibleIf(true)
                }
                filterAdapter.updateFilters(updatedFilters.orEmpty())
            }
        }.launchIn(lifecycleScope)
    }

    /**
     * Each non-null master both populates the screen and starts the widget load, so the widget
     * request uses the collection id from that master.
     */
    private fun observeCollectionData() {
        collectionViewModel.collectionMaster.onEach { collection ->
            collection?.let {
                onCollectionMasterLoaded(collection)
                loadWidgets()
            }
        }.launchIn(lifecycleScope)
    }

    /**
     * Flips the filter row between its short and expanded form and redraws only row 0, which is
     * that row.
     */
    internal fun toggleViewType() {
        filterAdapter.showMore = !filterAdapter.showMore
        filterAdapter.notifyItemChanged(0)
    }

    /**
     * Each non-null applied filter set restarts paging: personalized widgets are cleared and the
     * cursor returns to offset 0 with pageSize 10.
     */
    private fun observeFilterApplied() {
        collectionViewModel.appliedFilters.onEach { filters ->
            if (filters != null) {
                collectionViewModel.personalizedWidgets.clear()
                loadedCount = 0
                insertPosition = 0
                pageSize = 10
                val collectionData = collectionMaster?.collectionDataResponse?.data?.firstOrNull()
                if (filters.isNotEmpty()) {
                    updateFabTint(true)
                    trackCollectionAnalytics(collectionData)
                    collectionData?.products?.let {
                        // Filtered query: all collection product ids plus the skus of the chosen
                        // filters, from offset 0 for up to maxPageSize products.
                        collectionViewModel.getCollectionProductsData(it, filters.mapNotNull { filter -> filter.sku }, loadedCount, maxPageSize)
                    }
                } else {
                    updateFabTint(false)
                    trackCollectionAnalytics(collectionData)
                    fetchInitialProducts()
                }
            }
        }.launchIn(lifecycleScope)
    }

    /**
     * Requests the next slice of the collection from loadedCount with any applied filter skus;
     * does nothing before a master with product ids has loaded.
     */
    private fun fetchInitialProducts() {
        val productIdList = collectionMaster?.collectionDataResponse?.data?.firstOrNull()?.products ?: return
        lifecycleScope.launch {
            collectionViewModel.getCollectionProductsData(productIdList,
                collectionViewModel.appliedFilters.value?.mapNotNull { it.sku } ?: emptyList(), loadedCount = loadedCount, requestedCount = maxPageSize)
        }
    }

    private fun setupFabClick() {
        updateFabTint(false)
        binding.filterButton.setOnClickListener {
            showFilterBottomSheet()
        }
    }

    /**
     * Accent background with white icon marks active filters; the secondary colour with black icon
     * marks none.
     */
    private fun updateFabTint(isApplied: Boolean) {
        binding.filterButton.apply {
            if (isApplied) {
                backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(context, R.color.colorAccent)
                )
                imageTintList = AppCompatResources.getColorStateList(context, R.color.white)
            } else {
                backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(context, R.color.colorSecondary)
                )
                imageTintList = AppCompatResources.getColorStateList(context, R.color.black)
            }
        }
    }

    /**
     * Two-column grid: full-width rows take span 2 and product cards span 1. Must run after
     * setupWidgetAdapter and initFeatureFlags, since it reads widgetPageAdapter and
     * showFilterAdapter.
     */
    private fun setupRecyclerView() {
        binding.collectionRecycler.apply {
            val layoutManager = GridLayoutManager(context, 2)
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // In the widget layout only COLLECTIONS-design rows (products from
                    // appendProducts) take one column.
                    return if(isWidgetLayoutEnabled()){
                        val viewType = widgetPageAdapter?.getItemViewType(position)
                        if (viewType == WidgetDesign.COLLECTIONS.ordinal) 1 else 2
                    } else {
                        // In the ConcatAdapter layout the widget rows, plus the filter row when
                        // filters are showing, are full width. With 3 widgets and filters showing,
                        // positions 0 to 3 take span 2 and position 4 onward span 1.
                        val widgetCount = newWidgetViewModel.getWidgetResultsList().size
                        if (position >= if (hasLoadedProducts()) (widgetCount + 1) else widgetCount) 1 else 2
                    }
                }
            }
            this.layoutManager = layoutManager
            if(isWidgetLayoutEnabled()){
                adapter = widgetPageAdapter
            } else {
                val adapterList = ConcatAdapter()
                adapterList.addAdapter(widgetAdapter)
                if (showFilterAdapter) adapterList.addAdapter(filterAdapter)
                adapterList.addAdapter(gridAdapter)
                adapter = adapterList
            }
            // Keeps the last items clear of the drawer activity's bottom bar by adding bottom
            // padding while still drawing under it.
            if (App.needsBottomPadding(CollectionDetailsFragment::class.java.simpleName) && activity is DrawerActivity) {
                this.clipToPadding = false
                val b = this.resources.getDimension(R.dimen._60sdp).toInt()
                this.setPadding(this.paddingLeft, this.paddingTop, this.paddingRight, b)
            }
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Only downward scrolls can start the next page.
                    if (dy > 0) {
                        val localLayoutManager = binding.collectionRecycler.layoutManager as GridLayoutManager
                        val lastVisibleItem = localLayoutManager.findLastCompletelyVisibleItemPosition()
                        // Triggers when the last fully visible item is within two of the end, e.g.
                        // 20 items with item 18 visible.
                        if (localLayoutManager.itemCount <= (lastVisibleItem + 2)
                            && isLoading.not()
                        ) {
                            isLoading = true
                            // Worked example with 15 ids: pageSize 10 becomes loadedCount and
                            // insertPosition 10, the next size 20 is capped to 15, and since 10 <
                            // 15 a page loads. On the next trigger insertPosition 15 is not below
                            // 15, so no request is made.
                            loadedCount = pageSize
                            insertPosition = pageSize
                            // the next page is capped by the number of product ids, when known
                            val nextPageSize = pageSize + pageStep
                            pageSize = productIds?.let { ids ->
                                if (ids.size <= nextPageSize) ids.size else nextPageSize
                            } ?: nextPageSize

                            if (insertPosition < pageSize) {
                                lifecycleScope.launch(
                                    block = CollectionDetailsFragmentSetupInitialRecyclerViewOnScrolledClosure1x2x1(this@CollectionDetailsFragment)
                                )
                            } else if (isWidgetLayoutEnabled()) {
                                // With every product already requested, the widget layout only
                                // merges any remaining widgets at the end of the list.
                                syncWidgets(true)
                            }
                        }
                    }
                }
            })
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Impressions are sent only once scrolling settles, not on every scroll
                        // frame.
                        trackVisibleWidgets()
                    }
                }
            })
        }
    }

    /**
     * Comma-joined names from the first content entry of each applied filter, sent with the mini
     * product sheet; no applied filters gives an empty string.
     */
    private fun buildProductNames(): String {
        val filteredProducts = collectionViewModel.appliedFilters.value ?: return ""

        val names = filteredProducts.map { product ->
            val eCartlabel = if (product.cms?.isEmpty() == true) {
                null
            } else {
                product.cms?.first()?.let { eCartLabelsResponse ->
                    eCartLabelsResponse.content?.name
                }
            }

            eCartlabel
        }

        return names.joinToString()
    }


    /**
     * Widget layout: each product becomes a COLLECTIONS-design widget keyed by its slug, replacing
     * an existing widget with that id instead of duplicating it, and the remaining widgets are
     * then merged in by syncWidgets.
     */
    private fun appendProducts(products: List<Product>) {
        if(isWidgetLayoutEnabled()){
            if(products.isNotEmpty()){
                val allWidgets = collectionViewModel.personalizedWidgets
                products.forEach { product ->
                    val findIndex = allWidgets.indexOfFirst { it?.id.equals(product.slug) }
                    if (findIndex == -1) {
                        allWidgets.add(
                            product.productWidget(
                                designId = WidgetDesign.COLLECTIONS
                            )
                        )
                    } else {
                        allWidgets[findIndex] = product.productWidget(
                            designId = WidgetDesign.COLLECTIONS
                        )
                    }
                }
                widgetPageAdapter?.submitList(allWidgets)
                syncWidgets(true)
            }
        } else {
           // Grid layout: the batch just received is submitted to the grid adapter as its list.
           gridAdapter.submitList(products)

        }
    }

    /**
     * Each product emission ends the pending page, is added to productList for later lookups, and
     * is shown through appendProducts; a null emission counts as empty.
     */
    private fun observeProducts() {
        collectionViewModel.baseProducts.onEach {
            isLoading = false
            if (productList == null) {
                productList = arrayListOf()
            }
            productList?.addAll(it.orEmpty())
            appendProducts(it.orEmpty())
        }.launchIn(lifecycleScope)
    }

    /**
     * Widgets load only when remote config gives a collection widget slug; the collection id is
     * passed only when it is not blank.
     */
    private fun loadWidgets() {
        val widgetSlug = firebaseRemoteConfig.getCollection()
        if (widgetSlug.isNotEmpty()) {
            collectionMaster?.collectionDataResponse?.data?.firstOrNull()?.collectionId?.let {
                if (it.isNotBlank()) {
                    newWidgetViewModel.setCollectionId(it)
                }
            }
            newWidgetViewModel.setItemName("collection")
            newWidgetViewModel.setAdobeEventData(adobeEventData)
            newWidgetViewModel.setWidgetSlugAndRefresh(widgetSlug, true)
        }
    }

    /**
     * Only successful widget results change the screen; loading and error states are ignored.
     */
    private fun observeWidgetResults() {
        newWidgetViewModel.widgetListLiveData.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                Result.Status.SUCCESS -> {
                    if(isWidgetLayoutEnabled()){
                        syncWidgets()
                        scrollToTopIfNeeded()
                    } else {
                        Logger.d("Widget Data --> " + result)
                        val widgetResults = newWidgetViewModel.getWidgetResultsList()
                        Logger.d("Widget Data --> $widgetResults")
                        widgetAdapter.submitList(widgetResults)
                        // Scrolls back to the top if the user is still near it, so widgets
                        // inserted above the products are seen.
                        val layoutManager = (binding.collectionRecycler.layoutManager as GridLayoutManager)
                        val firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                        if (firstVisibleItemPosition < 4) {
                            binding.collectionRecycler.smoothScrollToPosition(0)
                        }
                    }

                }
                else -> {

                }
            }
        }
    }

    /**
     * True only when the filter row is enabled and at least one category filter has loaded.
     */
    private fun hasLoadedProducts(): Boolean = showFilterAdapter && collectionViewModel.tempAppliedFilters.value.isNullOrEmpty()
        .not()

    private fun isWidgetLayoutEnabled(): Boolean {
        return firebaseRemoteConfig.getBoolean("shouldShowWidgetOnCollection")
    }

    /**
     * Creates the video player lifecycle observer once, tied to the recycler and registered on the
     * view lifecycle, and returns the stored one on later calls. It needs binding, so it can only
     * run after onCreateView.
     */
    private fun getExoPlayerObserver(): ExoPlayerLifecycleObserver {
        exoPlayerObserver?.let {
            return it
        }
        exoPlayerObserver = ExoPlayerLifecycleObserver(binding.collectionRecycler)
        viewLifecycleOwner.lifecycle.addObserver(
            exoPlayerObserver!!
        )
        return exoPlayerObserver!!
    }

    /**
     * Filters appear only when both the stored preference and the remote config allow them.
     */
    private fun initFeatureFlags() {
        showFilterAdapter = sharedPreferencesManager.isShowFiltersOnCollectionEnabled &&
            firebaseRemoteConfig.isShowFilterOnCollection()
    }

    private fun setupWidgetAdapter() {
        widgetPageAdapter = NewWidgetPageAdapter(
            imageLoader,
            sharedPreferencesManager,
            "",
            firebase,
            gson,
            this,
            this,
            spanCount,
            null,
            firebaseRemoteConfig.getCollection(),
            firebaseRemoteConfig,
            exoPlayerObserver = getExoPlayerObserver()
        )
    }

    /**
     * Starts a fresh disposable set and resets the cursor to start at 10 products and grow by 10
     * per page before creating the presenter.
     */
    private fun setupPresenter() {
        val disposable = CompositeDisposable()
        viewDisposables = disposable
        insertPosition = 0
        pageSize = 10
        pageStep = 10
        presenter = CollectionDetailsPresenter(this, disposable, v2RemoteDataStore, sharedPreferencesManager, addV2ProductToCartUsecase)
    }


    /**
     * A product with a sku requests camera permission and opens the makeup try-on when it is
     * granted, or shows the required-permission message when refused; without a sku nothing
     * happens.
     */
    override fun onProductSelected(product: Product) {
        val imageSerial = product.sku
        val category = product.categoryName ?: ""
        val subCategory = product.subCategoryName ?: ""
        if (!imageSerial.isNullOrBlank()) {
            val disposable: Disposable = RxPermissions(activity as FragmentActivity)
                .requestEach(Manifest.permission.CAMERA)
                .subscribe({ permission: Permission ->
                    if (permission.granted) {
                        AdobeAnalytics.trackTryOn("collection", category, subCategory)
                        openMakeupCam(product.id, product.slug)
                    } else {
                        showToast(getPreferenceString("requiredCamPermission", R.string.required_camera_permission))
                    }
                }, { error: Throwable ->
                    Logger.d("Failed to load try on :" + error.message)
                })
            // Kept in viewDisposables so the permission request is disposed with the view.
            viewDisposables?.add(disposable)
        }
    }

    /**
     * Opens the mini product sheet for one product; its interactor only shows an error snackbar,
     * and the sheet also gets whether filters are showing and the applied filter names.
     */
    override fun onProductIdClicked(productId: String) {
        val frequentlyBoughtProductBottomSheetFragment = FrequentlyBoughtProductBottomSheetFragment.newInstance(
            listOf(productId),
            freeGiftInteractor = object : FreeGiftBottomSheetInteractor {
                override fun openCartAfterProductAdded(
                    productDetailResponse: ProductResponse?,
                    hasClickedAddtoCart: Boolean,
                    cartMaster: CartMasterResponse?,
                    redirectToCart: Boolean,
                    error: Throwable?
                ) {
                    if (error != null) {
                        showSnackbar(getErrorMessage(error))
                    }
                }
            },
            calledFrom = MiniPDPCalledFrom.COLLECTION,
            isQuickFilterVisibleOnCollection = Pair(
                first = hasLoadedProducts(),
                second = buildProductNames()
            ),
            collectionName = pageName
        )
        frequentlyBoughtProductBottomSheetFragment.show(childFragmentManager, frequentlyBoughtProductBottomSheetFragment.javaClass.name)
    }

    /**
     * Stores the master, fills the filter row description and the toolbar title, and sends
     * collection-viewed events with entry location "Storefront" when none was passed.
     */
    override fun onCollectionMasterLoaded(collectionMaster: CollectionMasterResponse?) {
        isLoading = false
        this.collectionMaster = collectionMaster
        val data = collectionMaster?.collectionDataResponse?.data
        this.collectionData = if (data?.isNotEmpty() == true) {
            data.first()
        } else {
            null
        }
        val collection = collectionMaster?.collectionDataResponse?.data?.firstOrNull()
        val name: String = collection?.collectionDataCms?.firstOrNull()?.content?.name.orEmpty()
        val description: String = collection?.collectionDataCms?.firstOrNull()?.content?.description.orEmpty()
        filterAdapter.description = description
        filterAdapter.notifyItemChanged(0)
        adobeEventData?.apply {
            eventName = "and|$name|product listing page"
            pageName = "collection"
            subSection = "collection"
        }

        this.collectionMaster?.let {
            this.collectionMaster = it
            toolbarProvider?.setToolbarTitle(collectionData?.collectionDataCms?.firstOrNull()?.content?.name.orEmpty())
            val entryLocationValue = entryLocation ?: "Storefront"
            val collectionName = collectionData?.collectionDataCms?.firstOrNull()?.content?.name
            val map = PrepareAnalyticsMap.prepareCollectionProperties(collectionName, entryLocationValue)
            WebEngageAnalytics.trackCollectionViewed(map)
            if (isClevertapEnabled() != null)
                ClevertapAnalytics.trackCollectionViewed(map)
        }
        // Product loading starts only when categories are not already loading: with filters
        // enabled the categories are requested first, otherwise the listing analytics are sent
        // here.
        if (collectionViewModel.isCategoriesLoading().not()) {
            collectionData?.products?.let {
                if(showFilterAdapter){
                    lifecycleScope.launch {
                        collectionViewModel.getCategoriesForCollectionProducts(it)
                    }
                }else{
                    trackCollectionAnalytics(collectionData)
                }
                // productIds becomes the cap used by the scroll listener before the first page is
                // requested.
                this.productIds = it
                isLoading = false
                fetchInitialProducts()
            }
        }
        // Runs on every master load, whether or not products were found.
        showPartnershipCouponSheet()

    }

    /**
     * Replaces the stored response and product list only when the response has products; an empty
     * or null response leaves them.
     */
    override fun onProductResponseLoaded(productResponse: ProductResponse?) {
        isLoading = false
        if (productResponse?.products?.size ?: 0 > 0) {
            this.productResponse = productResponse
            this.productList = productResponse?.products
        }
    }

    /**
     * Appends a non-empty page to productList and announces the new rows starting at
     * insertPosition.
     */
    override fun onProductsLoaded(productResponse: ProductResponse?) {
        isLoading = false
        if (productResponse?.products?.size ?: 0 > 0) {
            this.productResponse = productResponse
            this.productList?.addAll(productResponse?.products ?: emptyList())
            collectionAdapter?.replaceProducts(this.productList?.toList() ?: emptyList())
            collectionAdapter?.notifyItemRangeInserted(insertPosition, productResponse?.products!!.size)
        }
    }

    /**
     * After a cart add: records the product view, click and cart analytics, then refreshes the
     * cart badge through the host listener when there is one, otherwise by invalidating the
     * options menu.
     */
    override fun onAddedToBag(
        productResponse: ProductResponse?,
        cartId: String?,
        currentSpan: CollectionViewType,
        category: String,
        subCategory: String
    ) {
        if (productResponse != null) {
            presenter?.trackProductView(productResponse)
        }
        trackProductClick(productResponse, currentSpan, category, subCategory)
        trackAddToCart(productResponse)
        if (listener != null) {
            listener!!.refreshToolbar()
        } else {
            requireActivity().invalidateOptionsMenu()
        }
        activity?.invalidateOptionsMenu()
        showToast(sharedPreferencesManager.getResolvedString("succesfullyAdded", R.string.added_product_to_bag))
    }

    /**
     * Builds product properties with the invite code; the same map, without the invite code and
     * shade keys, goes to the second tracker when it is enabled.
     */
    override fun trackAddToCart(productResponse: ProductResponse?) {
        productResponse?.let {
            val product = productResponse.firstProduct!!
            val map = PrepareAnalyticsMap.prepareProductProperties(
                product = product,
                inviteCode = sharedPreferencesManager.getInviteCode(),
                source = "Collection"
            )
            WebEngageAnalytics.trackProductAddedToCart(map)
            if (isClevertapEnabled() != null) {
                PrepareAnalyticsMap.removeKeys(
                    map,
                    listOf("Invite Code", "Shade")
                )
                ClevertapAnalytics.trackProductAddedToCart(map)
            }
        }
    }

    /**
     * Single-column cards send an add-to-bag event with parent and child categories from the
     * response; other layouts send one keyed by sku with the given categories and the filter
     * state. Both then log the common add-to-cart events.
     */
    override fun trackProductClick(productResponse: ProductResponse?, currentSpan: CollectionViewType, category: String, subCategory: String) {
        productResponse?.let { response ->
            val product = response.firstProduct
            product?.let { product ->
                if (currentSpan == CollectionViewType.SINGLE) {
                    val parent = response.getRelationalValue(CategoryType.CHILD)
                    val child = response.getRelationalValue(CategoryType.SUBCHILD)
                    AdobeAnalytics.trackProductAddToBag(
                        category = parent,
                        subCategory = child,
                        productShopifyId = product.productTag.orEmpty(),
                        pageName = "collection",
                        productString = CheckoutCartProductsModel.buildProductResponseString(response),
                        subscriptionOptInStatus = ""
                    )
                } else {
                    val productSlug = product.sku
                    AdobeAnalytics.trackAddToBag(
                        productId = productSlug.orEmpty(),
                        src = "collection",
                        category = category,
                        subCategory = subCategory,
                        isFilterApplied = hasLoadedProducts(),
                        filter = collectionViewModel.appliedFilters.value
                    )
                }


                logFirebaseAddToCartEvent(
                    product = product,
                    subCategoryName = response.getRelationalValue(CategoryType.SUBCHILD),
                    productName = product.productTag.orEmpty()
                )
                logBranchAddToCartEvent(product = product, subCategoryName = response.getRelationalValue(CategoryType.SUBCHILD), productName = product.productTag.orEmpty())
                facebookAnalytics.trackAddToBagProduct(
                    product = product,
                    subCategoryName = response.getRelationalValue(CategoryType.SUBCHILD),
                    productName = product.productTag.orEmpty(),
                    mPrefs = sharedPreferencesManager
                )
            }
        }
    }

    /**
     * Shows any error, then still opens the cart when the host activity can show it.
     */
    override fun openCartAfterProductAdded(productDetailsResponse: ProductResponse?, hasClickedAddtoCart: Boolean, cart: CartMasterResponse?, redirectToCart: Boolean, error: Throwable?) {
        if (error != null) {
            showSnackbar(getErrorMessage(error))
        }
        if(activity is BaseActivityCustomer){
            (activity as BaseActivityCustomer).openFragment(CartFragment.newInstance())
        }
    }

    override fun showProgress() {
        showProgressDialog()
    }

    override fun hideProgress() {
        hideProgressDialog()
    }

    override fun hideLoading() = super<BaseInteractorFragment>.hideLoading()

    override fun onShadeLabelSelected(shadeColor: String) {
        AdobeAnalytics.trackShadeClick(shadeColor, "Collection")
    }

    /**
     * Opens the notify-me dialog for the product with this fragment as listener; the positive
     * click shows notifyMessage, read in readArguments.
     */
    override fun onProductCheckedChanged(productId: String, checked: Boolean) {
        val notifyMeDialogFragment = NotifyMeDialogFragment.newInstance(productId, checked, ScreenName.COLLECTION.value)
        notifyMeDialogFragment.setListener(this)
        notifyMeDialogFragment.show(fragmentManager!!, "NoticeDialogFragment")
    }

    override fun onDialogPositiveClick(dialog: BaseDialogFragment, emailAddress: String) {
        showSnackbar(notifyMessage)
    }

    /**
     * Awards points for the wishlist action, then sends wishlist analytics using the product found
     * by sku in productList; without a match only the generic event, toast and row refresh happen.
     */
    override fun onWishlistAdded(position: Int, productId: String) {
        val product = productList?.firstOrNull { it.sku.equals(productId) }
        creditGlammPoints.awardPoints(
            platform = Constants.GoodPointsPlatform.WISHLIST.type,
            module = Constants.GoodPointsModule.PRODUCTS.value
        )
        val pageName = this.pageName ?: ""
        AdobeAnalytics.trackWishlistAddClick(
            pageName.lowercase(Locale.getDefault()),
            product?.let { CheckoutCartProductsModel.buildV2ProductString(it) } ?: ""
        )
        if (product != null) {
            val mrp = IxdaRoUtility.paiseToRupees(product.mrp ?: 0)
            var price = IxdaRoUtility.paiseToRupees(product.offerPrice ?: 0)
            val currentSpanType = productResponse?.getRelationalValue(CategoryType.CHILD)
            val userId = if (sharedPreferencesManager.isLoggedIn) sharedPreferencesManager.consumerId else ""
            branchAnalytics.trackAddToWishlist(
                skuCode = product.sku,
                categoryId = currentSpanType,
                productName = product.name,
                price = mrp,
                userId = userId,
                finalPrice = price,
                variation = product.shadeLabel.orEmpty(),
                brandName = product.brandName ?: "Storefront"
            )
            facebookAnalytics.trackAddToWishlist(product.sku, mrp, price)
            // Discount is mrp minus offer price only when they differ and the price is positive.
            // For example, mrp 500 and price 400 give 100; price 0 becomes mrp with discount 0.
            val discount = if (mrp != price && price > 0.0) {
                mrp - price
            } else {
                price = mrp
                0.0
            }
            firebase.logAddToWishlist(
                product.sku,
                product.name,
                price,
                product.brandName,
                discount
            )
        }
        showToast(getPreferenceString("addedToWishlist", R.string.added_to_wishlist))
        // Refreshes the tapped row in whichever adapter the active layout uses.
        if(isWidgetLayoutEnabled()){
            widgetPageAdapter?.notifyItemChanged(position)
        } else {
            gridAdapter.notifyItemChanged(position)
        }
    }

    override fun onWishlistRemoved(position: Int, productId: String) {
        val product = productList?.firstOrNull { it.sku.equals(productId) }
        val pageName = this.pageName ?: ""
        AdobeAnalytics.trackCollectionWishlistRemove(
            pageName.lowercase(Locale.getDefault()),
            product?.let { CheckoutCartProductsModel.buildV2ProductString(it) } ?: ""
        )
        showToast(getPreferenceString("removedFromWishlist", R.string.removed_from_wishlist))
        if(isWidgetLayoutEnabled()){
            widgetPageAdapter?.notifyItemChanged(position)
        } else {
            gridAdapter.notifyItemChanged(position)
        }
    }

    override fun onCouponListLoaded(coupon: CouponList) {
        // A failed or false status clears the app-wide coupon list rather than keeping the old
        // one.
        // CouponList has no status: a list with coupons is the success case.
        if (!coupon.couponList.isNullOrEmpty()) {
            addCouponCodeToProduct(coupon.couponList.orEmpty())
            collectionViewModel.updatePrice(coupon.couponList.orEmpty())
            App.setCouponList(coupon.couponList)
        } else {
            App.setCouponList(listOf())
        }
    }

    private fun addCouponCodeToProduct(couponList: List<Coupon>) {
        // Each coupon whose product is a loaded product takes that product's tag.
        // Only products already emitted by baseProducts are considered.
        collectionViewModel.baseProducts.value?.let { products ->
            products.forEach { product ->
                couponList.forEach { coupon ->
                    // Coupon carries its product's id (no sku): the same product is matched by id.
                    if (product.id == coupon.productId) {
                        coupon.productTag = product.productTag
                    }
                }
            }
        }
    }


    override fun getViewModel(): BaseViewModel {
        return collectionViewModel
    }

    override fun showFreeGiftBottomSheet(
        productIds: List<String>?,
        freeProductType: FreeProductType,
        offerText: String,
        showImages: Boolean,
        freeGiftProdId: String?
    ) {
        // The parent product is the explicit free-gift id or, failing that, the presenter's
        // product; with neither, no sheet is shown.
        val prodId = freeGiftProdId ?: presenter?.productId
        if (prodId != null) {
            val freeGiftBottomSheet = FreeGiftBottomSheet.newInstance(
                freeProductIds = productIds,
                parentIdOfFreeProduct = prodId,
                freeProductType = freeProductType,
                description = offerText
            )
            freeGiftBottomSheet.setFreeGiftInteractor(this)
            fragmentManager?.beginTransaction()?.apply {
                add(freeGiftBottomSheet, "FreeGiftBottomSheet")
                commit()
            }
        }
    }

    /**
     * Signed-in users toggle the wishlist by whether the product is already in the app's wishlist
     * set; with no set or no presenter it is added. Signed-out users are sent to login with
     * request 178.
     */
    override fun onPositionLabelClicked(position: Int, productId: String) {
        if (sharedPreferencesManager.isLoggedIn) {
            val wishlistProductSlugs = App.wishlistedProductIds
            if(wishlistProductSlugs != null && presenter != null){
                if (wishlistProductSlugs.contains(productId)) {
                    presenter?.removeProductFromWishlist(productId, position)
                }else{
                    presenter?.addProductToWishlist(productId, position)
                }
            }else{
                presenter?.addProductToWishlist(productId, position)
            }
        } else {
            context?.let {
                startActivityForResult(
                    AuthenticationActivity.createIntent(
                        it,
                        DrawerActivity.LOGIN_FROM.COLLECTION,
                        "Collection"
                    ), 178
                )
            }
        }
    }

    override fun onProductItemClicked(position: Int, product: Product?, view: View?, pageName: String?) {
        val intent = ProductDetailsActivity.createProductIntent(requireContext(), product?.slug.orEmpty(), "Collection")
        requireContext().startActivity(intent)

    }

    override fun onProductCartAdd(productId: String, currentSpan: CollectionViewType, category: String, subCategory: String, pageName : String?) {
        presenter?.addProductToCart(currentSpan,category,subCategory, pageName)
    }

    override fun onViewTypeActionClicked(productId: String, isNotifyMe: Boolean, currentSpan: CollectionViewType, categoryName: String?, subCategoryName: String?) {
        presenter?.getProductDetails(productId, true, isNotifyMe, currentSpan,categoryName.orEmpty(), subCategoryName.orEmpty(), sourceLabel)
    }

    /**
     * Pre-order add: with quantity used 3 and a maximum of 5 the product is added, while 5 of 5
     * shows the out-of-stock dialog. If invite codes are allowed and there is no cart yet, the add
     * waits in preOrderAdd for the invite dialog. Nothing happens unless the presenter's product
     * is marked pre-order with both quantities set.
     */
    override fun onPreOrderClick(
        productId: String,
        currentSpan: CollectionViewType,
        category: String,
        subCategory: String,
        pageName: String?,
    ){
        presenter?.let {
            it.productMeta?.let {productMeta ->
                if(productMeta.isPreOrder == true) {
                    val preOrderDetails = productMeta.preOrderDetails
                    preOrderDetails?.quantityUsed?.let { quantityUsed ->
                        preOrderDetails.maxOrderQuantity?.let { maxOrderQty ->
                            if (quantityUsed < maxOrderQty) {
                                if (productMeta.preOrderDetails?.allowInviteCode == true) {
                                    if(sharedPreferencesManager.cartId != null) {
                                        presenter?.addProductToCart(currentSpan,category,subCategory, pageName)
                                    }else{
                                        presenter!!.productId?.let { presenterProductId ->
                                            preOrderAdd = { presenter?.addProductToCart(currentSpan, category, subCategory, pageName) }
                                            val preOrderDialog = PreOrderDialogFragment.createInstance(presenterProductId)
                                            preOrderDialog.show(childFragmentManager, "PreOrderDialogFragment")
                                        }
                                    }
                                } else {
                                    presenter?.addProductToCart(currentSpan,category,subCategory, pageName)
                                }
                            } else {
                                val preOrderOutOfStockDialogFragment = PreOrderOutOfStockDialogFragment.newInstance(sharedPreferencesManager.isLoggedIn)
                                preOrderOutOfStockDialogFragment.show(
                                    childFragmentManager,
                                    "PreOrderOutOfStockDialogFragment"
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    // A valid invite code adds the product the dialog was shown for.
    override fun onInviteCodeApplied() {
        preOrderAdd?.invoke()
    }

    override fun onWaitlistJoined() {
    }

    override fun fetchPhotoslurpGridChildItem(venderCode: String?, photoSlurpGridTwoChildAdapter: PhotoSlurpGridTwoChildAdapter) {
        fetchPhotoSlurChildItem(venderCode, photoSlurpGridTwoChildAdapter, null, newWidgetViewModel, this.sourceLabel)
    }

    override fun fetchPhotoslurpCarouselChildItem(venderCode: String?, photoslurpCarouselAdapter: PhotoslurpCarouselAdapter) {
        fetchPhotoSlurChildItem(venderCode, null, photoslurpCarouselAdapter, newWidgetViewModel, this.sourceLabel)
    }

    override fun onProductClick(productSlug: String, post: PostResponse) {
    }

    /**
     * Cart adds from widget products go through the widget view model, whose result
     * observeWidgetActions shows.
     */
    override fun addDsProductToCart(product: Product, widgetTitle: String, data: EventsData?) {
        Logger.d("CategoryDetailsFragment:addDsProductToCart:product: $product, widgetTitle: $widgetTitle, eventsData: $data")
        newWidgetViewModel.addDSProductToCart(product, widgetTitle, data)
    }

    override fun onDialogNegativeClick(dialog: BaseDialogFragment) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Redraws products after a successful login from the wishlist tap so wishlist state is
        // redrawn.
        if (requestCode == 178 && resultCode == resultCodeRefresh) {
            collectionAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * The host is used as toolbar provider and as refresh listener only when it implements those
     * interfaces.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ToolbarProvider)
            this.toolbarProvider = context
        if(context is CollectionFragmentListener){
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before readArguments and any use of injected fields.
        App.appComponent.inject(this)
        readArguments(arguments)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_collection_details,container,false)
        return binding.root
    }

    override fun onDestroyView() {
        presenter?.onDestroy()
        viewDisposables?.dispose()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        firebase.logScreenView("Collection")
    }

    override fun onStart() {
        super.onStart()
        WebEngageAnalytics.trackScreenNavigated("Collection")
    }

    /**
     * Order matters: the widget adapter and presenter must exist before the recycler is built, the
     * filter flag before the adapters are chosen, and observers before the first load so its
     * results are not missed.
     */
    override fun onViewCreated(view : View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWidgetAdapter()
        setupPresenter()
        initFeatureFlags()
        setupRecyclerView()
        observeCollectionData()
        observeCategoriesFlow()
        observeProducts()
        observeFilterApplied()
        observeWidgetResults()

        // When the host re-delivers this fragment class, paging restarts, the new fragment's
        // arguments replace slug and entry location, the collection reloads and the drawer
        // fragment is replaced.
        if (requireActivity() is BaseActivityCustomerEvent) {
            (requireActivity() as BaseActivityCustomerEvent).registerFragmentCallback(CollectionDetailsFragment::class.java) { fragment ->
                loadedCount = 0
                lifecycleScope.launch(
                    block = CollectionDetailsFragmentOnViewCreatedClosure1x1(this@CollectionDetailsFragment)
                )
                readArguments(fragment.arguments)
                loadCollectionFromSlug()
                replaceDrawerFragment(this@CollectionDetailsFragment)
            }
        }
        // First load for the slug from the creation arguments.
        loadCollectionFromSlug()
        observeWidgetActions()
        setupFabClick()
    }

    /**
     * Shows progress while a widget cart add runs, then the added-to-bag flow or the error
     * message.
     */
    private fun observeWidgetActions() {
        newWidgetViewModel.productCartLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                Result.Status.SUCCESS -> {
                    hideProgress()
                    onProductAddedToBag(newWidgetViewModel.product)
                }
                Result.Status.ERROR -> {
                    hideProgress()

                    showSnackbar(it.message)
                }
                Result.Status.LOADING -> {
                    showProgress()
                }
                else -> {}
            }
        }
    }

    /**
     * Normalizes the slug. For example, "/summer" becomes "summer" and then "/collection/summer",
     * "summer" becomes "/collection/summer", and "/collection/summer" is kept as is.
     */
    private fun readArguments(bundle: Bundle?) {
        bundle?.let {
            it.getLong("id", -1)
            slug = it.getString("slug", null)
            if (slug != null) {
                if(!slug!!.contains("/collection/") && slug!!.startsWith("/")){
                    slug = slug!!.removePrefix("/")
                    slug = "/collection/$slug"
                }
                if (!slug!!.contains("/collection/")) {
                    slug = "/collection/$slug"
                }
            }
            entryLocation = it.getString("pr.co.cdf.entry_location", null)
            notifyMessage = getPreferenceString("notifyByEmail", R.string.notify_by_email)
        }
    }

    /**
     * Lets the host refresh its toolbar, such as the cart badge, after a product is added.
     */
    interface CollectionFragmentListener {
        fun refreshToolbar()
    }

}
