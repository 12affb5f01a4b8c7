/*
 * Shows one product category as a two-column grid of product cells mixed with full-width widgets,
 * under a horizontal strip of filter chips and filter and sort buttons. newInstance packs the
 * starting tab position, category, price and brand filters and the sort into arguments; onCreate
 * turns them into fields once, and onViewCreated builds the adapter, wires the views and asks the
 * presenter for the first page. Results come back through onProductsLoaded, which appends product
 * cells to widgets and, when no filter, brand or sort is active, merges widget results from the
 * widget view model before handing the whole list to the adapter. Chip, sort and filter changes
 * update the selection state and request page zero again. When ProductCategoryTabsFragment hosts
 * it, the filter view model, and with it the selection the filter sheet sees, is shared with that
 * parent.
 */
package com.ixdaro.ecommerce.product.category

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.g3.community_core.data.model.post.PostResponse
import com.g3.community_core.util.network.getErrorMessage
import com.g3.community_ui.util.exoplayer.ExoPlayerLifecycleObserver
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseDialogFragment
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeEventData
import com.ixdaro.ecommerce.common.analytics.adobe.model.CheckoutCartProductsModel
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.authentication.AuthenticationActivity
import com.ixdaro.ecommerce.common.constants.Constants
import com.ixdaro.ecommerce.common.customview.setOnDebouncedClickListener
import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.isTablet
import com.ixdaro.ecommerce.common.utility.isValidJson
import com.ixdaro.ecommerce.common.utility.productListTagStatus
import com.ixdaro.ecommerce.common.utility.setVisibleIf
import com.ixdaro.ecommerce.databinding.FragmentEachMakeUpBinding
import com.ixdaro.ecommerce.newwidget.NewWidgetFragment
import com.ixdaro.ecommerce.newwidget.NewWidgetPageAdapter
import com.ixdaro.ecommerce.newwidget.NewWidgetViewModel
import com.ixdaro.ecommerce.newwidget.photoslurpcarousel.PhotoslurpCarouselAdapter
import com.ixdaro.ecommerce.newwidget.photoslurpgridtwo.PhotoSlurpGridTwoChildAdapter
import com.ixdaro.ecommerce.newwidget.utility.EventsData
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.newwidget.utility.WidgetDesign
import com.ixdaro.ecommerce.newwidget.utility.WidgetType
import com.ixdaro.ecommerce.newwidget.utility.productWidget
import com.ixdaro.ecommerce.product.blogsearch.BlogSearchActivity
import com.ixdaro.ecommerce.product.category.sort_filter.FilterSortAdapter
import com.ixdaro.ecommerce.product.category.sort_filter.filter.FilterBottomSheetFragment
import com.ixdaro.ecommerce.product.category.sort_filter.filter.categories.FilterCategoriesViewModel
import com.ixdaro.ecommerce.product.category.sort_filter.sort.SortBottomSheetFragment
import com.ixdaro.ecommerce.product.category.sort_filter.sort.SortModel
import com.ixdaro.ecommerce.product.productdetails.NotifyMeDialogFragment
import com.ixdaro.ecommerce.product.productdetails.ProductDetailsActivity
import com.ixdaro.ecommerce.product.productdetails.ScreenName
import com.ixdaro.ecommerce.product.productdetails.frequentlyboughtshadeselection.FrequentlyBoughtProductBottomSheetFragment
import com.ixdaro.ecommerce.product.productdetails.frequentlyboughtshadeselection.MiniPDPCalledFrom
import com.ixdaro.ecommerce.product.productdetails.trackAddToBagProduct
import com.ixdaro.ecommerce.product.productdetails.preorder.PreOrderDialogFragment
import com.ixdaro.ecommerce.product.productdetails.preorder.PreOrderOutOfStockDialogFragment
import com.ixdaro.ecommerce.product.productdetails.v2changes.freeGiftBottomSheet.FreeGiftBottomSheetInteractor
import com.ixdaro.ecommerce.product.response.filter.FilterCategoryResponse
import com.ixdaro.ecommerce.product.response.filter.FilterCategoryType
import com.ixdaro.ecommerce.product.response.filter.FilterPriceResponse
import com.ixdaro.ecommerce.product.response.filter.FilterTagResponse
import com.ixdaro.ecommerce.product.response.filter.PriceFilterRequest
import com.ixdaro.ecommerce.product.response.filter.PriceOffer
import com.ixdaro.ecommerce.product.search.SEARCH_CATEGORY
import com.ixdaro.ecommerce.v2.cart.models.CartMasterResponse
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import com.ixdaro.ecommerce.xowall.BaseInteractorFragment
import com.orhanobut.logger.Logger
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.parceler.Parcels
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject

/**
 * Plays several roles at once: view for the presenter, interaction target for the chip adapter,
 * click listener for product cards, callback for the sort sheet and invite-code listener for the
 * pre-order dialog. The same instance is also passed to the widget adapter in more than one role,
 * so the product and widget callbacks below serve both the grid cells and the widgets.
 */
