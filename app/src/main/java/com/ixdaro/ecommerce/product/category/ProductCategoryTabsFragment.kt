/*
 * Shows a shop listing screen: a horizontal strip of category tabs above a child
 * ProductCategoryFragment, with an optional banner and an optional leading "ALL" tab. The factory
 * arguments are read once in onCreate into selectedCategoryId, vendorCode, filter tags, price
 * filters and sortModel. loadTabs then either reuses the cached categoryList or asks the presenter
 * for categories, and onCategoriesFetched passes them through setupTabs and applyFilterTags to a
 * new child fragment. Tab clicks and filter events go through onTabChanged, which keeps tabTitles,
 * selectedIndex and the shared FilterCategoriesViewModel in step before it replaces the child
 * fragment. A selectedIndex of -1 stands for the ALL tab.
 */
package com.ixdaro.ecommerce.product.category

import com.ixdaro.ecommerce.common.analytics.adobe.AdobeEventData
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseToolBarViewModel
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.BaseActivityCustomerEvent
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.analytics.WebEngageAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.utility.EventbusObserver
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.databinding.FragmentCategoryBinding
import com.ixdaro.ecommerce.newwidget.NewWidgetFragment
import com.ixdaro.ecommerce.product.category.sort_filter.FilterSortModel
import com.ixdaro.ecommerce.product.category.sort_filter.filter.bus.ListFilter
import com.ixdaro.ecommerce.product.category.sort_filter.filter.categories.FilterCategoriesViewModel
import com.ixdaro.ecommerce.product.category.sort_filter.sort.SortModel
import com.ixdaro.ecommerce.product.response.filter.FilterCategoryResponse
import com.ixdaro.ecommerce.product.response.filter.FilterPriceResponse
import com.ixdaro.ecommerce.product.response.filter.FilterTagResponse
import com.ixdaro.ecommerce.product.response.filter.PriceFilterRequest
import com.ixdaro.ecommerce.v2.product.models.ProductCategoryTitle
import com.ixdaro.ecommerce.v2.product.models.bottomnavmenus.BottomNavMenuDetail
import com.orhanobut.logger.Logger
import io.reactivex.disposables.Disposable
import org.apache.commons.collections4.MultiValuedMap
import org.apache.commons.collections4.multimap.HashSetValuedHashMap
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.parceler.Parcels
import rx.Subscription
import javax.inject.Inject

