/*
 * Shows a two-column grid of products for a search query, with filter and sort sheets, paging,
 * wishlist and add-to-bag actions, and analytics events. onViewCreated reads the arguments, starts
 * the first search, then wires the observers, the grid layout and the scroll listener. The search
 * ViewModel publishes a result count, product pages and wishlist results; the observers turn these
 * into grid updates, an empty-results widget and tracking events. The filter ViewModel holds the
 * selected tag and price filters. fetchProducts reads those filters together with sortModel, query
 * and pageOffset on every request, so those fields must be updated before a fetch starts.
 */
package com.ixdaro.ecommerce.product.search

import android.Manifest
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.g3.community_core.util.network.getErrorMessage
import com.ixdaro.ecommerce.FacebookAnalytics
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseDialogFragment
import com.ixdaro.ecommerce.common.BaseFragmentCustomerWidget
import com.ixdaro.ecommerce.common.analytics.WebEngageAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeEventData
import com.ixdaro.ecommerce.common.analytics.clevertap.ClevertapAnalytics
import com.ixdaro.ecommerce.common.analytics.clevertap.PrepareAnalyticsMap
import com.ixdaro.ecommerce.common.analytics.snowplow.SnowplowAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.authentication.AuthenticationActivity
import com.ixdaro.ecommerce.common.constants.Constants
import com.ixdaro.ecommerce.common.customview.setOnDebouncedClickListener
import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.utility.EventbusObserver
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.isClevertapEnabled
import com.ixdaro.ecommerce.common.utility.isTryOnSupported
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.databinding.FragmentProductSearchBinding
import com.ixdaro.ecommerce.newwidget.NewWidgetFragment
import com.ixdaro.ecommerce.product.category.sort_filter.filter.FilterBottomSheetFragment
import com.ixdaro.ecommerce.product.category.sort_filter.filter.bus.ListFilter
import com.ixdaro.ecommerce.product.category.sort_filter.filter.categories.FilterCategoriesViewModel
import com.ixdaro.ecommerce.product.category.sort_filter.sort.SortBottomSheetFragment
import com.ixdaro.ecommerce.product.category.sort_filter.sort.SortModel
import com.ixdaro.ecommerce.product.category.sort_filter.sort.SortOrder
import com.ixdaro.ecommerce.product.productdetails.NotifyMeDialogFragment
import com.ixdaro.ecommerce.product.productdetails.ProductDetailsActivity
import com.ixdaro.ecommerce.product.productdetails.ScreenName
import com.ixdaro.ecommerce.product.productdetails.frequentlyboughtshadeselection.FrequentlyBoughtProductBottomSheetFragment
import com.ixdaro.ecommerce.product.productdetails.frequentlyboughtshadeselection.MiniPDPCalledFrom
import com.ixdaro.ecommerce.product.productdetails.preorder.PreOrderDialogFragment
import com.ixdaro.ecommerce.product.productdetails.preorder.PreOrderOutOfStockDialogFragment
import com.ixdaro.ecommerce.product.productdetails.trackProductView
import com.ixdaro.ecommerce.product.productdetails.v2changes.freeGiftBottomSheet.FreeGiftBottomSheetInteractor
import com.ixdaro.ecommerce.product.response.filter.FilterPriceResponse
import com.ixdaro.ecommerce.product.response.filter.FilterTagResponse
import com.ixdaro.ecommerce.product.response.filter.PriceFilterRequest
import com.ixdaro.ecommerce.product.response.filter.PriceOffer
import com.ixdaro.ecommerce.product.search.viewmodel.ProductSearchViewModel
import com.ixdaro.ecommerce.userdb.UserDatabase
import com.ixdaro.ecommerce.userdb.recentsearches.UserSearch
import com.ixdaro.ecommerce.v2.cart.models.CartMasterResponse
import com.ixdaro.ecommerce.v2.product.models.CategoryType
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import com.orhanobut.logger.Logger
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.parceler.Parcels
import javax.inject.Inject