class ProductCategoryFragment : BaseInteractorFragment(),
    ProductCategoryChildScreenContract.View,
    FilterSortAdapter.Interaction, CategoryItemViewHolder.ProductListItemClickListener,
    SortBottomSheetFragment.SortInterface, PreOrderDialogFragment.OnInviteCodeApplicable {

    /**
     * Created with the fragment and set to null in onDestroyView; every use goes through a safe
     * call, so chip updates made while it is null are simply dropped.
     */
    private var filterSortAdapter: FilterSortAdapter? = FilterSortAdapter(this)
    @Inject
    lateinit var imageLoader: ImageLoaderGlide
    /**
     * Injected in onCreate, which then registers this fragment as the presenter's view;
     * onDestroyView detaches it again by passing null, so presenter results after that have no
     * view to reach.
     */
    @Inject
    lateinit var productCategoryChildPresenter: ProductCategoryChildPresenter
    private var exoPlayerObserver: ExoPlayerLifecycleObserver? = null
    /**
     * Never changed here; it is only handed to the widget adapter as its page index.
     */
    private var pageIndex = 0
    /**
     * Holds product cells and widgets in one list; every update passes a complete list to
     * replaceItems instead of appending items, and wishlist callbacks redraw single cells by their
     * index in widgets.
     */
    internal var widgetAdapter: NewWidgetPageAdapter? = null
    /**
     * Fallback vendor code used whenever a product carries none of its own: product details,
     * concern-tag search and the photo widget fetches all prefer the product's code first.
     */
    private var vendorCode: String? = null
    /**
     * Null means no sort. onSortSelected toggles it, the sort button style follows it, and a sort
     * with isApplied set suppresses the non-product widgets.
     */
    private var sortModel: SortModel? = null
    /**
     * Label of the menu entry at the starting position, read once in onCreate; it names the
     * category in wishlist and listing analytics, and when blank the listing event is not sent.
     */
    private var categoryName: String? = ""
    /**
     * Kept so onInviteCodeApplied can repeat the same pre-order add once the dialog has accepted a
     * code.
     */
    private var preOrderProduct: Product? = null
    /**
     * Set from outside through setProductCategoryTitleInteractor; onFilterTagChanged checks
     * isInitialized before using it, so a fragment without one just stops when its last category
     * chip is cleared.
     */
    private lateinit var productCategoryTitleInteractor: ProductCategoryTitleInteractor
    /**
     * Non-null only between onCreateView and onDestroyView; all access goes through safe calls so
     * late callbacks become no-ops.
     */
    internal var binding: FragmentEachMakeUpBinding? = null
    /**
     * The adobeEventData getter returns this same object, so the fields that setupFlashSaleWidget
     * rewrites are also what the widget view model and the flash-sale child fragment receive.
     */
    private var screenAdobeEventData: AdobeEventData? =
        AdobeEventData(
            screenName = "PRODUCT_CATEGORY",
            pageName = "product listing page",
            newPageName = "product listing",
            subSection = "category",
            pageLocation = "product listing page"
        )
    /**
     * Page value sent to the presenter. It is set to 0 for every fresh request and advanced by 10
     * for each page that arrives, whatever that page's size.
     */
    private var pageOffset = 0
    /**
     * Total count reported by the presenter on the last fresh load; it becomes the number of
     * products in the listing analytics event.
     */
    private var resultCount = 0
    /**
     * Set to true in requestProducts and back to false only in onProductsLoaded; it is internal so
     * code in this package outside the class can read it.
     */
    internal var isLoading = false
    private var loadDisposable: Disposable? = null
    /**
     * Menu index the next request is built from: -1 means the view without a tab, where the query
     * uses the slugs of appliedFilters. Sorting and chip changes reset it to
     * selectedTitlePosition.
     */
    private var currentPosition = -1
    /**
     * Menu index of this fragment's tab, taken from the arguments; nothing shown here changes it
     * after onCreate.
     */
    internal var selectedTitlePosition = -1
    /**
     * Category tags passed in from the arguments, retagged as CATEGORY_FILTER. On a tab with a
     * slug they are emptied after being re-marked on the visible chips; in the view without a slug
     * they stay the source of both chips and query slugs.
     */
    private var appliedFilters: MutableList<FilterTagResponse> = ArrayList()
    /**
     * Every known brand with its selection flag, retagged as BRAND_FILTER. Only the selected
     * entries' cmsContent values are sent as the brands list, and on the brands tab a chip's
     * position also indexes this list.
     */
    internal var brandFilters: MutableList<FilterCategoryResponse> = ArrayList()
    /**
     * Chips shown on the brands tab. They are kept apart from visibleFilterTags so brand chips are
     * never sent in the tag list of a request.
     */
    private var displayedFilterTags: MutableList<FilterTagResponse> = ArrayList()
    private val positionMaps = ArrayList<HashMap<Int, Int>>()
    /**
     * Price ranges in request form, built by setPriceFilters and sent with every request;
     * setupFilterClick turns them back into responses for the filter sheet.
     */
    internal var priceFilters: MutableList<PriceFilterRequest> = ArrayList()
    /**
     * Shares the filter view model with the tabs parent when hosted there, so every tab sees the
     * same filter state; otherwise it is scoped to this fragment.
     */
    internal val filterCategoriesViewModel: FilterCategoriesViewModel by lazy {
        val parentFragment = parentFragment
        if (parentFragment is ProductCategoryTabsFragment) {
            ViewModelProvider(parentFragment, viewModelFactory).get(FilterCategoriesViewModel::class.java)
        } else {
            ViewModelProvider(this, viewModelFactory)[FilterCategoriesViewModel::class.java]
        }
    }
    /**
     * Category chips outside the brands tab; the names of the selected ones form the tagList of
     * every request, and whether any are selected also decides whether widgets show.
     */
    internal val visibleFilterTags = arrayListOf<FilterTagResponse>()
    private val viewModel: AnalyticsStateViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[AnalyticsStateViewModel::class.java]
    }
    /**
     * Slug of the menu entry at currentPosition, sent as the only category when non-blank;
     * updateCategoryName leaves it unchanged on the brands tab.
     */
    private var categoryId: String? = ""
    /**
     * Every product loaded since the last fresh load, in arrival order; onConcernTagClicked looks
     * up the vendor code by the position it receives.
     */
    private var products = arrayListOf<Product>()
    /**
     * Scoped to this fragment; it provides widget results, add-to-bag for widget products and the
     * product result that observeProductResult reacts to.
     */
    private val widgetViewModel: NewWidgetViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[NewWidgetViewModel::class.java]
    }
    /**
     * The list the grid shows: product cells from each page plus merged widget results. It is
     * cleared on every fresh load and rebuilt from the new page.
     */
    internal val widgets = arrayListOf<PersonalizedWidget?>()

    companion object {
        // Argument keys written here must match the ones onCreate reads. The lists are copied into
        // ArrayLists for the Bundle, and the sort model is wrapped with Parcels, with null
        // standing for no sort.
        fun newInstance(
            selectedPosition: Int,
            appliedFilters: List<FilterTagResponse>,
            appliedPriceFilter: List<FilterPriceResponse>,
            appliedBrandFilter: List<FilterCategoryResponse>,
            vendorCode: String? = null,
            sortModel: SortModel? = null
        ): ProductCategoryFragment {
            val args = Bundle()
            // One value seeds both currentPosition and selectedTitlePosition in onCreate.
            args.putInt("selectedTitlePosition", selectedPosition)
            args.putParcelableArrayList("appliedFilterList", ArrayList(appliedFilters))
            args.putParcelableArrayList("priceFilterList", ArrayList(appliedPriceFilter))
            args.putParcelableArrayList("brandFilterList", ArrayList(appliedBrandFilter))
            args.putString("vendorCode", vendorCode)
            args.putParcelable("sortModel", Parcels.wrap(sortModel))
            val fragment = ProductCategoryFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Order matters here: the arguments fill the selection fields first, then injection runs, and
     * only then is the presenter given this view and the shared sub-category tags, before the view
     * exists and requests the first page.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read once and then cleared, so a recreated fragment does not reapply the
        // initial filters over its current state.
        arguments?.let {
            currentPosition = it.getInt("selectedTitlePosition")
            selectedTitlePosition = it.getInt("selectedTitlePosition")
            vendorCode = it.getString("vendorCode")
            // positionMaps always restarts with one entry mapping the current position to 0.
            positionMaps.add(hashMapOf(currentPosition to 0))
            // Sets categoryId from the starting position; on the brands tab it keeps its initial
            // empty value.
            updateCategoryName()
            // getOrNull keeps an out-of-range start such as -1 from throwing; categoryName is then
            // null and listing analytics are skipped.
            categoryName = filterCategoriesViewModel.bottomNavMenuDetails.getOrNull(currentPosition)?.label
            appliedFilters.clear()
            // Incoming tags are retagged as category filters and brands as brand filters so later
            // handlers can tell them apart by type.
            appliedFilters.addAll((it.getParcelableArrayList<FilterTagResponse>("appliedFilterList") ?: emptyList<FilterTagResponse>())
                .map { response ->
                    response.copy(filterCategoryType = FilterCategoryType.CATEGORY_FILTER)
                })
            // Price responses are converted to request ranges right away, so the original
            // responses are not kept.
            setPriceFilters(it.getParcelableArrayList<FilterPriceResponse>("priceFilterList") ?: emptyList())
            sortModel = Parcels.unwrap<SortModel>(it.getParcelable<Parcelable>("sortModel"))
            brandFilters.clear()
            brandFilters.addAll((it.getParcelableArrayList<FilterCategoryResponse>("brandFilterList") ?: emptyList<FilterCategoryResponse>())
                .map { response ->
                    response.copy(filterCategoryType = FilterCategoryType.BRAND_FILTER)
                })
            it.clear()
        }
        Logger.d("Product Id $categoryId")
        App.appComponent.inject(this)
        productCategoryChildPresenter.setView(this)
        // Outside the tabs parent there is no shared view model already holding brands, so this
        // instance fetches them itself.
        if (parentFragment !is ProductCategoryTabsFragment) {
            filterCategoriesViewModel.getBrandsList()
        }
        // Gives the presenter the view model's sub-category tags before any request is made.
        productCategoryChildPresenter.setFilterTags(filterCategoriesViewModel.getSubCategoryTags())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is not attached to the container here; the fragment manager attaches the
        // returned root itself.
        binding = FragmentEachMakeUpBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Pending loads and subscriptions are dropped and the view-bound adapters and binding released
     * so callbacks do not touch a destroyed view.
     */
    override fun onDestroyView() {
        if (loadDisposable?.isDisposed == false) {
            loadDisposable?.dispose()
        }
        productCategoryChildPresenter.setView(null)
        disposables.clear()
        filterSortAdapter = null
        widgetAdapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before setupViews, which hands it to the product recycler.
        createWidgetAdapter()
        setupEmptyStateText()
        setupViews()
        onViewReady()
        // The first load is a fresh one, so it starts from offset zero and rebuilds the grid in
        // onProductsLoaded.
        requestProducts(false)
    }

    // Nothing else to prepare once the views are set up.
    private fun onViewReady() {
    }

    /**
     * The parent calls this after creating the fragment; onFilterTagChanged uses it to ask that
     * parent to rebuild the tabs when the last category chip in the view without a tab is cleared.
     */
    fun setProductCategoryTitleInteractor(productCategoryTitleInteractor: ProductCategoryTitleInteractor) {
        this.productCategoryTitleInteractor = productCategoryTitleInteractor
    }

    /**
     * The base class reads this; it hands out the mutable screenAdobeEventData object, not a copy.
     */
    override val adobeEventData: AdobeEventData? get() = screenAdobeEventData

    private fun setupRecyclerPadding() {
        val parentFragment = parentFragment
        // Extra bottom padding is added only in the tabs parent, when that parent is on top inside
        // DrawerActivity, with padding not clipped so the last row can scroll clear.
        if (parentFragment !is ProductCategoryTabsFragment || App.isTopFragment(ProductCategoryTabsFragment::class.java.simpleName).not() || requireActivity() !is DrawerActivity) return
        binding?.eachMakeupRecyclerview?.run {
            clipToPadding = false
            val paddingBottom = resources.getDimension(R.dimen._60sdp).toInt()
            this.setPadding(
                this.paddingLeft,
                this.paddingTop,
                this.paddingRight,
                paddingBottom
            )
        }
    }

    /**
     * Sets the empty-state texts once, before any result decides whether that layout is shown.
     */
    private fun setupEmptyStateText() {
        binding?.let {
            it.tvNoResult.text = getPreferenceString("noResultFound", R.string.no_result_found)
            it.tvModifyDesc.text = getPreferenceString("modifyFilters", R.string.modify_filters)
            it.btnClear.text = getPreferenceString("changeFilters", R.string.change_filters)
        }
    }

    /**
     * Chips are settled first, so the chip adapter already holds its items when
     * setupFilterRecyclerView attaches it; the observers come last, after both recyclers have
     * adapters to update.
     */
    private fun setupViews() {
        binding?.filterSort?.root?.visibility = View.VISIBLE
        updateFilterTags()
        setupProductRecyclerView()
        setupSwipeRefresh()
        setupChangeFiltersButton()
        setupFilterRecyclerView()
        setupSortClick()
        updateSortButtonStyle()
        setupFilterClick()
        setFilterLabels(true)
        setupRecyclerPadding()
        setupFlashSaleWidget()
        observeWidgetState()
        observeProductResult()
    }

    /**
     * Picks where the chips come from by the selected tab: brand chips on the brands tab,
     * slug-based tags with earlier selections reapplied on a normal tab, and applied filters plus
     * selected brands when there is no slug. With no slug and nothing applied, the chips are left
     * as they are.
     */
    private fun updateFilterTags() {
        val navigationSlug = filterCategoriesViewModel.bottomNavMenuDetails.getOrNull(selectedTitlePosition)?.url
        if (!navigationSlug.isNullOrBlank()) {
            // On the brands tab the chips list brands instead of category tags, so the slug-based
            // tag fetch is skipped.
            if ((filterCategoriesViewModel.plpBrandsTag?.shouldShowTab == true) && filterCategoriesViewModel.plpBrandsTag?.url.equals(navigationSlug)) {
                updateBrandFilters()
                return
            }
            // Asks the presenter for this slug's tags; the re-marking below works on
            // visibleFilterTags as they stand when this call returns.
            productCategoryChildPresenter.filterByNavigationSlug(navigationSlug)
            // Previously applied names are re-marked on the currently visible tags and
            // appliedFilters is emptied, so the selection lives only in visibleFilterTags from
            // here on.
            if (appliedFilters.isNotEmpty()) {
                val appliedFiltrsNames = appliedFilters.map { it.name }
                appliedFilters.clear()
                val tempAppliedHiltrs = visibleFilterTags.map {
                    it.copy(isSelected = appliedFiltrsNames.contains(it.name))
                }
                setVisibleFilterTags(tempAppliedHiltrs)
            }
        } else if (appliedFilters.isNotEmpty()) {
            // Without a slug (the "all" view) chips come from the applied filters, deduplicated by
            // name, followed by each selected brand as a brand chip.
            val tempAppliedFilters = appliedFilters.map { it.copy(isSelected = true) }
                .distinctBy { it.name }
                .toMutableList()
            brandFilters.filter { it.isSelected }.forEach {
                tempAppliedFilters.add(
                    FilterTagResponse(
                        name = it.cmsContent,
                        productCount = it.productCount,
                        isSelected = true,
                        filterCategoryType = FilterCategoryType.BRAND_FILTER
                    )
                )
            }
            setVisibleFilterTags(tempAppliedFilters)
        }
    }

    /**
     * Observed with the view's lifecycle, so updates stop with the view. Only success is handled:
     * results are merged through updateWidgets and the list may scroll back to the top.
     */
    private fun observeWidgetState() {
        widgetViewModel.widgetListLiveData.observe(viewLifecycleOwner) {
            when (it?.status) {
                Result.Status.SUCCESS -> {
                    updateWidgets()
                    scrollToTopIfNeeded()
                }
                else -> {}
            }
        }
    }

    /**
     * Shows the widget view model's add-to-bag request in the loader: loading shows it, and
     * success or error hides it before reporting the result or the message, which becomes empty
     * text when null.
     */
    private fun observeProductResult() {
        widgetViewModel.productDetailLiveData.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                Result.Status.SUCCESS -> {
                    hideLoading()
                    onProductAddedToBag(result.data)
                }
                Result.Status.ERROR -> {
                    hideLoading()
                    showErrorSnackbar(result.message.orEmpty())
                }
                Result.Status.LOADING -> {
                    showLoading()
                }
                else -> {}
            }
        }
    }

    /**
     * Widgets are suppressed once any category tag, brand or sort is applied, because the list
     * then shows filtered products only.
     */
    private fun shouldShowWidgets() = visibleFilterTags.filter { it.isSelected }.mapNotNull { it.name }.isEmpty() &&
            brandFilters.filter { it.isSelected }.mapNotNull { it.cmsContent }.isEmpty() &&
            sortModel?.isApplied != true &&
            firebaseRemoteConfig.getBoolean("shouldShowWidgetOnPLP")

    /**
     * Merges widget results into widgets only while shouldShowWidgets holds, then calls
     * refreshWidgets and pushes the whole list to the adapter. Example: with 12 product cells, a
     * new widget at meta position 4 becomes item 4 and the products from there move down one; at
     * position 15 it is dropped unless isFromWidget is true, which appends it after the last cell.
     */
    private fun updateWidgets(isFromWidget: Boolean = false) {
        if (shouldShowWidgets()) {
            widgetViewModel.getWidgetResultsList().forEachIndexed { _, nativeDSResult ->
                nativeDSResult?.let {
                    val myPosition = it.meta?.position ?: 0
                    // A widget already in the list is replaced in place by id; a new one is
                    // inserted at its meta position, which defaults to 0 when absent.
                    val indexOfWidget = widgets.indexOfFirst { widget ->
                        widget?.id.equals(nativeDSResult.id)
                    }
                    if (indexOfWidget == -1) {
                        // A position beyond the current size is skipped unless the call comes
                        // after an empty page, which appends it at the end.
                        if (widgets.size > myPosition) {
                            widgets.add(myPosition, nativeDSResult)
                        } else if (isFromWidget) {
                            widgets.add(nativeDSResult)
                        }
                    } else {
                        widgets[indexOfWidget] = nativeDSResult
                    }
                }
            }
            widgetViewModel.refreshWidgets()
            widgetAdapter?.replaceItems(widgets)
        }
    }

    /**
     * Pull-to-refresh is handled by the parent and is wired only when the parent implements
     * OnRefreshListener; otherwise no listener is set here.
     */
    private fun setupSwipeRefresh() {
        parentFragment?.let {
            binding?.swipeRefreshLayout?.let {
                if (parentFragment is SwipeRefreshLayout.OnRefreshListener) {
                    binding?.swipeRefreshLayout?.setOnRefreshListener(parentFragment as SwipeRefreshLayout.OnRefreshListener)
                    context?.let { context ->
                        val color =
                            ContextCompat.getColor(context, R.color.lighter_salmon_dark)
                        binding?.swipeRefreshLayout?.setColorSchemeColors(color)
                    }
                }
            }
        }
    }

    /**
     * The empty-state button opens the same filter sheet as the filter label, but it does not push
     * the current tags, prices and brands to the view model first.
     */
    private fun setupChangeFiltersButton() {
        binding?.btnClear?.setOnClickListener {
            val navigationName = if (selectedTitlePosition != -1) {
                filterCategoriesViewModel.bottomNavMenuDetails.getOrNull(selectedTitlePosition)
                    ?.label.orEmpty()
            } else {
                // The view without a tab is labelled with the localized all text.
                sharedPreferencesManager.getLocalizedString("all", R.string.all)
            }
            FilterBottomSheetFragment.show(
                childFragmentManager,
                navigationName
            )
        }
    }

    /**
     * The selection is pushed to the shared view model before the sheet opens, so the sheet starts
     * from what this fragment shows.
     */
    private fun setupFilterClick() {
        binding?.filterSort?.txtFilter?.setOnDebouncedClickListener {
            // Tags are pushed only when at least one is selected, so an empty selection leaves
            // whatever tags the view model already holds.
            if (isNoFilterSelected().not()) {
                filterCategoriesViewModel.setFilterTags(visibleFilterTags.filter { it.isSelected }
                    .toCollection(ArrayList()))
            }
            val navigationName = if (selectedTitlePosition != -1) {
                // Uses direct indexing, unlike the change-filters button, so selectedTitlePosition
                // must be a valid menu index whenever it is not -1.
                filterCategoriesViewModel.bottomNavMenuDetails[selectedTitlePosition].label ?: ""
            } else {
                sharedPreferencesManager.getLocalizedString("all", R.string.all)
            }
            // Tells the sheet whether it serves the view without a tab.
            filterCategoriesViewModel.setAllCategorySelected(selectedTitlePosition == -1)
            // Rebuilds price responses from the requests: the first list entry is the lower bound
            // and the last the upper one, the reverse of setPriceFilters' order of construction.
            filterCategoriesViewModel.setPriceFilters(priceFilters.map {
                FilterPriceResponse(
                    maxAmount = it.priceOffer?.between?.lastOrNull(),
                    minAmount = it.priceOffer?.between?.firstOrNull(),
                    isSelected = true
                )
            }.toCollection(ArrayList()))
            // Only selected brands are passed on, so the sheet gets no unselected brands from
            // here.
            filterCategoriesViewModel.setBrandFilters(brandFilters.filter { it.isSelected }
                .toCollection(ArrayList()))
            FilterBottomSheetFragment.show(
                childFragmentManager,
                navigationName
            )
        }
    }

    /**
     * Lays the chips out in a horizontal row with a divider between them. The divider drawable is
     * asserted non-null, so that resource must resolve. The scroll listener receives the chip list
     * and this fragment.
     */
    private fun setupFilterRecyclerView() {
        filterSortAdapter?.let { filterAdapter ->
            binding?.filterSort?.rvTabs?.let { rvTabs ->
                rvTabs.adapter = filterAdapter
                rvTabs.addItemDecoration(
                    DividerItemDecoration(rvTabs.context, RecyclerView.HORIZONTAL).apply {
                        setDrawable(ContextCompat.getDrawable(rvTabs.context, R.drawable.divider_decoration)!!)
                    }
                )
                rvTabs.itemAnimator = DefaultItemAnimator()
                rvTabs.layoutManager = LinearLayoutManager(rvTabs.context, RecyclerView.HORIZONTAL, false)
                rvTabs.setHasFixedSize(true)
                rvTabs.addOnScrollListener(ProductCategoryFragmentSetupFilterRecyclerviewClosure1x1x1(rvTabs, this))
            }
        }
    }

    /**
     * A two-column grid where the span lookup asks the widget adapter for each position's view
     * type. Example: two products share a row, and a carousel after them takes a full row alone.
     * Turning off the item animator makes replaceItems and notifyItemChanged redraw without change
     * animations.
     */
    private fun setupProductRecyclerView() {
        binding?.eachMakeupRecyclerview?.let { recyclerView ->
            recyclerView.itemAnimator = null
            val manager = GridLayoutManager(activity, 2, RecyclerView.VERTICAL, false)
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val viewType = widgetAdapter?.getItemViewType(position)
                    // Products take one of the two columns, every other widget spans the full row.
                    return if (viewType == null || viewType != WidgetDesign.PRODUCT.ordinal) 2 else 1
                }
            }
            recyclerView.layoutManager = manager
            recyclerView.adapter = widgetAdapter
            recyclerView.addOnScrollListener(ProductCategoryFragmentSetupProductRecyclerviewClosure1x1(manager, this))
        }
    }

    /**
     * Passes the current sort so the sheet can show it; the choice comes back through
     * onSortSelected.
     */
    private fun setupSortClick() {
        binding?.filterSort?.txtSort?.setOnClickListener {
            SortBottomSheetFragment.show(childFragmentManager, this, onlyPlp = false, currentSortModel = sortModel)
        }
    }

    /**
     * Styles the sort button from sortModel without resetting paging or fetching, for use during
     * view setup; the dark state uses colorOnAccent text, while setSortModel uses white.
     */
    private fun updateSortButtonStyle() {
        binding?.filterSort?.txtSort?.let {
            if (sortModel == null) {
                it.setBackgroundResource(R.drawable.rounded_corner)
                it.setTextColor(resources.getColor(R.color.black))
                setSortTextColor(it, R.color.black)
            } else {
                it.setBackgroundResource(R.drawable.rounded_corner_dark)
                it.setTextColor(resources.getColor(R.color.colorOnAccent))
                setSortTextColor(it, R.color.white)
            }
        }
    }

    /**
     * With false, both labels and their drawable padding are cleared so only the icons remain;
     * setupViews calls it with true.
     */
    internal fun setFilterLabels(isFilterEnabled: Boolean) {
        binding?.filterSort?.let {
            if (isFilterEnabled) {
                it.txtFilter.text = getPreferenceString("filter", R.string.filter)
                it.txtSort.text = getPreferenceString("sort", R.string.sort)
                it.txtFilter.compoundDrawablePadding = resources.getDimension(R.dimen._8sdp).toInt()
                it.txtSort.compoundDrawablePadding = resources.getDimension(R.dimen._8sdp).toInt()
            } else {
                it.txtFilter.text = ""
                it.txtSort.text = ""
                it.txtFilter.compoundDrawablePadding = 0
                it.txtSort.compoundDrawablePadding = 0
            }
        }
    }

    /**
     * Remote config supplies a widget slug. When it is non-blank, the screen's analytics data is
     * rewritten with the category name and a child NewWidgetFragment for that slug replaces
     * whatever the flash-sale container held; otherwise the container is hidden. Example:
     * categoryName Face gives the page name and|Face|product listing page.
     */
    private fun setupFlashSaleWidget() {
        val flashSaleSlug = firebaseRemoteConfig.plpFlashSaleWidget()
        if (flashSaleSlug.isNotEmpty() && flashSaleSlug.isNotBlank()) {
            adobeEventData?.let { data ->
                data.pageName = "and|$categoryName|product listing page"
                data.subSection = data.pageLocation
                data.productCategory = categoryName.orEmpty()
            }
            val fragment = NewWidgetFragment.newInstance(
                flashSaleSlug,
                0,
                null,
                false,
                false,
                adobeEventData = this@ProductCategoryFragment.adobeEventData
            )
            val tag = NewWidgetFragment::class.java.name
            // commit schedules the transaction instead of running it at once, so the child
            // fragment appears a little later.
            childFragmentManager.beginTransaction().replace(R.id.flFlashSale, fragment, tag).commit()
            binding?.flFlashSale?.visibility = View.VISIBLE
            return
        }
        binding?.flFlashSale?.visibility = View.GONE
    }

    /**
     * Used only for the brands tab; once called, the adapter shows displayedFilterTags, so brand
     * chip changes in onFilterTagChanged must update this list.
     */
    private fun setDisplayedFilterTags(filterTag: List<FilterTagResponse>) {
        displayedFilterTags.clear()
        displayedFilterTags.addAll(filterTag)
        filterSortAdapter?.updateItems(displayedFilterTags)
    }

    /**
     * Clears the field before copying, so passing visibleFilterTags itself would empty it;
     * onFilterTagChanged passes toList() for that reason.
     */
    private fun setVisibleFilterTags(filterTag: List<FilterTagResponse>) {
        visibleFilterTags.clear()
        visibleFilterTags.addAll(filterTag)
        filterSortAdapter?.updateItems(visibleFilterTags)
    }

    /**
     * Also true when there are no chips at all.
     */
    internal fun isNoFilterSelected(): Boolean {
        return visibleFilterTags.all { !it.isSelected }
    }

    /**
     * Unlike updateSortButtonStyle this also resets the position and refetches, so it is the path
     * for a real sort change.
     */
    private fun setSortModel(sortModel: SortModel?) {
        this@ProductCategoryFragment.sortModel = sortModel
        binding?.filterSort?.txtSort?.let {
            if (sortModel == null) {
                it.setBackgroundResource(R.drawable.rounded_corner)
                it.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                setSortTextColor(it, R.color.black)
            } else {
                it.setBackgroundResource(R.drawable.rounded_corner_dark)
                it.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                setSortTextColor(it, R.color.white)
            }
        }
        // A new sort restarts paging from the selected title and the first page.
        resetSelection()
        requestProducts(false)
    }

    /**
     * Puts the query back on this fragment's own tab and recomputes categoryId for it.
     */
    private fun resetSelection() {
        currentPosition = selectedTitlePosition
        positionMaps.clear()
        positionMaps.add(hashMapOf(currentPosition to 0))
        updateCategoryName()
    }

    /**
     * Only categoryId changes here; categoryName is set once in onCreate. An empty brands slug
     * means no tab counts as the brands tab, and an out-of-range position sets categoryId to null.
     */
    private fun updateCategoryName() {
        val catId = filterCategoriesViewModel.bottomNavMenuDetails.getOrNull(currentPosition)
        val brandSlug = filterCategoriesViewModel.plpBrandsTag?.url ?: ""
        // On the brands tab categoryId is left as it was, since that tab is not a category.
        val isBrandPageItems = if (brandSlug.isEmpty()) false else catId?.url.equals(brandSlug)
        if (isBrandPageItems) {
            return
        }
        categoryId = catId?.url
    }

    /**
     * Tints the compound drawables of the sort button. requireContext throws when the fragment is
     * detached, and such failures are only logged, leaving the tint as it was.
     */
    private fun setSortTextColor(txtSort: android.widget.TextView?, colorValue: Int) {
        try {
            val color = ContextCompat.getColor(requireContext(), colorValue)
            val colorStateList = ColorStateList.valueOf(color)
            txtSort?.let {
                TextViewCompat.setCompoundDrawableTintList(it, colorStateList)
            }
        } catch (ex: Exception) {
            Logger.d("Failed to set Sort Color")
        }
    }

    /**
     * Created once and bound to the view lifecycle; onDestroyView does not reset it, so it keeps
     * the first view's recycler.
     */
    private fun getExoPlayerObserver(): ExoPlayerLifecycleObserver {
        if (exoPlayerObserver == null) {
            exoPlayerObserver =
                ExoPlayerLifecycleObserver(recyclerView = binding?.eachMakeupRecyclerview)
            // viewLifecycleOwner exists only after onCreateView, so this must be called no
            // earlier; createWidgetAdapter calls it from onViewCreated.
            viewLifecycleOwner.lifecycle.addObserver(exoPlayerObserver!!)
        }
        return exoPlayerObserver!!
    }

    /**
     * Runs only while widgets may show: it sets the item name, analytics data and menu id on the
     * widget view model, then starts a fetch with the slug list from remote config, whose result
     * reaches observeWidgetState.
     */
    private fun updateWidgetModel() {
        if (shouldShowWidgets()) {
            widgetViewModel.setItemName("productCategory")
            widgetViewModel.setAdobeEventData(adobeEventData)
            val category =
                filterCategoriesViewModel.bottomNavMenuDetails.getOrNull(currentPosition)
            category?.id?.let {
                widgetViewModel.setCategoryId(it)
            }
            val widgetList = firebaseRemoteConfig.getString("wgPlpWidgets")
            widgetViewModel.setWidgetSlugAndRefresh(widgetList, true)
        }
    }

    /**
     * A new adapter is built for each view, but it reuses the ExoPlayer observer created for the
     * first view; the same remote config slug list used for fetching is passed in too.
     */
    private fun createWidgetAdapter() {
        widgetAdapter = NewWidgetPageAdapter(
            imageLoader,
            sharedPreferencesManager,
            "",
            firebase,
            gson,
            this,
            this,
            pageIndex,
            null,
            firebaseRemoteConfig.getString("wgPlpWidgets"),
            firebaseRemoteConfig,
            exoPlayerObserver = getExoPlayerObserver(),
            tryOnInteractor = this,
            cardClickInterface = this
        )
    }

    /**
     * Missing bounds become an open range: no lower bound maps to 0 and no upper bound to
     * Int.MAX_VALUE, e.g. "under 500" becomes [0, 500].
     */
    private fun setPriceFilters(priceTag: List<FilterPriceResponse>) {
        val filters = priceTag.map {
            PriceFilterRequest(
                PriceOffer(
                    listOf(
                        it.minAmount ?: 0,
                        it.maxAmount ?: Int.MAX_VALUE
                    )
                )
            )
        }
        priceFilters.clear()
        priceFilters.addAll(filters)
    }

    /**
     * Sends a page-load event, not a click, for the widget at adapter index i. The screen name
     * must not be CART, the index must be in range, and failures such as bad JSON parsing are only
     * logged.
     */
    private fun trackWidgetClick(i: Int) {
        try {
            if (adobeEventData?.screenName.equals(
                    "CART",
                    ignoreCase = true
                ).not()
            ) {
                widgetAdapter?.let { widgetAdapter ->
                    if (i > -1 && i < widgetAdapter.currentList.size) {
                        widgetAdapter.currentList[i]?.let { widget ->
                            val dsConfig = widget.widgetMetaInfo
                            // Only widgets whose config JSON has algorithm "api" are reported;
                            // invalid JSON is skipped.
                            if (dsConfig != null && dsConfig.isValidJson() &&
                                JSONObject(dsConfig).optString("algorithm", "") == "api"
                            ) {
                                AdobeAnalytics.trackPageLoad(
                                    dsWidgetTitle = widget.title ?: "",
                                    dsWidgetType = widget.eventData?.type?.type ?: "",
                                    screenName = "",
                                    data = widget.eventData?.adobeEventData,
                                    dSUpsellVariant = widget.eventData?.variant,
                                    extraValue = widget.eventData?.variantKey,
                                    extraKey = null,
                                    upsellTagsVisibility = null,
                                    productTagsFlag = widget.eventData?.dsProductFlag,
                                    personalisedPicksForYou = null,
                                    personalisedPicksShowTags = null
                                )
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Logger.d("Exception: ${e.message}")
        }
    }

    /**
     * Reports every completely visible item. Example: first 2 and last 5 send events for items 2,
     * 3, 4 and 5.
     */
    internal fun trackVisibleWidgets() {
        binding?.eachMakeupRecyclerview?.layoutManager?.let {
            if (it is GridLayoutManager) {
                val first = it.findFirstCompletelyVisibleItemPosition()
                val last = it.findLastCompletelyVisibleItemPosition()
                // -1 means nothing is fully visible; a single visible item is tracked alone.
                if (first != -1) {
                    if (last > first) {
                        for (i in first..last) {
                            trackWidgetClick(i)
                        }
                    } else {
                        trackWidgetClick(first)
                    }
                }
            }
        }
    }

    /**
     * Builds one request from the current state. Example: at position -1 with applied slugs a, b,
     * a the categories are a and b; with a blank categoryId outside the brands case the list holds
     * one empty slug.
     */
    internal fun requestProducts(isLoadMore: Boolean) {
        if (isLoadMore.not()) {
            pageOffset = 0
        }
        // Set before the fetch and cleared only when a page arrives in onProductsLoaded.
        isLoading = true
        // Position -1 queries every slug from the applied category filters, de-duplicated; a
        // brands tab shown as the first menu entry at position 0 sends no slugs at all.
        val navigationSlugs = if (currentPosition == -1) {
            appliedFilters.mapNotNull { it.navigationSlug }.distinct()
        } else if (!categoryId.isNullOrBlank()) {
            listOf(categoryId.orEmpty())
        } else {
            filterCategoriesViewModel.plpBrandsTag?.let { brandsTag ->
                val firstMenuName = filterCategoriesViewModel.bottomNavMenuDetails.firstOrNull()?.label
                if (brandsTag.shouldShowTab && brandsTag.label.equals(firstMenuName) && currentPosition == 0) {
                    emptyList<String>()
                } else {
                    listOf(categoryId.orEmpty())
                }
            } ?: listOf(categoryId.orEmpty())
        }
        // Only selected brands are sent; an empty list means no brand restriction.
        val brandFilterList = if (brandFilters.isNotEmpty()) {
            brandFilters.filter { it.isSelected }.mapNotNull { it.cmsContent }
        } else {
            emptyList()
        }
        // Pages are fixed at 10 items; pageOffset advances by the same 10 in onProductsLoaded, so
        // both numbers must change together.
        productCategoryChildPresenter.fetchProductList(
            limit = 10,
            page = pageOffset,
            tagList = visibleFilterTags.filter { it.isSelected }
                .mapNotNull { it.name },
            categoryList = navigationSlugs,
            brandsList = brandFilterList,
            order = sortModel?.sortOrder,
            isPagination = isLoadMore,
            priceFilterRequest = priceFilters,
            variant = firebaseRemoteConfig.getString("plpRanking"),
            source = filterCategoriesViewModel.categoryType
        )
    }

    /**
     * Runs in the fragment's lifecycleScope, not the view's, so it can outlive the view; the safe
     * calls on binding make it do nothing then.
     */
    private fun scrollToTopIfNeeded() {
        lifecycleScope.launch {
            delay(1000L)
            // Waits a second so inserted widgets are laid out; scrolls to the top only if the user
            // is still within the first six items and one of those six is not a product.
            val firstItem = (binding?.eachMakeupRecyclerview?.layoutManager as? GridLayoutManager)?.findFirstCompletelyVisibleItemPosition()
            if (firstItem != null && firstItem < 6) {
                // Scroll back up when a non-product widget was inserted among the first items.
                val shouldScroll = widgets.withIndex().any {
                    it.index < 6 && it.value?.widgetType != WidgetType.PRODUCT
                }
                if (shouldScroll) {
                    binding?.eachMakeupRecyclerview?.smoothScrollToPosition(0)
                }
            }
        }
    }

    override fun onProductsLoaded(
        productDataList: List<Product>,
        isLoadMore: Boolean,
        resultCount: Int
    ) {
        isLoading = false
        // A fresh load (not load-more) resets products, widgets and the offset before the new page
        // is appended, then refreshes the widget request and listing analytics.
        if (isLoadMore.not()) {
            updateWidgetModel()
            products.clear()
            widgets.clear()
            pageOffset = 0
            binding?.run {
                // A fresh load with no products shows the no-result layout and hides the grid, and
                // the reverse when there are products.
                layoutNoResult.setVisibleIf(productDataList.isEmpty())
                eachMakeupRecyclerview.setVisibleIf(productDataList.isNotEmpty())
            }
            if (visibleFilterTags.isNotEmpty() || brandFilters.any { it.isSelected }) {
                binding?.run {
                    layoutNoResult.setVisibleIf(productDataList.isEmpty())
                    eachMakeupRecyclerview.setVisibleIf(productDataList.isNotEmpty())
                }
            }
            this.resultCount = resultCount
            // The concern flags are passed on as canTagsBeShown and the tag status of the page as
            // productTag.
            val isInfluencers = buildAnalyticsFlags(productDataList)
            trackProductListing(
                isInfluencers,
                productListTagStatus(productDataList, sharedPreferencesManager)
            )
        }
        // The offset moves on by the page size even for a short or empty page; e.g. after two
        // loads it is 20.
        pageOffset += 10
        products.addAll(productDataList)
        // Products whose conversion to a product widget gives null are kept in products but not in
        // widgets, so the two lists need not line up by index.
        for (product in productDataList) {
            product.productWidget(WidgetDesign.PRODUCT)?.let {
                widgets.add(it)
            }
        }

        // Non-product widgets are shown only when no filter, brand or sort is active and remote
        // config allows it; otherwise just product cells are kept.
        val widgetsList = when {
            shouldShowWidgets() -> {
                widgets
            }

            else -> {
                // A filtered copy is shown; widgets itself keeps the non-product entries.
                val validWidgets = widgets.filter { it?.widgetType == WidgetType.PRODUCT }
                validWidgets
            }
        }
        widgetAdapter?.replaceItems(widgetsList)
        // An empty page allows widgets whose position lies past the list end to be appended at the
        // bottom instead of being dropped.
        updateWidgets(isFromWidget = productDataList.isEmpty())
    }

    /**
     * Returns "skin concern shown|has concern tags", e.g. "True|False" when remote config enables
     * concerns but no product carries a tag.
     */
    private fun buildAnalyticsFlags(products: List<Product>): String {
        val showSkinConcernsOnPLP = firebaseRemoteConfig.getBoolean("showSkinConcernOnPLP")
        val blockInfluence = showSkinConcernsOnPLP.not()
        // A product counts when it has a non-blank concern or ingredient.
        val hasInfluencers = products.any {
            !it.concern.isNullOrBlank() || !it.ingredient.isNullOrBlank()
        }
        return buildString {
            if (blockInfluence) append("False")
            else append("True")
            append("|")
            if (hasInfluencers) append("True")
            else append("False")
        }
    }

    /**
     * Presenter callback with the tags for the slug: they replace the visible chips and the strip
     * is shown.
     */
    override fun onFilterTagsLoaded(listOfFilterTag: List<FilterTagResponse>) {
        setVisibleFilterTags(listOfFilterTag)
        binding?.filterSort?.root?.visibility = View.VISIBLE
    }

    override fun showLoading() {
        binding?.productLoader?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding?.productLoader?.visibility = View.GONE
    }

    /**
     * The loader shows only while the grid is empty, so later pages do not cover products already
     * shown.
     */
    override fun showLoadingIfNoProducts() {
        if (widgets.isEmpty()) {
            binding?.productLoader?.visibility = View.VISIBLE
        }
    }

    /**
     * Hides the same loader view as hideLoading.
     */
    override fun hideListLoading() {
        binding?.productLoader?.visibility = View.GONE
    }

    /**
     * Opens the shade sheet for this single SKU, or an empty SKU when none. The interactor only
     * reports errors; a successful add needs no action here.
     */
    override fun onSelectShadeClicked(product: Product) {
        val sku = product.sku ?: ""
        val freeGiftInteractor = object : FreeGiftBottomSheetInteractor {
            override fun openCartAfterProductAdded(
                productResponse: ProductResponse?,
                isAdded: Boolean,
                cartMasterResponse: CartMasterResponse?,
                isFreeGift: Boolean,
                error: Throwable?
            ) {
                if (error != null) {
                    showErrorSnackbar(getErrorMessage(error))
                }
            }
        }
        val fragment = FrequentlyBoughtProductBottomSheetFragment.newInstance(
            listOf(sku),
            freeGiftInteractor = freeGiftInteractor,
            calledFrom = MiniPDPCalledFrom.PRODUCT_LISTING_PAGE
        )
        fragment.show(childFragmentManager, fragment.javaClass.name)
    }

    /**
     * Both add paths go through the widget view model; loading, success and error come back
     * through productDetailLiveData in observeProductResult.
     */
    override fun addProductToCart(product: Product) {
        widgetViewModel.addDSProductToCart(product)
    }

    override fun addDsProductToCart(product: Product, widgetTitle: String, eventsData: EventsData?) {
        Logger.d("ProductCategoryFragment:addDsProductToCart:product: $product, widgetTitle: $widgetTitle, eventsData: $eventsData")
        widgetViewModel.addDSProductToCart(product, widgetTitle, eventsData)
    }

    /**
     * Delegates to the shared toggleWishlist helper with this fragment's widget view model.
     */
    override fun onWishlistIconClicked(
        product: Product,
        widgetTitle: String,
        getWishlistCallback: (() -> Unit)?
    ) {
        toggleWishlist(product, widgetTitle, getWishlistCallback, widgetViewModel)
    }

    override fun onWishlistClicked(product: Product) {
        // Without a SKU the wishlist cannot be checked, so the click is ignored; a missing cached
        // wishlist is treated as not containing it.
        val sku = product.sku ?: return
        if (sharedPreferencesManager.isLoggedIn()) {
            // The app keeps the wishlist as product ids.
            App.wishlistedProductIds?.let {
                if (it.contains(product.id)) {
                    productCategoryChildPresenter.removeProductFromWishlist(product)
                } else {
                    productCategoryChildPresenter.addProductToWishlist(product)
                }
            } ?: productCategoryChildPresenter.addProductToWishlist(product)
        } else {
            // A logged-out user is sent to sign in instead, and nothing is added to the wishlist
            // on this path.
            context?.let {
                startActivity(
                    AuthenticationActivity.createFullIntent(
                        it,
                        DrawerActivity.LOGIN_FROM.DRAWER,
                        ProductCategoryFragment::class.java.name,
                        "Shop"
                    )
                )
            }
        }
    }

    /**
     * false marks a normal add, unlike onPreOrderClicked, which passes true.
     */
    override fun onAddToBagClicked(product: Product) {
        productCategoryChildPresenter.addProductFromDetails(product, false)
    }

    override fun onRemovedFromWishlist(product: Product) {
        AdobeAnalytics.trackWishlistRemove(categoryName.orEmpty().lowercase(Locale.getDefault()), CheckoutCartProductsModel.buildV2ProductString(product))
        showToast(
            getPreferenceString(
                "removedFromWishlist", R.string.removed_from_wishlist
            )
        )
        // An id absent from widgets gives -1, which is passed to notifyItemChanged as is.
        val position = widgets.indexOfFirst { it?.id == product.id }
        widgetAdapter?.notifyItemChanged(position)
    }

    /**
     * Awards points, reports the add to several analytics services, then logs the price and
     * discount and redraws the product's cell.
     */
    override fun onAddedToWishlist(product: Product) {
        // Prices arrive in paise and are converted to rupees, with a missing price counting as 0.
        val price = IxdaRoUtility.paiseToRupees(product.price ?: 0)
        var offerPrice = IxdaRoUtility.paiseToRupees(product.offerPrice ?: 0)
        creditGlammPoints.awardPoints(
            platform = Constants.GoodPointsPlatform.WISHLIST.type,
            module = Constants.GoodPointsModule.PRODUCTS.value
        )

        AdobeAnalytics.trackWishlistAdd(categoryName.orEmpty().lowercase(Locale.getDefault()), CheckoutCartProductsModel.buildV2ProductString(product))
        branchAnalytics.trackAddToWishlist(
            skuCode = product.sku, categoryId = categoryName.orEmpty(), productName = product.productName, price = price,
            userId = if (sharedPreferencesManager.isLoggedIn()) sharedPreferencesManager.getMemberId()
            else "",
            finalPrice = offerPrice, variation = product.shadeLabel ?: "",
            brandName = product.brandName ?: "Glowhouse"
        )
        facebookAnalytics.trackAddToWishlist(
            product.sku, price, offerPrice
        )
        val discount: Double
        // Discount counts only when a positive offer price differs from price; otherwise the full
        // price is logged as the offer price, e.g. 500 and 400 give discount 100.
        if (price != offerPrice && offerPrice > 0.0) {
            discount = price - offerPrice
        } else {
            discount = 0.0
            offerPrice = price
        }
        firebase.logAddToWishlist(
            product.id,
            product.productName,
            offerPrice,
            product.brandName,
            discount
        )
        showToast(
            getPreferenceString(
                "addedToWishlist",
                R.string.added_to_wishlist
            )
        )
        val position = widgets.indexOfFirst { it?.id == product.id }
        widgetAdapter?.notifyItemChanged(position)
    }

    /**
     * isComingSoon is true only when isPreOrder is exactly true. The dialog is shown on
     * requireFragmentManager rather than childFragmentManager, and the listener only shows a
     * confirmation snackbar, leaving the entered address unused.
     */
    override fun onNotifyClicked(product: Product) {
        val sku = product.sku
        val isComingSoon = product.isPreOrder == true
        val noticeDialogFragment = NotifyMeDialogFragment.newInstance(sku ?: "", isComingSoon, ScreenName.PLP.value)
        noticeDialogFragment.setListener(object : NotifyMeDialogFragment.NotifyMeDialogListener {
            override fun onDialogPositiveClick(dialogFragment: BaseDialogFragment, emailAddress: String) {
                val preference = getPreferenceString(
                    "notifyByEmail", R.string.notify_by_email
                )
                showFlashSnackbar(preference)
            }

            override fun onDialogNegativeClick(dialogFragment: BaseDialogFragment) {
            }
        })
        noticeDialogFragment.show(requireFragmentManager(), "NoticeDialogFragment")
    }

    /**
     * Remembered so onInviteCodeApplied can repeat the same request; true marks the add as a
     * pre-order.
     */
    override fun onPreOrderClicked(product: Product) {
        preOrderProduct = product
        productCategoryChildPresenter.addProductFromDetails(product, true)
    }

    // The dialog has stored the valid code, so the same pre-order add now goes through.
    override fun onInviteCodeApplied() {
        preOrderProduct?.let { onPreOrderClicked(it) }
    }

    override fun onWaitlistJoined() {
    }

    /**
     * Shown on childFragmentManager under a fixed tag.
     */
    override fun showPreOrderDialog(productId: String) {
        val preOrderDialogFragment = PreOrderDialogFragment.createInstance(productId)
        preOrderDialogFragment.show(childFragmentManager, "PreOrderDialogFragment")
    }

    override fun showPreOrderOutOfStockDialog(isPreOrder: Boolean) {
        PreOrderOutOfStockDialogFragment.newInstance(isPreOrder)
            .show(childFragmentManager, "PreOrderOutOfStockDialogFragment")
    }

    override fun onProductClicked(product: Product) {
        // The product id is used as the slug, and the product's own vendor code takes precedence
        // over the fragment's.
        val productSlug = product.id
        val productVendorCode = product.vendorCode
        // The flavour name is fixed at build time, so only the last branch runs in this build.
        if (!"prod".equals("prod", true) && !"prod".equals("alpha", true) &&
            !"prod".equals("dev", true)
        ) {
            if (!productSlug.isNullOrBlank() && context != null) {
                context?.startActivity(
                    ProductDetailsActivity.createSubcategoryIntent(
                        context, productSlug, "", "", "Shop",
                        productVendorCode ?: vendorCode
                    )
                )
            }
        } else if (!productSlug.isNullOrBlank() && context != null) {
            context?.startActivity(
                ProductDetailsActivity.createProductIntent(
                    context, productSlug, "Shop",
                    vendorCode = productVendorCode ?: vendorCode
                )
            )
        }
    }

    /**
     * Analytics are reported for the first product of the response only; the options menu is
     * invalidated afterwards so the activity rebuilds it, and the success toast is shown even when
     * the response is null.
     */
    override fun onProductAddedToBag(
        productResponse: ProductResponse?,
        screenName: String?,
        category: String,
        subCategory: String
    ) {
        productResponse?.let {
            it.firstProduct?.run {
                logFirebaseAddToCartEvent(
                    this,
                    subCategory,
                    screenName ?: ""
                )
                logBranchAddToCartEvent(
                    this,
                    subCategory,
                    screenName ?: ""
                )
                facebookAnalytics.trackAddToBagProduct(
                    this,
                    subCategory,
                    screenName ?: "",
                    sharedPreferencesManager
                )
            }
        }
        activity?.invalidateOptionsMenu()
        showToast(
            sharedPreferencesManager.getLocalizedString(
                "succesfullyAdded",
                R.string.added_product_to_bag
            )
        )
    }

    override fun onTryOnClicked(product: Product) {
        val productType = product.productType
        val categoryType = product.categoryName ?: ""
        val displayName = product.subCategoryName ?: ""

        // Try-on runs only on tablets for products with a type, and opens only after camera
        // permission is granted.
        if (isTablet() && productType != null) {
            val disposable = RxPermissions(activity as FragmentActivity)
                .requestEach("android.permission.CAMERA")
                .subscribe({ permission ->
                    if (permission.granted) {
                        AdobeAnalytics.trackTryOn("product listing page", categoryType, displayName)
                        openMakeupCam(product.sku, product.shadeName)
                    } else {
                        showToast(
                            getPreferenceString(
                                "requiredCamPermission",
                                R.string.required_camera_permission
                            )
                        )
                    }
                }, {
                    Logger.d("Failed to load try on :${it.message}")
                })
            // Kept in disposables, which onDestroyView clears, so a permission result that arrives
            // after the view is gone is dropped.
            disposables.add(disposable)
        }
    }

    /**
     * Called by the chip adapter with the chip's new state. Example in a tab: unselecting the only
     * selected tag leaves none selected, resets positionMaps and refetches page 0 with an empty
     * tagList. In the view without a tab, with applied A and B, unselecting A drops its chip; if B
     * stays selected, appliedFilters becomes B and page 0 is fetched again.
     */
    override fun onFilterTagChanged(position: Int, item: FilterTagResponse) {
        // currentPosition is -1 only for the "all" view; there tags are removed outright instead
        // of toggled in place.
        if (currentPosition != -1) {
            if (item.filterCategoryType == FilterCategoryType.BRAND_FILTER) {
                // For brand tags, position indexes both brandFilters and displayedFilterTags, so
                // both lists must keep the same order as built in updateBrandFilters.
                brandFilters[position].isSelected = item.isSelected
                displayedFilterTags[position] = item
                if (displayedFilterTags.none { it.isSelected }) {
                    positionMaps.clear()
                    positionMaps.add(hashMapOf(currentPosition to 0))
                }
                filterSortAdapter?.updateItems(displayedFilterTags)
            } else {
                visibleFilterTags[position] = item
                if (visibleFilterTags.none { it.isSelected }) {
                    positionMaps.clear()
                    positionMaps.add(hashMapOf(currentPosition to 0))
                }
                filterSortAdapter?.updateItems(visibleFilterTags)
            }
            // Any tag change drops back to the selected title position and refetches from offset
            // zero.
            currentPosition = selectedTitlePosition
            updateCategoryName()
            requestProducts(false)
        } else {
            if (item.isSelected.not()) {
                val indexToRemove = visibleFilterTags.indexOfFirst { it.name == item.name }
                if (indexToRemove != -1) visibleFilterTags.removeAt(indexToRemove)
                // Removals go into a copy indexed like appliedFilters, so removing by the original
                // index stays aligned only while at most one entry matches the name;
                // appliedFilters is replaced from the copy further down.
                val alteredAppliedHiltrs = appliedFilters.toMutableList()
                if (item.filterCategoryType == FilterCategoryType.CATEGORY_FILTER) {
                    appliedFilters.forEachIndexed { index, filterTagResponse ->
                        if (filterTagResponse.name == item.name) {
                            alteredAppliedHiltrs.removeAt(index)
                        }
                    }
                } else if (item.filterCategoryType == FilterCategoryType.BRAND_FILTER) {
                    // Looks up the brand by its display name, since the tag only carries
                    // cmsContent, not the brand id.
                    val currentIndex = brandFilters.indexOfFirst { it.cmsContent == item.name }
                    brandFilters[currentIndex].isSelected = item.isSelected
                }

                // When no category tag stays selected, the parent is told to rebuild with position
                // 0 and the unchanged appliedFilters, and this fragment returns without requesting
                // products itself.
                if (visibleFilterTags.none { it.filterCategoryType == FilterCategoryType.CATEGORY_FILTER && it.isSelected }) {
                    if (::productCategoryTitleInteractor.isInitialized) {
                        productCategoryTitleInteractor.onTabFilterChanged(
                            0,
                            appliedFilters,
                            filterCategoriesViewModel.getPriceFilters(),
                            brandFilters
                        )
                    }
                    return
                }
                appliedFilters.clear()
                appliedFilters.addAll(alteredAppliedHiltrs)
                Logger.d("selectedFilter is $appliedFilters")
                Logger.d("visibleFilter is $visibleFilterTags")
                setVisibleFilterTags(visibleFilterTags.toList())
                requestProducts(false)
            }
        }
    }

    override fun onSortSelected(sortModel: SortModel) {
        // Choosing the sort already in effect clears it, so the option acts as a toggle.
        if (this@ProductCategoryFragment.sortModel == sortModel) {
            this@ProductCategoryFragment.sortModel = null
        } else {
            this@ProductCategoryFragment.sortModel = sortModel
        }
        // setSortModel also restyles the button and refetches from page zero.
        setSortModel(this@ProductCategoryFragment.sortModel)
    }

    /**
     * Analytics receive the remote config flag for widgets on this screen, not whether widgets are
     * being shown right now.
     */
    private fun trackProductListing(
        brandTagStatus: String,
        skinConcernStatus: String
    ) {
        // Listing analytics are sent only when a category name is known.
        if (categoryName.isNullOrBlank()) return
        AdobeAnalytics.trackProductListing(
            categoryName.orEmpty(),
            numOfProducts = resultCount.toString(),
            canTagsBeShown = brandTagStatus,
            productTag = skinConcernStatus,
            isWidgetVisible = firebaseRemoteConfig.getBoolean("shouldShowWidgetOnPLP"),
            plpRanking = firebaseRemoteConfig.getString("plpRanking")
        )
    }

    /**
     * Reads brands already loaded into the view model's brandsResult; if none are loaded yet the
     * list is null and the chips stay unchanged.
     */
    private fun updateBrandFilters() {
        val navigationName = filterCategoriesViewModel.bottomNavMenuDetails.getOrNull(selectedTitlePosition)
            ?.label
        val brandLabel = filterCategoriesViewModel.plpBrandsTag?.label ?: ""
        // Brand chips are built only when the selected tab's name matches the brands label,
        // ignoring case.
        if (!navigationName.isNullOrBlank() && navigationName.equals(brandLabel, ignoreCase = true)) {
            val tempFilters = ArrayList<FilterTagResponse>()
            val brandList = filterCategoriesViewModel.brandsResult.value?.data
            brandList?.forEach {
                val mFilter = FilterTagResponse(
                    name = it.cmsContent,
                    productCount = it.productCount,
                    filterCategoryType = FilterCategoryType.BRAND_FILTER
                )
                // Brands are matched by categoryId so earlier selections survive a reload; unknown
                // brands are added unselected to keep brandFilters covering every chip.
                val indexOfBrand = brandFilters.indexOfFirst { filter -> filter.categoryId.equals(it.categoryId) }
                if (indexOfBrand != -1) {
                    mFilter.isSelected = brandFilters[indexOfBrand].isSelected
                } else {
                    brandFilters.add(it.copy(isSelected = false))
                }
                tempFilters.add(mFilter)
            }

            // An empty brand result keeps the chips already shown rather than clearing them.
            if (tempFilters.isNotEmpty()) {
                setDisplayedFilterTags(tempFilters)
            }
        }
    }

    /**
     * Opens a product search for the tapped concern tag; position indexes products to pick the
     * vendor code, falling back to the fragment's.
     */
    override fun onConcernTagClicked(
        position: Int,
        skinConcernTag: String,
        searchTagType: String
    ) {
        startActivity(
            BlogSearchActivity.createIntent(
                requireContext(),
                SEARCH_CATEGORY.PRODUCTS,
                skinConcernTag,
                vendorCode = products[position].vendorCode ?: vendorCode,
                searchTagType = searchTagType
            )
        )
    }

    /**
     * The grid and carousel variants share one helper; each passes only its own adapter and null
     * for the other.
     */
    override fun fetchPhotoslurpGridChildItem(
        screenName: String?,
        photoslurpAdapter: PhotoSlurpGridTwoChildAdapter
    ) {
        fetchPhotoSlurChildItem(screenName, photoslurpAdapter, null, widgetViewModel, vendorCode)
    }

    override fun fetchPhotoslurpCarouselChildItem(
        screenName: String?,
        photoSlurpCarouselAdapter: PhotoslurpCarouselAdapter
    ) {
        fetchPhotoSlurChildItem(screenName, null, photoSlurpCarouselAdapter, widgetViewModel, vendorCode)
    }

    override fun onProductClick(productSlug: String, post: PostResponse) {
    }
}