@Suppress("UNCHECKED_CAST")
class ProductCategoryTabsFragment : BaseFragmentCustomer(), ProductCategoryScreenContract.View,
    SwipeRefreshLayout.OnRefreshListener, ProductCategoryTitleInteractor {
    /**
     * Holds tabAdapter and, while it exists, allTabAdapter at position 0, so the ALL tab shows in
     * front of the category tabs.
     */
    private var concatAdapter: ConcatAdapter? = null
    private var tabAdapter: ProductCategoryTabAdapter? = null
    /**
     * Non-null only while the ALL tab is shown; removeAllTab and onFiltersApplied use it to tell
     * whether that tab is present.
     */
    private var allTabAdapter: ProductCategoryTabAdapter? = null
    private var vendorCode: String? = null

    /**
     * Holds the tabs in display order, including a leading brands entry when that tab is enabled,
     * so tab indices index into this list.
     */
    private var categoryList: List<BottomNavMenuDetail>? = null
    private var disposable: Disposable? = null
    private var subscription: Subscription? = null
    private var binding: FragmentCategoryBinding? = null
    private var sortModel: SortModel? = null
    /**
     * Mirror of what the tab adapter shows; onTabChanged and addAllTab derive new selection states
     * from it.
     */
    private val tabTitles = mutableListOf<ProductCategoryTitle>()

    @Inject
    lateinit var remoteConfig: FirebaseRemoteConfig

    @Inject
    lateinit var v2RemoteDataStore: V2RemoteDataStore

    /**
     * Lazy because it needs v2RemoteDataStore, which is only injected in onAttach; the first use
     * is fetchUserTags in onCreate, after injection.
     */
    private val presenter: ProductCategoryScreenContract.Presenter by lazy {
        ProductCategoryPresenter(
            this,
            v2RemoteDataStore,
            sharedPreferencesManager,
            lifecycleScope
        )
    }

    /**
     * Scoped to this fragment, so every method here reads and clears the same filter state.
     */
    private val filterViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(FilterCategoriesViewModel::class.java)
    }
    /**
     * Index into categoryList of the selected tab; -1 means no category tab is selected (ALL tab
     * showing).
     */
    private var selectedIndex = -1

    var selectedCategoryId: String = ""
        private set
    private var selectedFilterTag: String = ""
    private val priceFilters = mutableListOf<PriceFilterRequest>()

    /**
     * filterCache lives in the companion, so all instances share it; each factory method empties
     * it before building a new fragment.
     */
    companion object {
        // A set-valued multimap, so adding the same key and model twice keeps one copy.
        val filterCache: MultiValuedMap<String, FilterSortModel>? = HashSetValuedHashMap()


        // Only a vendorCode is passed, so restoreFromBundle leaves selectedCategoryId empty and
        // setupTabs falls back to a fuzzy or first-tab match.
        fun createForVendor(
            vendorCode: String? = null
        ): ProductCategoryTabsFragment {
            filterCache?.clear()
            val args = Bundle()
            args.putString("vendorCode", vendorCode)
            val fragment = ProductCategoryTabsFragment()
            fragment.arguments = args
            return fragment
        }

        // Carries no vendorCode, so the presenter loads tabs with a null vendor code.
        fun createWithFilters(
            selectedCategoryId: String?,
            selectedFilterTag: String?,
            priceFilterList: List<PriceFilterRequest>,
            sortModel: SortModel?
        ): ProductCategoryTabsFragment {
            filterCache?.clear()
            val fragment = ProductCategoryTabsFragment()

            val args = Bundle()
            args.putString("v2_selected_category_id", selectedCategoryId)
            args.putString("v2_selected_filter_tag", selectedFilterTag)
            args.putParcelableArrayList("priceFilterList", ArrayList(priceFilterList))
            // Parcels.wrap lets a null sortModel travel through the bundle; restoreFromBundle
            // unwraps it back.
            args.putParcelable("sortModel", Parcels.wrap(sortModel))

            fragment.arguments = args
            return fragment
        }

        fun createWithCategory(
            selectedCategoryId: String?,
            vendorCode: String? = null,
            priceRangeList: List<PriceFilterRequest> = emptyList(),
            sortModel: SortModel? = null
        ): ProductCategoryTabsFragment {
            filterCache?.clear()
            val fragment = ProductCategoryTabsFragment()

            val args = Bundle()
            args.putString("v2_selected_category_id", selectedCategoryId)
            args.putString("vendorCode", vendorCode)
            args.putParcelableArrayList("priceFilterList", ArrayList(priceRangeList))
            args.putParcelable("sortModel", Parcels.wrap(sortModel))

            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must run before the lazy presenter is touched in onCreate.
        App.appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // restoreFromBundle sets vendorCode before resetFilterState copies it into the view model,
        // so this order matters.
        restoreFromBundle(arguments)
        resetFilterState()
        presenter.fetchUserTags()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCategoryBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // The event subscription made in onViewCreated is handed to the drawer activity instead of
        // being dropped here.
        if (requireActivity() is DrawerActivity) {
            (requireActivity() as DrawerActivity).addSubscription(subscription)
        }
        presenter.onDestroy()
        // Disposed only when still active, so a repeated call is harmless.
        disposable?.let {
            if (!it.isDisposed) it.dispose()
        }
        tabAdapter = null
        concatAdapter = null
        // The binding belongs to the view; nulling it makes later binding?. calls no-ops until
        // onCreateView runs again.
        binding = null
        super.onDestroyView()
    }

    /**
     * Each list is read and then cleared in the view model, so the filters travel only through the
     * arguments of the next child fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFiltersApplied(event: ListFilter) {
        val tags = filterViewModel.getSelectedFilterTags().map { it.copy(isSelected = true) }
        filterViewModel.clearFilterTags()
        val priceFilter = filterViewModel.getPriceFilters()
        filterViewModel.clearPriceFilters()
        val brandFilters = filterViewModel.getBrandFilters()
        filterViewModel.clearBrandFilters()

        // Get all category slugs for mapping
        val categorySlugs = categoryList?.mapNotNull { it.url } ?: emptyList()

        // With no tags, an ALL tab that is present is rebuilt and keeps the listing unfiltered by
        // category; otherwise the current tab reloads, or the brands tab when brand filters exist.
        if (tags.isEmpty()) {
            if (allTabAdapter != null) {
                removeAllTab()
                addAllTab()
                showProductFragment(tags, priceFilter, brandFilters)
            } else {
                val brandsTag = filterViewModel.plpBrandsTag
                if (brandsTag?.shouldShowTab == true) {
                    val brandSelections = brandFilters.map { it.isSelected }
                    // No brand filters chosen, so the current tab is reloaded rather than jumping
                    // to the brands tab.
                    if (brandSelections.isEmpty()) {
                        onTabChanged(selectedIndex, true, false, tags, priceFilter, brandFilters)
                    } else {
                        filterViewModel.plpBrandsTag?.url?.let { brandUrl ->
                            val brandTabIndex = categorySlugs.indexOf(brandUrl)
                            onTabChanged(brandTabIndex, true, false, tags, priceFilter, brandFilters)
                        }
                    }
                } else {
                    onTabChanged(selectedIndex, true, false, tags, priceFilter, brandFilters)
                }
            }
        } else {
            // Tags from exactly one known category move to that tab; e.g. parents [shoes, shoes]
            // distinct to [shoes], found at index 2, so tab 2 opens. Tags spread over several
            // parents, or a parent with no tab, fall back to the ALL tab.
            val filterFragmentCategorySlugs = tags.mapNotNull { it.parentSlug }.distinct()
            if (filterFragmentCategorySlugs.size == 1 && categorySlugs.contains(
                    filterFragmentCategorySlugs.last()
                )
            ) {
                val currentIndex = categorySlugs.indexOf(filterFragmentCategorySlugs.last())
                Logger.d("Moving to tab at index $currentIndex with applied filters")
                onTabChanged(currentIndex, true, false, tags, priceFilter, brandFilters)
            } else {
                Logger.d("Create a new all tab adapter")
                removeAllTab()
                addAllTab()
                showProductFragment(tags, priceFilter, brandFilters)
            }
        }
    }

    /**
     * Inserts a one-item adapter with the "ALL" title at position 0 and clears the selection of
     * all category tabs.
     */
    private fun addAllTab(

    ) {
        allTabAdapter = ProductCategoryTabAdapter(this).apply {
            submitList(listOf(ProductCategoryTitle("", "ALL", true)))
        }
        concatAdapter?.addAdapter(0, allTabAdapter!!)

        // Update all tabs to be unselected initially
        val currentTabs = tabTitles.map { it.copy(isSelected = false) }
        binding?.rvProductTitle?.smoothScrollToPosition(0)
        // With -1, getCurrentCategoryName finds no entry and returns "", so updateSearchQuery
        // leaves the view model's category untouched.
        selectedIndex = -1
        updateSearchQuery()
        updateTabs(currentTabs)
    }

    /**
     * Each request's between list gives min from its first value and max from its last; e.g. [100,
     * 500] gives min 100, max 500, a single [200] gives 200 for both, and a missing list gives
     * nulls.
     */
    private fun setPriceFiltersFromRequests(priceFilters: List<PriceFilterRequest>) {
        filterViewModel.clearPriceFilters()
        val priceFiltersList =
            priceFilters.map { priceOfferResponse ->
                val minValue = priceOfferResponse.priceOffer?.between?.firstOrNull()
                val maxValue = priceOfferResponse.priceOffer?.between?.lastOrNull()
                // The constructor takes max before min, and true marks the price range as
                // selected.
                FilterPriceResponse(maxValue, minValue, true)
            }
        filterViewModel.setPriceFilters(priceFiltersList)

    }

    /**
     * A blank or missing label loads nothing, leaving the banner container as it was.
     */
    private fun showBannerForTab(tabIndex: Int = 0) {
        categoryList?.let { categories ->
            val category = categories[tabIndex]
            val name = category.label ?: ""
            if (name.isNotBlank()) {
                loadBanner(name)
            }
        }
    }

    private fun loadTabs() {
        // An empty list is treated like a missing one and triggers a fresh load for vendorCode.
        if (categoryList.isNullOrEmpty()) {
            presenter.loadCategoryTabs(vendorCode)
        } else {
            setupTabs(categoryList!!)
        }
    }


    private fun removeAllTab() {
        val adapter = concatAdapter
        // More than one adapter means tabAdapter plus the ALL adapter; only then is there an ALL
        // tab to remove.
        if (adapter != null && allTabAdapter != null && adapter.adapters.size > 1) {
            adapter.removeAdapter(allTabAdapter!!)
            allTabAdapter = null
        }

    }

    private fun showProductFragment(
        tags: List<FilterTagResponse>,
        priceFilterList: List<FilterPriceResponse>,
        brandFilterList: List<FilterCategoryResponse>
    ) {
        // Passes selectedIndex unchanged, so after addAllTab the child fragment receives -1.
        val fragment = ProductCategoryFragment.newInstance(
            selectedIndex,
            tags,
            priceFilterList,
            brandFilterList,
            vendorCode
        )
        fragment.setProductCategoryTitleInteractor(this)
        // commitAllowingStateLoss lets the swap run from event callbacks even after the state is
        // saved, at the cost of losing it if the state is restored.
        childFragmentManager.beginTransaction()
            .replace(R.id.productCategoryContainer, fragment)
            .commitAllowingStateLoss()
    }

    private fun showProductFragmentWithSort(
        tags: List<FilterTagResponse>,
        priceFilterList: List<FilterPriceResponse>,
        brandFilterList: List<FilterCategoryResponse>,
        sortModel: SortModel? = null
    ) {
        // Clears the shared filter state first; the lists to show are already captured in the
        // arguments.
        filterViewModel.clearFilterTags()
        filterViewModel.clearPriceFilters()
        filterViewModel.clearBrandFilters()

        val fragment = ProductCategoryFragment.newInstance(
            if (selectedIndex != -1) selectedIndex else 0,
            tags,
            priceFilterList,
            brandFilterList,
            vendorCode,
            sortModel
        )
        fragment.setProductCategoryTitleInteractor(this)
        // A concrete tab is about to be shown, so the ALL tab is taken away.
        removeAllTab()
        childFragmentManager.beginTransaction()
            .replace(R.id.productCategoryContainer, fragment)
            .commitAllowingStateLoss()
    }


    /**
     * tabClick true ignores a click on the tab already selected; tabClick false always reselects
     * and, with showAll, reloads. Example: tabs [A, B, C] and index 1 give selections [false,
     * true, false].
     */
    override fun onTabChanged(
        index: Int,
        showAll: Boolean,
        tabClick: Boolean,
        appliedFilters: List<FilterTagResponse>,
        appliedPriceFilter: List<FilterPriceResponse>,
        appliedBrandFilter: List<FilterCategoryResponse>
    ) {
        if (tabClick) {
            if (selectedIndex != index) {
                val updatedTabs = tabTitles.mapIndexed { i, item ->
                    item.copy(isSelected = i == index)
                }
                binding?.rvProductTitle?.smoothScrollToPosition(index)
                selectedIndex = index
                updateSearchQuery()
                updateTabs(updatedTabs)
                if (showAll) {
                    showProductFragmentWithSort(
                        appliedFilters,
                        appliedPriceFilter,
                        appliedBrandFilter
                    )
                }
                // The banner is refreshed only for user clicks, not for filter-driven tab changes.
                showBannerForTab(index)
            }
        } else {
            val updatedTabs = tabTitles.mapIndexed { i, item ->
                item.copy(isSelected = i == index)
            }
            binding?.rvProductTitle?.smoothScrollToPosition(index)
            selectedIndex = index
            updateSearchQuery()
            updateTabs(updatedTabs)
            if (showAll) {
                showProductFragmentWithSort(
                    appliedFilters,
                    appliedPriceFilter,
                    appliedBrandFilter
                )
            }
        }
    }

    /**
     * Removes the ALL tab before switching, then treats the change as a click with showAll true,
     * so a new child fragment is created unless that tab is already selected.
     */
    override fun onTabFilterChanged(
        index: Int,
        appliedFilters: List<FilterTagResponse>,
        appliedPriceFilter: List<FilterPriceResponse>,
        appliednBrandFilter: List<FilterCategoryResponse>
    ) {
        removeAllTab()
        onTabChanged(index, true, true, appliedFilters, appliedPriceFilter, appliednBrandFilter)
    }


    private fun setupRecyclerView() {
        binding?.rvProductTitle?.let {
            it.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

            // Adapters are created once and kept across view recreation; onDestroyView nulls them,
            // so a new view builds fresh ones.
            if (concatAdapter == null) {
                if (tabAdapter == null) {
                    tabAdapter = ProductCategoryTabAdapter(this)
                }
                val adapters =
                    ConcatAdapter().apply {
                        tabAdapter?.let { addAdapter(it) }
                    }
                concatAdapter = adapters
            }
            // Must run before loadTabs, because updateTabs submits to tabAdapter and does nothing
            // while it is null.
            it.adapter = concatAdapter
        }
    }

    /**
     * Hides the category progress bar; onDataRefresh shows it again.
     */
    override fun handleBackPress() {
        binding?.categoryProgressBar?.visibility = View.GONE
    }

    override fun onDataRefresh() {
        binding?.categoryProgressBar?.visibility = View.VISIBLE
    }

    // A pull on the listing reloads the selected tab with the filters already chosen.
    override fun onRefresh() {
        showProductFragment(
            filterViewModel.getSelectedFilterTags(),
            filterViewModel.getPriceFilters(),
            filterViewModel.getBrandFilters()
        )
    }

    /**
     * The view model receives the fetched sub-category tags before the tab list is built.
     */
    override fun onCategoriesFetched(
        productDataListWithCategories: List<BottomNavMenuDetail>,
        filterTagResponse: List<FilterTagResponse>
    ) {
        filterViewModel.setSubCategoryTags(filterTagResponse)
        categoryList = productDataListWithCategories
        val categories = ArrayList<BottomNavMenuDetail>()
        val brandsTag = filterViewModel.plpBrandsTag
        // Brands get their own tab in front of the categories when enabled
        if (brandsTag != null && brandsTag.shouldShowTab) {
            // Only label and url are set for the brands entry, so its tab uses the brands tag's
            // slug and title.
            categories.add(
                BottomNavMenuDetail(
                    null, null, null, brandsTag.label, null, null, null, null, brandsTag.url
                )
            )
        }
        // Example: fetched [shoes, bags] with the brands tab on give tabs [brands, shoes, bags],
        // while the shop navigation slugs below stay [shoes, bags].
        categories.addAll(categoryList!!)
        categoryList = categories
        filterViewModel.setBottomNavMenuDetails(categoryList ?: emptyList())
        filterViewModel.setShopNavigationSlugs(productDataListWithCategories.mapNotNull { it.url })
        setupTabs(categories)
    }

    /**
     * Picks selectedIndex by an exact url match first, then by containment either way, e.g.
     * selectedCategoryId "mens-shoes" matches url "shoes", and else uses 0.
     */
    private fun setupTabs(categories: List<BottomNavMenuDetail>) {
        var onceAssigned = false
        // Every entry whose url equals selectedCategoryId reassigns selectedIndex through indexOf.
        categories.map {
            if (it.url == selectedCategoryId) {
                selectedIndex = categories.indexOf(it)
                onceAssigned = true
            }
        }

        if (!onceAssigned) {
            // With an empty selectedCategoryId, "" is contained in any url, so the first entry
            // with a non-null url is chosen.
            selectedIndex = categories.indexOfFirst {
                val s = selectedCategoryId
                val u = it.url
                u != null && (u in s || s in u)
            }
        }

        if (selectedIndex == -1)
            selectedIndex = 0

        // Built from categoryList, which every caller has already set to the same list as
        // categories.
        val newTabs = (categoryList ?: emptyList()).mapIndexed { index, item ->
            ProductCategoryTitle(
                item.url ?: "",
                item.label ?: "",
                index == selectedIndex
            )
        }

        binding?.rvProductTitle?.scrollToPosition(selectedIndex)
        Logger.d("check_plp_filter => ${newTabs.map { it.slug }}")
        updateTabs(newTabs)
        // Runs after the tabs are in place, so the child fragment is created only once a selection
        // exists.
        applyFilterTags()

        // Show banner for the first tab
        showBannerForTab()
    }

    /**
     * Splits the incoming comma-separated tags into filter tags tied to selectedCategoryId; e.g.
     * "red,blue" gives two tags, each with productCount -1.
     */
    private fun applyFilterTags() {
        updateSearchQuery()
        val categories = categoryList
        val filterTags = mutableListOf<FilterTagResponse>()
        if (selectedFilterTag.isNotBlank()) {
            selectedFilterTag.split(",").map {
                filterTags.add(
                    FilterTagResponse(
                        name = it,
                        productCount = -1,
                        parentSlug = selectedCategoryId
                    )
                )
            }

            filterTags.forEach {
                filterViewModel.addFilterTag(it)
            }
        }
        // With the remote flag on, the child also gets the restored price filters and sortModel;
        // otherwise it starts without price filters or sort.
        if (firebaseRemoteConfig.getBoolean("showNewSearchSuggestion")) {
            // Without categories nothing is shown, so the child fragment waits for a later call
            // with tabs.
            if (!categories.isNullOrEmpty()) {
                showProductFragmentWithSort(
                    filterTags,
                    filterViewModel.getPriceFilters(),
                    listOf(),
                    sortModel
                )
            }

        } else {
            if (!categories.isNullOrEmpty()) {
                showProductFragmentWithSort(filterTags, listOf(), listOf())
            }
        }

    }

    private fun initRecyclerView() {
        setupRecyclerView()

    }

    /**
     * deepCopy true replaces the tab list, and false appends to it; the adapter is given a
     * snapshot so later edits to tabTitles leave its list alone.
     */
    private fun updateTabs(
        tabs: List<ProductCategoryTitle>,
        deepCopy: Boolean = true
    ) {

        if (deepCopy) tabTitles.clear()
        tabTitles.addAll(tabs)
        tabAdapter?.submitList(tabTitles.toList())
    }

    /**
     * Returns a slug, not a label: the selected tab's url when tabs exist, otherwise the requested
     * category id, otherwise "".
     */
    fun getCurrentCategoryName(): String {
        return when {
            !categoryList.isNullOrEmpty() -> categoryList?.getOrNull(selectedIndex)?.url ?: ""
            selectedCategoryId.isNotEmpty() -> selectedCategoryId
            else -> ""
        }
    }


    /**
     * A blank slug skips the view model update, which is the case while the ALL tab is selected.
     */
    private fun updateSearchQuery() {
        val currentCategoryName = getCurrentCategoryName()
        if (currentCategoryName.isNotBlank()) {
            filterViewModel.selectCategoryBySlug(currentCategoryName)
        }
    }

    /**
     * The event path in onViewCreated passes another fragment's arguments here, so every field is
     * reset from the given bundle.
     */
    private fun restoreFromBundle(args: Bundle?) {
        args?.let {
            selectedCategoryId = args.getString("v2_selected_category_id", "") ?: ""
            vendorCode = args.getString("vendorCode")
            selectedFilterTag = args.getString("v2_selected_filter_tag", "") ?: ""
            priceFilters.clear()
            // Price filters are read from this fragment's own arguments rather than from args.
            priceFilters.addAll(
                arguments?.getParcelableArrayList("priceFilterList") ?: emptyList()
            )

            setPriceFiltersFromRequests(priceFilters)
            sortModel = Parcels.unwrap(args.getParcelable("sortModel"))
            // Clearing the bundle means the arguments are consumed once; a later read of the same
            // bundle yields the empty defaults.
            args.clear()
        }
    }

    /**
     * Shows the remote-config category widget in the banner slot, tagged with the category for
     * analytics, or hides the slot when no widget is configured.
     */
    private fun loadBanner(categoryName: String) {
        binding?.flCategoryBanner?.let { flCategoryBanner ->
            val categoryWidget = remoteConfig.getCategoryWidget()
            if (!categoryWidget.isNullOrEmpty() && !categoryWidget.isBlank()) {
                flCategoryBanner.visibility = View.VISIBLE
                // The page type and the category (section) go to the widgets' analytics data.
                val newWidgetFragment = NewWidgetFragment.newInstance(
                    categoryWidget, 0, null,
                    adobeEventData = AdobeEventData(pageName = "productCategory", subSection = categoryName)
                )
                val tag = NewWidgetFragment::class.java.name
                // Replacing by container keeps at most one banner fragment, whichever tab
                // requested it last.
                childFragmentManager.beginTransaction()
                    .replace(R.id.fl_category_banner, newWidgetFragment, tag)
                    .commitAllowingStateLoss()
            } else {
                flCategoryBanner.visibility = View.GONE
            }
        }
    }

    /**
     * Uses vendorCode as the view model's category slug before asking it for parent categories and
     * brands.
     */
    private fun resetFilterState() {
        filterViewModel.currentCategorySlug = vendorCode
        filterViewModel.getFilterParentCategory()
        filterViewModel.getBrandsList()
    }

    override fun onResume() {
        super.onResume()
        // Sets the page toolbar while visible; onStop restores the default ToolBarInfo.
        setToolBarInfo(BaseToolBarViewModel.ToolBarInfo(true, true, false, false))
        firebase.logScreenView("Shop Page")
    }

    override fun onStart() {
        super.onStart()
        WebEngageAnalytics.trackScreenNavigated("Shop Page")
    }

    override fun onStop() {
        super.onStop()
        setToolBarInfo(BaseToolBarViewModel.ToolBarInfo())
    }

    /** Called by the drawer shell after it set up its toolbar: this page keeps its own app bar without a shadow. */
    fun setupToolbar() {
        (activity as? BaseActivityCustomer)?.hideToolbarShadow(binding?.appBarLayoutPlp)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        // Bound to the view lifecycle, so the observer follows view creation and destruction
        // rather than the fragment's.
        viewLifecycleOwner.lifecycle.addObserver(EventbusObserver(this))
        if (requireActivity() is BaseActivityCustomer) {
            (requireActivity() as BaseActivityCustomer).hideToolbarShadow(binding?.appBarLayoutPlp)
        }
        if (requireActivity() is BaseActivityCustomerEvent) {
            // The event reloads this same instance from the sender's arguments: it restores state,
            // resets filters, reloads tabs, then asks the drawer to show this fragment.
            subscription = (requireActivity() as BaseActivityCustomerEvent).subscribeToEvent(
                ProductCategoryTabsFragment::class.java
            ) {
                restoreFromBundle(it.arguments)
                resetFilterState()
                loadTabs()
                replaceDrawerFragment(this@ProductCategoryTabsFragment)
            }
        }
        // Runs after setupRecyclerView so the tab adapter can receive the tabs.
        loadTabs()
    }

    /**
     * Drops every filter and reloads the current tab, or the first one while the ALL tab is
     * selected.
     */
    override fun onFiltersCleared() {
        filterViewModel.clearFilterTags()
        filterViewModel.clearPriceFilters()
        filterViewModel.clearBrandFilters()
        showProductFragmentWithSort(listOf(), listOf(), listOf())
    }

    /**
     * Does nothing when the host is not a DrawerActivity.
     */
    fun closeDrawerActivity() {
        (activity as? DrawerActivity)?.also {
            it.closeDrawer()
        }
    }

}