class ProductSearchFragment : BaseFragmentCustomerWidget(), ProductsAdapter.SearchedProductsListener,
    ProductSearchListener, SortBottomSheetFragment.SortInterface, PreOrderDialogFragment.OnInviteCodeApplicable {
    /**
     * Set when the scroll listener asks for another page; nothing in this class reads it.
     */
    internal var isPaginating = false
    private var preOrderProduct: Product? = null
    /**
     * Offset sent with each request. It rises by 10 after each successful non-empty page and goes
     * back to 0 in scrollToTop, so any reset or re-sort starts again from the first page.
     */
    internal var pageOffset = 0
    private var vendorCode: String? = null
    private var isAutoSuggestion: Boolean = false
    private var isSearchTag: Boolean = false
    private var isHomeSearchTag: Boolean = false
    /**
     * True from the moment a request starts until the list result reports success or error. The
     * scroll listener checks it so it does not start a second page while one is in flight.
     */
    internal var loading: Boolean = false
    private var searchTagType: String? = null

    private var binding: FragmentProductSearchBinding? = null

    /**
     * Page metadata for analytics on this screen. It is also passed to the empty-results widget
     * fragment.
     */
    override val adobeEventData: AdobeEventData? = AdobeEventData("SEARCH",
        AdobeAnalytics.pageNamePrefix + "|search|search initiated", AdobeAnalytics.pageNamePrefix + "|search|search initiated", "search initiated", "search", "search", "")

    @Inject
    lateinit var imageLoaderGlide: ImageLoaderGlide


    @Inject
    lateinit var facebookAnalytics: FacebookAnalytics

    @Inject
    lateinit var userDatabase: UserDatabase

    /**
     * Created against this fragment, so the ViewModel and its isPendingFlag live as long as the
     * fragment, not just its view.
     */
    internal val productSearchViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ProductSearchViewModel::class.java)
    }

    internal val filterCategoriesViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(FilterCategoriesViewModel::class.java)
    }

    /**
     * A null value means no sort has been chosen yet. The first result count replaces null with
     * relevance, and resetFilterAndSort also sets relevance.
     */
    internal var sortModel: SortModel? = null
    private val priceFilterRequests: MutableList<PriceFilterRequest> = mutableListOf()

    /**
     * Clears the stored price filters first, so the filter ViewModel ends up holding exactly the
     * given list. A range's first element becomes the minimum and its last becomes the maximum.
     * For example, between [200, 800] gives min 200 and max 800, a one-element list gives the same
     * value for both, and an empty or null range gives null for both.
     */
    private fun applyPriceFilters(priceFilters: List<PriceFilterRequest>) {
        filterCategoriesViewModel.clearPriceFilters()
        val mappedFilters: List<FilterPriceResponse> =
            priceFilters.map { priceFilter ->
                val minAmount: Int? = priceFilter.priceOffer?.between?.firstOrNull()
                val maxAmount: Int? = priceFilter.priceOffer?.between?.lastOrNull()
                FilterPriceResponse(
                    maxAmount = maxAmount,
                    minAmount = minAmount,
                    isSelected = true
                )
            }
        filterCategoriesViewModel.setPriceFilters(mappedFilters)
    }

    /**
     * Saves the query to the local recent-searches table only for a logged-in user with a
     * non-blank id and a non-blank query. The insert runs in a coroutine tied to the fragment's
     * lifecycle.
     */
    private fun saveSearchTerm() {
        if (sharedPreferencesManager.isLoggedIn && this.query.isNotBlank() && this.sharedPreferencesManager.user?.userId?.isNotBlank() == true) {
            lifecycleScope.launch {
                userDatabase.userSearchDao().saveSearch(
                    UserSearch(
                        index = 0,
                        memberId = sharedPreferencesManager.user?.userId!!,
                        searchTerm = query,
                        searchCategory = SEARCH_CATEGORY.PRODUCTS.ordinal,
                        createdAt = System.currentTimeMillis()
                    )
                )
            }
        }
    }

    /**
     * Going back to offset 0 is what makes the next fetch replace the results from the first page.
     * The item animator is attached only around the smooth scroll, then removed again, so list
     * updates stay unanimated. An empty adapter is not scrolled.
     */
    private fun scrollToTop() {
        pageOffset = 0
        binding?.rvSearchedProducts?.let {
            it.itemAnimator = DefaultItemAnimator()
            val itemCount = it.adapter?.itemCount ?: 0
            if (itemCount > 0) {
                it.smoothScrollToPosition(0)
            }
            it.itemAnimator = null
        }
    }

    /**
     * Order matters here: offset reset, then filters and sort cleared, then a fresh search built
     * from that cleared state.
     */
    private fun resetSearch() {
        scrollToTop()
        resetFilterAndSort()
        runSearch()
    }

    /**
     * Whether filter and sort are shown for search. refreshNewSearchFlag sets it from the remote
     * config flag and the user preference, and the success branch of the list observer reads it.
     */
    private var featureEnabled: Boolean? = false
    private fun setupFilterAndSort() {
        // isPendingFlag lives in the ViewModel, so the parent-category request goes out at most
        // once per ViewModel, even though this method runs after every successful non-empty page.
        if (!productSearchViewModel.isPendingFlag) {
            filterCategoriesViewModel.getProductSearchedParentCategory(query)
            productSearchViewModel.isPendingFlag = true
        }

        binding?.let { binding ->
            with(binding.tvFilter) {
                text = getPreferenceString("filter", R.string.filter)
                isVisible = true
            }
            with(binding.tvSort) {
                text = getPreferenceString("sort", R.string.sort)
                isVisible = true
            }
            val context = requireActivity()
            binding.ivFilter.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_filter))
            binding.ivSort.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_sort))
            binding.cvFilter.apply {
                setOnDebouncedClickListener {
                    showFilterSheet()
                }
                isVisible = true
            }
            binding.cvSort.apply {
                setOnDebouncedClickListener {
                    showSortSheet()
                }
                isVisible = true
            }
        }
    }

    /**
     * The sheet receives the current query and is flagged as product search. Applied filters come
     * back through onFiltersApplied.
     */
    internal fun showFilterSheet() {
        FilterBottomSheetFragment.show(
            fragmentManager = childFragmentManager,
            query = query,
            productSearch = true
        )
    }

    /**
     * The adapter is created lazily here, after readArguments, so it captures the query from the
     * arguments.
     */
    private fun setupRecyclerView() {
        binding?.rvSearchedProducts?.let {
            it.layoutManager = layoutManager
            it.adapter = this.productsAdapter
            it.itemAnimator = null

        }
    }

    /**
     * Loads the next page when the user scrolls down to within two items of the end. For example,
     * with 21 items (a header plus 20 products) and the last fully visible position at 19, 21 <=
     * 19 + 2 triggers a load. A load runs only while nothing is loading and the offset is below
     * the reported total.
     */
    private fun setupPagination() {
        binding?.rvSearchedProducts?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy > 0) {
                    val lastVisiblePosition: Int = layoutManager.findLastCompletelyVisibleItemPosition()
                    if (layoutManager.itemCount <= lastVisiblePosition + 2 && !loading) {
                        val filtersList: List<FilterTagResponse> = filterCategoriesViewModel.getSelectedFilterTags().map { response ->
                            response.copy(isSelected = true)
                        }
                        val priceFilters: List<FilterPriceResponse> = filterCategoriesViewModel.getPriceFilters()
                        isPaginating = true
                        val count = productSearchViewModel.resultCountLiveData.value ?: 0
                        Logger.d("Pagination Count ---> $pageOffset  $count")
                        if (pageOffset < count) {
                            // With no tag or price filters and a relevance or unset sort, paging
                            // goes through runSearch, which may use the plain query request
                            // depending on remote config. Any filter or other sort always goes
                            // through fetchProducts.
                            if (filtersList.isEmpty() && priceFilters.isEmpty()) {
                                if (sortModel?.sortOrder == SortOrder.RELEVANCE || sortModel == null) {
                                    runSearch()
                                    return
                                }
                            }
                            fetchProducts()
                        }
                    }
                }
            }
        })
    }

    /**
     * Passes the current sort so the sheet can show it. The choice comes back through
     * onSortSelected.
     */
    internal fun showSortSheet() {
        SortBottomSheetFragment.show(
            fragmentManager = childFragmentManager,
            sortInterface = this,
            onlyPlp = false,
            currentSortModel = sortModel,
            productSearch = true
        )
    }

    /**
     * Choosing the sort that is already active, matched by name, does nothing, so no request is
     * sent again.
     */
    override fun onSortSelected(sortModel: SortModel) {
        if (this.sortModel?.name == sortModel.name) {
            return
        }
        scrollToTop()
        applySortModel(sortModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before the lazy ViewModels or any injected field is used.
        App.appComponent.inject(this)
    }

    internal var query: String = ""
    /**
     * Optional text sent to the server in place of query when it is not blank. query stays the
     * term used for analytics and recent searches.
     */
    private var queryText: String = ""
    /**
     * Defaults to true when the argument is missing; see readArguments.
     */
    private var isManualSearch = true


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentProductSearchBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Drops the binding, cancels pending permission subscriptions, and detaches this fragment as
     * the ViewModel listener set at the end of observeViewModel. That way callbacks no longer
     * reach a destroyed view.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
        disposables.clear()
        productSearchViewModel.listener = null
    }

    val layoutManager = GridLayoutManager(context, 2)

    private val disposables = CompositeDisposable()

    /**
     * Built on first use with the current query. Because it is lazy, it must not be touched before
     * readArguments has run.
     */
    private val productsAdapter: ProductsAdapter by lazy {
        ProductsAdapter(
            requireContext(),
            ProductSearchFragmentProductsAdapterClosure2x1(this),
            sharedPreferencesManager,
            imageLoaderGlide,
            query,
            this,
            firebaseRemoteConfig
        )
    }

    private fun setupSpanSizeLookup() {
        layoutManager.spanSizeLookup = ProductSearchFragmentSetupSpanSizeLookupClosure()
    }


    private var searchWidgetTitle = ""

    /**
     * Observers are bound to the view lifecycle, so they stop with onDestroyView and are added
     * again if the view is recreated.
     */
    private fun observeViewModel() {
        productSearchViewModel.resultCountLiveData.observe(viewLifecycleOwner) { count ->

            val source = when {
                isAutoSuggestion -> "suggestions"
                !searchTagType.isNullOrBlank() -> "Selection | $searchTagType"
                isManualSearch -> "manual"
                isHomeSearchTag -> "selection|Home Page Tags"
                isSearchTag -> "selection|Search Tags"
                searchWidgetTitle.isNotEmpty() -> "selection|$searchWidgetTitle"
                else -> "selection"
            }

            // Search analytics are sent only while the offset is still zero, which means before a
            // successful page has advanced it. Later counts during paging are not tracked again.
            if (pageOffset == 0) {
                val filterResponseList = filterCategoriesViewModel.getSelectedFilterTags().map { response ->
                    response.copy(isSelected = true)
                }
                val priceFilters: List<FilterPriceResponse> = filterCategoriesViewModel.getPriceFilters()
                AdobeAnalytics.searchSuggestionOnLoad(query, count, SEARCH_CATEGORY.PRODUCTS.ordinal, source, productSearchViewModel.firebaseRemoteConfig.getSearchSortingAlgo(), filterAndSortAction, filterResponseList, priceFilters,sortModel,featureEnabled)

                WebEngageAnalytics.trackSearched(
                    query,
                    pageMatches = false,
                    productMatches = count > 0,
                    lookMatches = false
                )
            }

            // The first count sets relevance as the default sort when none was passed in the
            // arguments.
            if (sortModel == null){
                sortModel = SortModel(getPreferenceString("relevance", R.string.relevance), SortOrder.RELEVANCE, true)
            }
            productsAdapter.updateHeaderCount(count)
        }

        binding?.let { binding ->
            productSearchViewModel.productList.observe(viewLifecycleOwner) { result ->
                when (result.status) {
                    // Hides any empty-results widget as soon as a new request starts.
                    Result.Status.LOADING -> {
                        loading = true
                        binding.productNoSearchWidget.visibility = View.GONE
                        showProgress()
                    }

                    Result.Status.SUCCESS -> {
                        loading = false
                        hideProgress()

                        // A null data list counts as empty and leads to the no-results path.
                        val dataSize = result.data?.size ?: 0
                        if (dataSize > 0) {
                            if (featureEnabled == true) {
                                setupFilterAndSort()
                            }
                            binding.rvSearchedProducts.visibility = View.VISIBLE
                            binding.productNoSearchWidget.visibility = View.GONE
                            productsAdapter.showNoProducts = false
                            // The submitted list is always one header row followed by this
                            // result's products. Positions in currentList are therefore shifted by
                            // one relative to the data list.
                            val data = arrayListOf<Product>()
                            // header row shown above the results
                            val product = Product(isProductHeader = true)
                            data.add(product)
                            data.addAll(result.data ?: emptyList())
                            productsAdapter.submitList(data)
                            // The search term is saved only for the first successful page. The
                            // offset is advanced afterwards, so later pages skip the save.
                            if (pageOffset == 0) saveSearchTerm()
                            pageOffset += 10
                        } else {
                            // On no results, the adapter is flagged and emptied, the grid is
                            // swapped for the widget container, and the remote-config widget is
                            // loaded into it.
                            productsAdapter.showNoProducts = true
                            productsAdapter.submitList(emptyList())
                            showNoResults()
                            loadSearchWidget()
                            AdobeAnalytics.trackSearchNoResults(query)
                        }
                    }

                    Result.Status.ERROR -> {
                        loading = false
                        binding.rvSearchedProducts.visibility = View.GONE
                        binding.productNoSearchWidget.visibility = View.GONE
                        hideProgress()
                    }

                    else -> {}
                }
            }
        }

        // Each result carries a pair: the first value is the adapter position and the second is
        // the wishlist action ordinal. That position indexes currentList directly, header row
        // included.
        productSearchViewModel.wishListResultLiveData.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                Result.Status.LOADING -> showProgress()
                Result.Status.SUCCESS -> {
                    hideProgress()
                    result.data?.let { data ->
                        productsAdapter.notifyItemChanged(data.first)
                        if (data.second == ProductSearchViewModel.WishListAction.REMOVE_PRODUCT_FROM_WISHLIST.ordinal) {
                            showToast(getPreferenceString("removedFromWishlist", R.string.removed_from_wishlist))
                            AdobeAnalytics.trackSearchPageRemoveFromWishlist()
                        } else {
                            val position = data.first
                            val product = productsAdapter.currentList[position]
                            // Prices arrive in paise; a null price counts as 0 before conversion.
                            val mrp = IxdaRoUtility.paiseToRupees(product.mrp ?: 0)
                            val sellingPrice = IxdaRoUtility.paiseToRupees(product.offerPrice ?: 0)
                            branchAnalytics.trackAddToWishlist(
                                product.sku,
                                "",
                                product.slug,
                                mrp,
                                if (this.sharedPreferencesManager.isLoggedIn) this.sharedPreferencesManager.consumerId else "",
                                sellingPrice,
                                product.parentCategory ?: "",
                                product.brandName ?: "IxdaRo"
                            )
                            facebookAnalytics.trackAddToWishlist(product.slug, mrp, sellingPrice)
                            creditGlammPoints.awardPoints(platform = Constants.GoodPointsPlatform.WISHLIST.type, module = Constants.GoodPointsModule.PRODUCTS.value)
                            AdobeAnalytics.trackSearchPageAddToWishlist()
                            // The reported price is the selling price when it is positive and
                            // differs from the MRP, with the difference as the discount. Otherwise
                            // it is the MRP with no discount. For example, MRP 500 and selling
                            // price 400 give 400 and 100; selling price 0 gives 500 and 0.
                            firebase.logAddToWishlist(product.productId, product.sku, if(sellingPrice != mrp && sellingPrice > 0)sellingPrice else mrp, product.brandName, if(sellingPrice != mrp && sellingPrice > 0) mrp - sellingPrice else 0.0)
                            showToast(getPreferenceString("addedToWishlist", R.string.added_to_wishlist))
                        }
                    }
                }
                Result.Status.ERROR -> {
                    hideProgress()
                }
                else -> {
                }
            }
        }

        // Lets the ViewModel call onError and onCollectionProductSelected on this fragment;
        // cleared again in onDestroyView.
        productSearchViewModel.listener = this
    }

    /**
     * Both conditions must hold. It is read again only in onViewCreated, so a change takes effect
     * when the view is next created.
     */
    private fun refreshNewSearchFlag() {
        featureEnabled =
            firebaseRemoteConfig.isFilterOnSearch() && sharedPreferencesManager.isFilterOnSearchEnabled
    }

    private fun showNoResults() {
        binding?.run {
            rvSearchedProducts.visibility = View.GONE
            productNoSearchWidget.visibility = View.VISIBLE
        }
    }

    /**
     * A blank widget id from remote config hides the container instead of loading a fragment.
     * Otherwise NewWidgetFragment is placed into productNoSearchWidget, using the search category
     * ordinal and this screen's page data.
     */
    private fun loadSearchWidget() {
        binding?.let { binding ->
            val widgetId = firebaseRemoteConfig.getEmptySearch()
            if (widgetId.isBlank()) {
                binding.productNoSearchWidget?.visibility = View.GONE
                return
            }
            val padding = binding.root.resources.getDimension(R.dimen._7sdp).toInt()
            val fragment = NewWidgetFragment.newInstance(widgetId, padding, null, false, false, SEARCH_CATEGORY.PRODUCTS.ordinal, adobeEventData, productsAdapter)
            fragmentManager?.beginTransaction()?.replace(R.id.productNoSearchWidget, fragment)?.commit()
            binding.productNoSearchWidget?.visibility = View.VISIBLE
        }
    }

    /**
     * Builds the full request from the current filter state. Tags are marked selected before
     * filtering, so every tag with a non-null name is sent as a category filter, and the distinct
     * parent slugs of those tags become brand filters. Open price bounds are filled in: min null
     * becomes 0 and max null becomes Int.MAX_VALUE, so max 500 with no min becomes between [0,
     * 500].
     */
    internal fun fetchProducts() {
        val filtersList: List<FilterTagResponse> = filterCategoriesViewModel.getSelectedFilterTags().map { response ->
            response.copy(isSelected = true)
        }
        val priceFilters: List<FilterPriceResponse> = filterCategoriesViewModel.getPriceFilters()
        val mappedParentSlugs = filtersList.mapNotNull { filterTagResponse ->
            filterTagResponse.parentSlug
        }.distinct()
        val mappedPriceFilters: List<PriceFilterRequest> = priceFilters.map { response ->
            PriceFilterRequest(
                PriceOffer(
                    between = listOf(response.minAmount ?: 0, response.maxAmount ?: Int.MAX_VALUE)
                )
            )
        }
        productSearchViewModel.fetchSearchedProductFromQuery(
            query = queryText.ifBlank { query },
            pageOffset,
            categoryFilters = filtersList.filter { it.isSelected }.mapNotNull { it.name },
            brandFilters = mappedParentSlugs,
            priceFilters = mappedPriceFilters,
            sortOrder = sortModel?.sortOrder?.value,
        )
    }

    /**
     * Relevance triggers a full reset and returns early, then restores the relevance model that
     * resetFilterAndSort also sets. Any other sort, or null, posts ListFilter(true) on the default
     * bus. When the fragment is subscribed, onFiltersApplied sets the action to FILTER, resets the
     * offset and fetches. EventBus calls MAIN subscribers directly when the post comes from the
     * main thread, so the SORT value set after the post is the one that stays.
     */
    private fun applySortModel(model: SortModel?) {
        sortModel = model
        binding?.let { binding ->
            if (model?.sortOrder == SortOrder.RELEVANCE) {
                resetSearch()
                sortModel = SortModel(getPreferenceString("relevance", R.string.relevance), SortOrder.RELEVANCE, true)
                binding.cvSort.setBackgroundResource(R.drawable.rounded_corner)
                return
            } else if (model == null) {
                binding.cvSort.setBackgroundResource(R.drawable.rounded_corner)
            } else {
                binding.cvSort.setBackgroundResource(R.drawable.rounded_corner_dark)
            }
            EventBus.getDefault().post(ListFilter(true))
            filterAndSortAction = FilterAndSortAction.SORT
        }
    }

    /**
     * readArguments must run before runSearch so the request uses the passed query, filters and
     * sort. The bus observer is tied to the view lifecycle.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycle.addObserver(EventbusObserver(this))
        refreshNewSearchFlag()
        readArguments()
        runSearch()
        observeViewModel()
        setupSpanSizeLookup()
        setupRecyclerView()
        setupPagination()
    }

    /**
     * Clears tag and price filters and restores relevance with the light sort background. It does
     * not trigger a fetch by itself.
     */
    private fun resetFilterAndSort() {
        filterAndSortAction = FilterAndSortAction.EMPTY
        filterCategoriesViewModel.clearFilterTags()
        filterCategoriesViewModel.clearPriceFilters()
        sortModel = SortModel(getPreferenceString("relevance",R.string.relevance), SortOrder.RELEVANCE, true)
        binding?.cvSort?.setBackgroundResource(R.drawable.rounded_corner)
    }

    /**
     * Keys mirror newInstance. Bundle.getString with a default returns that default for a stored
     * null, so a null searchTagType becomes an empty string. The price filters from the arguments
     * are copied into the filter ViewModel, and the sort model is unwrapped from its Parcels
     * wrapper; null means no sort.
     */
    private fun readArguments() {
        query = arguments?.getString("query") ?: ""
        queryText = arguments?.getString("queryText") ?: ""
        vendorCode = arguments?.getString("vendorCode")
        isManualSearch = if (arguments?.containsKey("isManualSearch") == true) requireArguments().getBoolean(
            "isManualSearch") else true
        isAutoSuggestion = arguments?.getBoolean("isAutoSuggestion", false) ?: false
        isSearchTag = arguments?.getBoolean("isSearchTag", false) ?: false
        isHomeSearchTag = arguments?.getBoolean("isHomeSearchTag", false) ?: false
        searchWidgetTitle = requireArguments().getString("searchWidgetTitle", "")
        searchTagType = requireArguments().getString("searchTagType", "")
        priceFilterRequests.clear()
        priceFilterRequests.addAll(arguments?.getParcelableArrayList<PriceFilterRequest>("priceFilterList").orEmpty())
        applyPriceFilters(priceFilterRequests)
        sortModel = Parcels.unwrap<SortModel>(arguments?.getParcelable<Parcelable>("sortModel"))
        binding?.let { binding ->
            if (sortModel == null){
                binding.cvSort.setBackgroundResource(R.drawable.rounded_corner)
            } else {
                binding.cvSort.setBackgroundResource(R.drawable.rounded_corner_dark)
            }
        }
    }

    private var showNewSearchSuggestion: Boolean? = false
    private var filterAndSortAction: FilterAndSortAction = FilterAndSortAction.EMPTY

    /**
     * Sets loading at once so the scroll listener cannot request another page before the LOADING
     * state arrives. When the remote flag is on, the request includes filters and sort through
     * fetchProducts; otherwise only the query and offset are sent.
     */
    internal fun runSearch() {
        loading = true
        showNewSearchSuggestion = firebaseRemoteConfig.getBoolean("showNewSearchSuggestion")
        if (showNewSearchSuggestion == true) {
            fetchProducts()
        } else {
            productSearchViewModel.fetchSearchedProductFromQuery(query, pageOffset)
        }
    }

    /**
     * Called by the ViewModel through the listener set in observeViewModel.
     */
    override fun onError() {
        hideProgress()
        showMessage(getPreferenceString("somethingWentWrong", R.string.server_error))
    }

    /**
     * Opens the shade picker for the product id, with null treated as an empty id. Only errors
     * from the add-to-cart callback are surfaced, as a message.
     */
    override fun onSelectShade(product: Product) {
        val selectedProductId = product.productId ?: ""
        val bottomSheetFragment = FrequentlyBoughtProductBottomSheetFragment.newInstance(
            listOfProductSlug = listOf(selectedProductId),
            isProductId = true,
            freeGiftInteractor = object : FreeGiftBottomSheetInteractor {
                override fun openCartAfterProductAdded(
                    productResponse: ProductResponse?,
                    isFreeProductSuccessfullyAdded: Boolean,
                    cartResponse: CartMasterResponse?,
                    success: Boolean,
                    error: Throwable?
                ) {
                    error?.run { showMessage(getErrorMessage(error)) }
                }
            },
            calledFrom= MiniPDPCalledFrom.SEARCH
        )
        bottomSheetFragment.show(childFragmentManager, bottomSheetFragment.javaClass.name)
    }

    /**
     * For a logged-in user, this toggles based on App.wishlistedProductIds: a known id is removed,
     * and an unknown id or a null set leads to an add. A logged-out user is sent to authentication
     * with request code 200.
     */
    override fun onWishlistClick(position: Int, productId: String) {
        if (sharedPreferencesManager.isLoggedIn) {
            val wishListIds = App.wishlistedProductIds
            if (wishListIds == null) {
                productSearchViewModel.addProductToWishList(productId, position)
            } else {
                if (wishListIds.contains(productId)) {
                    productSearchViewModel.removeProductFromWishList(productId, position)
                } else {
                    productSearchViewModel.addProductToWishList(productId, position)
                }
            }
        } else {
            context?.let {
                val intent = AuthenticationActivity.createIntent(
                    it,
                    DrawerActivity.LOGIN_FROM.COLLECTION, "Collection"
                )
                startActivityForResult(intent, 200)
            }
        }
    }

    /**
     * vendorCode comes from the arguments and is passed through to the details screen.
     */
    override fun onProductClick(position: Int, slug: String, view: View?) {
        requireContext().startActivity(ProductDetailsActivity.createSlugIntent(requireContext(),slug, "Collection", vendorCode))
    }

    override fun onTryOn(product: Product) {
        val slug = product.slug
        val category = product.categoryName ?: ""
        val subCategory = product.subCategoryName ?: ""
        // Nothing happens unless try-on is supported and the product has a slug. The permission
        // subscription is added to disposables, so it is cancelled when the view is destroyed.
        if (isTryOnSupported() && !slug.isNullOrBlank()) {
            disposables.add(
                RxPermissions(activity as FragmentActivity)
                    .requestEach(Manifest.permission.CAMERA)
                    .subscribe(
                        { permission ->
                            if (permission.granted) {
                                AdobeAnalytics.trackTryOn("search page", category, subCategory)
                                openMakeupCam(product.productId, product.vendorCode)
                            } else {
                                showToast(getPreferenceString("requiredCamPermission", R.string.required_camera_permission))
                            }
                        },
                        { error -> Logger.d("Failed to load try on :${error.message}") }
                    ))
        }
    }

    override fun onOutOfStockClicked(isOutOfStock: Boolean) {
        PreOrderOutOfStockDialogFragment.newInstance(isOutOfStock).show(childFragmentManager, "PreOrderOutOfStockDialogFragment")
    }

    /**
     * The dialog is shown on the parent fragment manager rather than the child one. The negative
     * button does nothing.
     */
    override fun onNotify(product: Product) {
        val productId = product.productId
        val isOutOfStock = !product.isInStock
        val dialog = NotifyMeDialogFragment.newInstance(productId ?: "", isOutOfStock, ScreenName.PDP.value)
        dialog.setListener(object : NotifyMeDialogFragment.NotifyMeDialogListener {
            override fun onDialogPositiveClick(dialog: BaseDialogFragment, emailAddress: String) {
                showMessage(getPreferenceString("notifyByEmail",R.string.notify_by_email))
            }

            override fun onDialogNegativeClick(dialog: BaseDialogFragment) {
            }
        })
        dialog.show(requireFragmentManager(), "NoticeDialogFragment")
    }

    override fun onPreOrderClicked(productId: String) {
        PreOrderDialogFragment.createInstance(productId).show(childFragmentManager, "PreOrderDialogFragment")
    }

    // A valid invite code puts the pre-ordered product in the bag as Add to bag does.
    override fun onInviteCodeApplied() {
        preOrderProduct?.let { onAddToBag(it) }
    }

    override fun onWaitlistJoined() {
    }

    /**
     * The product is stored so that onInviteCodeApplied can add it later. The ViewModel call
     * passes true for this pre-order path, while onAddToBag uses the default.
     */
    override fun onPreOrder(product: Product) {
        preOrderProduct = product
        showProgress()
        val category = product.categoryName ?: ""
        val subCategory = product.subCategoryName ?: ""
        productSearchViewModel.fetchDetailsAndAddToCart(product, true, category, subCategory)
    }

    /**
     * Called by the ViewModel once a product has been added. Each tracker call runs only when the
     * response has a first product, but the progress indicator is hidden and the success toast is
     * shown in every case.
     */
    override fun onCollectionProductSelected(response: ProductResponse?, id: String?, category: String, subCategory: String) {
        response?.firstProduct?.let { product ->
            AdobeAnalytics.trackAddToBag("search page", product.id ?: "", category, subCategory, false, null)
            logFirebaseAddToCartEvent(product, subCategory, product.sku ?: "")
            logBranchAddToCartEvent(product, subCategory, product.sku ?: "")

            // The same map is passed to the first tracker before the invite code and shade keys
            // are removed. The removal happens only on the Clevertap branch, after that first call
            // has run.
            PrepareAnalyticsMap.prepareProductProperties(product, sharedPreferencesManager.getInviteCode(), id).also { map ->
                WebEngageAnalytics.trackProductAddedToCart(map)
                isClevertapEnabled()?.run {
                    PrepareAnalyticsMap.removeKeys(map, listOf("Invite Code", "Shade"))
                    ClevertapAnalytics.trackProductAddedToCart(map)
                }
            }
            this@ProductSearchFragment.facebookAnalytics.trackProductView(product, response.getRelationalValue(CategoryType.CHILD), product.sku.orEmpty(), sharedPreferencesManager)
            val (eventName, productsArray) = SnowplowAnalytics.summarizeProducts(arrayOf(product))
            SnowplowAnalytics.trackProductList(sharedPreferencesManager, eventName, productsArray)
        }
        hideProgress()
        showToast(sharedPreferencesManager.getStringResolved("succesfullyAdded", R.string.added_product_to_bag))
    }

    /**
     * Progress stays visible until onCollectionProductSelected or onError hides it.
     */
    override fun onAddToBag(product: Product) {
        showProgress()
        val category = product.categoryName ?: ""
        val subCategory = product.subCategoryName ?: ""
        productSearchViewModel.fetchDetailsAndAddToCart(product, category = category, subCategory = subCategory)
    }

    /**
     * Receives ListFilter on the main thread, both from the filter sheet and from applySortModel.
     * Applied filters refetch from offset 0 while keeping filters and sort; otherwise filters and
     * sort are reset and a fresh search starts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFiltersApplied(event: ListFilter) {
        if (event.isApplied) {
            filterAndSortAction = FilterAndSortAction.FILTER
            scrollToTop()
            fetchProducts()
        } else {
            resetSearch()
        }
    }

    /**
     * newInstance writes every argument that readArguments reads, using the same keys. The sort
     * model is wrapped with Parcels because SortModel is stored through that wrapper, and the
     * price list is copied into an ArrayList for the bundle.
     */
    companion object {
        @JvmStatic
        fun newInstance(
            query: String,
            queryText: String = "",
            isManualSearch: Boolean = true,
            isAutoSuggestion: Boolean = false,
            isSearchTag:Boolean = false,
            vendorCode: String? = null,
            searchWidgetTitle: String = "",
            searchTagType : String? = null,
            isHomeSearchTag: Boolean = false,
            priceFilterList: List<PriceFilterRequest> = emptyList(),
            sortModel: SortModel? = null,
        ): ProductSearchFragment {
            val fragment = ProductSearchFragment()
            val bundle = Bundle()
            bundle.putString("query", query)
            bundle.putString("queryText", queryText)
            bundle.putBoolean("isManualSearch", isManualSearch)
            bundle.putString("vendorCode", vendorCode)
            bundle.putBoolean("isAutoSuggestion", isAutoSuggestion)
            bundle.putBoolean("isSearchTag", isSearchTag)
            bundle.putString("searchWidgetTitle", searchWidgetTitle)
            bundle.putString("searchTagType", searchTagType)
            bundle.putBoolean("isHomeSearchTag", isHomeSearchTag)
            bundle.putParcelableArrayList("priceFilterList", ArrayList(priceFilterList))
            bundle.putParcelable("sortModel", Parcels.wrap(sortModel))
            fragment.arguments = bundle
            return fragment
        }
    }
}
