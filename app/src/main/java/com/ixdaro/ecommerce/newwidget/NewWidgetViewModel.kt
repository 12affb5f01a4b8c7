/*
 * Builds a paged, personalised widget page and serves the cart, wishlist, pre-order and share
 * actions of the widgets on it. refreshWidgets first settles the user segment for logged-in
 * members, or the guest data for guests with a token, and then calls fetchWidgetList, which asks
 * the repository for ten widgets at a time. handleWidgetResponse keeps widgets and widgetResults
 * index-aligned, one slot per widget, and sends each widget to a handler chosen by its customParam
 * or meta JSON. Most handlers fetch extra data and finish in emitWidget, which fills the slot with
 * a matching id and posts a success signal so the screen rereads getWidgetResultsList. Every other
 * action publishes its outcome through a private MutableLiveData, its read-only LiveData twin or
 * shareFlow.
 */
package com.ixdaro.ecommerce.newwidget

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.g3.community_core.G3CommunityCore
import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.post.PostType
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.android.shared.utility.Utility
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeEventData
import com.ixdaro.ecommerce.common.analytics.adobe.model.CheckoutCartProductsModel
import com.ixdaro.ecommerce.common.analytics.snowplow.SnowplowAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.bounty.BountyRewardResponse
import com.ixdaro.ecommerce.common.constants.Constants
import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.home.widgetviewholder.getCartProductIds
import com.ixdaro.ecommerce.common.response.home.WidgetV2
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.common.utility.getDsSourceId
import com.ixdaro.ecommerce.common.utility.getDsUserProfile
import com.ixdaro.ecommerce.common.utility.isDsAlgorithmEnabled
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.contest.repository.ContestantListRepository
import com.ixdaro.ecommerce.newwidget.utility.EventsData
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidgetData
import com.ixdaro.ecommerce.newwidget.utility.WidgetDataType
import com.ixdaro.ecommerce.newwidget.utility.bannerWidget
import com.ixdaro.ecommerce.newwidget.utility.bountyRewardsWidget
import com.ixdaro.ecommerce.newwidget.utility.comboWidget
import com.ixdaro.ecommerce.newwidget.utility.lookbookWidget
import com.ixdaro.ecommerce.newwidget.utility.offersWidget
import com.ixdaro.ecommerce.newwidget.utility.toPersonalizedWidget
import com.ixdaro.ecommerce.newwidget.utility.resultsWidget
import com.ixdaro.ecommerce.newwidget.utility.productResponseWidget
import com.ixdaro.ecommerce.newwidget.utility.mostLovedWidget
import com.ixdaro.ecommerce.newwidget.utility.storylyWidget
import com.ixdaro.ecommerce.newwidget.utility.couponWidget
import com.ixdaro.ecommerce.photoslurp.PhotoslurpActivity
import com.ixdaro.ecommerce.product.model.ProductBannerItem
import com.ixdaro.ecommerce.repository.DailyTipRepository
import com.ixdaro.ecommerce.repository.personalizedpage.PersonalizedPageRepository
import com.ixdaro.ecommerce.userdb.UserDatabase
import com.ixdaro.ecommerce.userdb.recentsearches.UserSearch
import com.ixdaro.ecommerce.v2.lookbook.models.LookbookMasterResponse
import com.ixdaro.ecommerce.v2.offers.models.response.BaseOffersResponse
import com.ixdaro.ecommerce.v2.product.models.ComboProductDataResponse
import com.ixdaro.ecommerce.v2.product.models.GoodPointsDataResponse
import com.ixdaro.ecommerce.v2.product.models.PhotoslurpResponse
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.v2.product.models.ProductMasterDataRelationalDataResponse
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import com.ixdaro.ecommerce.v2.product.models.RelationalDataObjectResponse
import com.ixdaro.ecommerce.v2.product.models.WishlistedProductIdsResponse
import com.ixdaro.ecommerce.v2.product.models.Result as PhotoslurpResult
import com.orhanobut.logger.Logger
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import javax.inject.Inject

/**
 * All collaborators are injected. personalizedPageRepository serves both widget loading and the
 * cart and wishlist actions, and onCleared disposes it before the base class clears.
 */
class NewWidgetViewModel @Inject constructor(
    internal val personalizedPageRepository: PersonalizedPageRepository,
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    internal val mPrefs: SharedPreferencesManager,
    internal val userDatabase: UserDatabase,
    private val v2RemoteDataStore: V2RemoteDataStore,
    internal val contestantRepository: ContestantListRepository,
    internal val dailyTipRepository: DailyTipRepository
) : BaseViewModel() {

    /**
     * Set through setAdobeEventData. It is copied into the EventsData of api-algorithm and product
     * widgets, and its pageName decides which analytics call addDSProductToCart makes.
     */
    internal var adobeEventData: AdobeEventData? = null

    //---------- initialisation related ----------------
    private var collectionId: String? = null
    /**
     * The item slug sent with each page request is collectionId, else categoryId, else the product
     * id, so a collection id wins whenever both ids are set.
     */
    private var categoryId: String? = null
    // A category screen may ask for its widgets combined: every page then goes through addMergedWidget.
    private var combineWidget: Boolean = false
    /**
     * The current product. Its id drives the looks and frequently-bought widgets and
     * recently-viewed lookup, and its sku feeds the api identifier and the photo query filter.
     */
    internal var product: Product? = null
    /**
     * Passed through unchanged to getWidgets on every page request.
     */
    private var itemName: String? = null

    /**
     * ---------- Widget Flow Attributes ----------------
     */
    internal val widgetSlug = MutableLiveData<String>()

    /**
     * Written only by setTotalWidgetCount and never read here; paging uses the private
     * totalWidgets instead.
     */
    internal val totalWidgetCount = MutableLiveData<Int>()

    /** The recent-search category the chips widget shows (the screen's "search_category"). */
    internal var searchCategory: Int = 0

    /**
     * Placeholder values for skin-problem URLs, keyed like "oilySkinScore" by setScores. The map
     * is replaced as a whole each time setScores gets a non-null map.
     */
    private val scores = hashMapOf<String, Int>()
    /**
     * The server's widget count from the last page; -1 means unknown. Because isFetchAllowed
     * compares it with the slot count, -1 never stops paging.
     */
    private var totalWidgets: Int = -1
    /**
     * In practice this is set from widgetResults.size, so it counts reserved slots, filled or not,
     * rather than widgets shown.
     */
    private var widgetOffset: Int = 0 //increment this with each load more


    /**
     * Starts true, so the first fetchWidgetList resets paging. markLoading sets it again, and
     * fetchWidgetList clears it as soon as it has reset the lists.
     */
    private val refreshFlag: MutableLiveData<Boolean> = MutableLiveData(true)
    /**
     * List of widgets by index. If null, that means the widget at the index is still being fetched
     */
    private val widgetResults = ArrayList<PersonalizedWidget?>()

    /**
     * Kept in step with widgetResults: index i in both refers to the same widget. emitWidget finds
     * a slot by searching this list for the widget's id.
     */
    private val widgets = ArrayList<WidgetV2>()

    /**
     * LOADING while a page request is out, which isFetchAllowed treats as a lock. Success carries
     * null and only tells the screen to reread the slots.
     */
    internal val widgetListState = MutableLiveData<Result<Any?>>()
    val widgetListLiveData: LiveData<Result<Any?>> = widgetListState

    /**
     * Like every state/LiveData pair below, the MutableLiveData is written internally and the
     * screen observes only the read-only view.
     */
    internal val userSegmentState = MutableLiveData<Result<Boolean>>()
    val userSegmentLiveData: LiveData<Result<Boolean>> = userSegmentState

    internal val guestUserState = MutableLiveData<Result<Boolean>>()
    val guestUserLiveData: LiveData<Result<Boolean>> = guestUserState

    internal val comboCartState = MutableLiveData<Result<String>>()
    val comboCartLiveData: LiveData<Result<String>> = comboCartState

    internal val productDetailState = MutableLiveData<Result<Product>>()
    val productDetailLiveData: LiveData<Result<Product>> = productDetailState

    internal val productCartState = MutableLiveData<Result<String>>()
    val productCartLiveData: LiveData<Result<String>> = productCartState

    internal val wishlistState = MutableLiveData<Result<WishlistedProductIdsResponse>>()
    val wishlistLiveData: LiveData<Result<WishlistedProductIdsResponse>> = wishlistState

    internal val removeWishlistState = MutableLiveData<Result<WishlistedProductIdsResponse>>()
    val removeWishlistLiveData: LiveData<Result<WishlistedProductIdsResponse>> = removeWishlistState

    internal val productResponseState = MutableLiveData<Result<ProductResponse>>()
    val productResponseLiveData: LiveData<Result<ProductResponse>> = productResponseState

    /**
     * While false and combineWidget is off, a page goes through the per-widget dispatch. Only
     * setWidgetsInitialized changes it, which sends later pages to addMergedWidget.
     */
    private var widgetsInitialized = false

    /**
     * Read when the pdp-video widget is dispatched, so banner items set after the page arrives do
     * not show.
     */
    private var productBannerItems: List<ProductBannerItem>? = null
    /**
     * Receives every status that postShareLink gets for a share. It has no replay or buffer, so
     * statuses emitted while nobody collects are dropped.
     */
    internal val shareFlow = MutableSharedFlow<NetworkResult<JsonElement>>()

    private val shareFlowReadOnly = shareFlow.asSharedFlow()

    /**
     * fetch user segment if we are able to fetch widgets for current user
     */
    private fun getUserData() {
        // LOADING is published first so that observers see the pending state even when the segment
        // call is skipped.
        userSegmentState.value = Result.loading()

        val shouldFetchUserSegment = shouldGetUserSegment()

        Logger.d("userSegment:getUserTags():shouldGetUserSegment:$shouldFetchUserSegment")

        // The repository reports through a callback. SUCCESS and ERROR both mark the data fetched
        // and refresh, so the second pass of refreshWidgets loads widgets instead of asking again.
        if (shouldFetchUserSegment)
            personalizedPageRepository.fetchUserSegments {
                when (it.status) {
                    Result.Status.SUCCESS -> {
                        userSegmentState.value = Result.success(it.data ?: false)
                        // Marked settled before refreshing, so the refresh goes on to the widgets
                        // instead of asking for the segment again.
                        App.setUserDataFetched(true)
                        //After obtaining userSegment, lets finally make apn widget call
                        val slug = widgetSlug.value //holds the widget slug for this screen only
                        setWidgetSlugAndRefresh(slug)
                    }
                    Result.Status.ERROR -> {
                        userSegmentState.value = Result.error(it.message ?: "")
                        // A failed call also counts as settled; otherwise the refresh below would
                        // request the segment again and again.
                        App.setUserDataFetched(true)
                        setWidgetSlugAndRefresh(widgetSlug.value)
                    }
                    // Intermediate loading callbacks only mirror the state; they neither refresh
                    // nor mark anything fetched.
                    Result.Status.LOADING -> {
                        userSegmentState.value = Result.loading()
                    }
                    else -> {

                    }
                }
            }
        else {
            // Only the LiveData sees this error; no widget request is made from this branch.
            userSegmentState.value = Result.error("User not logged in or already has user segment")
        }
    }

    /**
     * refreshWidgets calls this only for a logged-out user with a non-blank guest token whose
     * guest data is not yet fetched. Either outcome marks it fetched and refreshes, so the next
     * pass goes to fetchWidgetList.
     */
    private fun getGuestUserData() {
        guestUserState.value = Result.loading()

        personalizedPageRepository.fetchGuestData {
            when (it.status) {
                Result.Status.SUCCESS -> {
                    guestUserState.value = Result.success(it.data ?: false)
                    App.setGuestDataFetched(true)
                    setWidgetSlugAndRefresh(widgetSlug.value)
                }
                Result.Status.ERROR -> {
                    guestUserState.value = Result.error(it.message ?: "")
                    // The base class error handling runs only when the failure carries a
                    // throwable; a message-only error just reaches guestUserState.
                    it.throwable?.let {
                        handleError(it)
                    }
                    // Settled on failure too, so the refresh does not ask for the guest data again.
                    App.setGuestDataFetched(true)
                    setWidgetSlugAndRefresh(widgetSlug.value)
                }
                Result.Status.LOADING -> {
                    guestUserState.value = Result.loading()
                }
                else -> {

                }
            }
        }
    }

    /**
     * True only when the user is logged in, the token's text is not blank and no segment call has
     * settled yet. refreshWidgets and getUserData both use it to pick the next step.
     */
    private fun shouldGetUserSegment(): Boolean {
        return (
                (mPrefs.isLoggedIn() && mPrefs.getAuthToken().toString().isNotBlank()) &&
                        !App.isUserDataFetched()
                )
    }

    fun setAdobeEventData(adobeEventData: AdobeEventData?) {
        this.adobeEventData = adobeEventData
    }

    /**
     * Fetches the next page of widgets, or the first page again when the refresh flag is set
     */
    private fun fetchWidgetList(productSlug: String?) {
        /**
         * We handle offset based on what is on the view
         */
        if (refreshFlag.value == true) {
            // A refresh starts over from offset zero with an unknown total. Both slot lists are
            // cleared together so their indexes stay aligned.
            widgetOffset = 0
            refreshFlag.value = false
            totalWidgets = -1
            widgets.clear()
            widgetResults.clear()
        } else {
            // Load more resumes after the slots already reserved. For example, after a first page
            // of 10 widgets the next request asks from offset 10.
            widgetOffset = widgetResults.size
        }

        /**
         * product/category/collection slug for apn
         */
        val slug = collectionId ?: categoryId ?: product?.id


        //load more
        if (isFetchAllowed()) {
            // Set before the request, so a second call made while this one is pending fails
            // isFetchAllowed and sends nothing.
            widgetListState.value = Result.loading()

            // The page size is fixed at 10. An unset widgetSlug is sent as an empty string, and
            // productSlug is null on every call from refreshWidgets.
            personalizedPageRepository.getWidgets(widgetSlug.value ?: "", 10, widgetOffset, itemName,
                slug, productSlug) {
                when (it.status) {
                    Result.Status.SUCCESS -> {
                        val widgets: List<WidgetV2>? = it.data?.widgets
                        // A response without a count stores -1, which keeps paging allowed.
                        setTotalWidgets(it.data?.count ?: -1)

                        // An empty page reserves no slots, so the offset does not move on the next
                        // request.
                        if (!widgets.isNullOrEmpty())
                            handleWidgetResponse(widgets, productSlug)

                        // Posted after dispatch so the screen shows the slots filled at once.
                        // Handlers that finish later post again through emitWidget.
                        widgetListState.value = Result.success(null)
                    }
                    Result.Status.ERROR -> {
                        widgetListState.value = Result.error(it.message ?: "")
                    }
                    Result.Status.LOADING -> {
                        widgetListState.value = Result.loading()
                    }
                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Allow fetches to continue when:
     * not currently fetching and
     * widgets loaded so far differ from the total number available
     */
    private fun isFetchAllowed(): Boolean {
        // Example: with a total of 23, pages of 10, 10 and 3 reserve 23 slots and further calls
        // are refused. A page request still pending also blocks.
        return (widgetListState.value?.status != Result.Status.LOADING && getWidgetResultsList().size != totalWidgets)
    }


    /**
     * The when below takes only the first matching branch, so order matters. A "mystery-rewards"
     * widget whose meta lacks APIUrl skips the rewards branch and shows as plain only if it is a
     * text or multimedia widget. A widget no branch accepts, or whose handler never emits, keeps a
     * null slot.
     */
    internal fun handleWidgetResponse(
        widgets: List<WidgetV2>,
        productSlug: String?
    ) {
        // The first page reserves one null slot per widget in server order, so slow handlers
        // cannot reorder widgets; later pages (and all pages of combined widgets) go through
        // addMergedWidget instead.
        if (!widgetsInitialized && !combineWidget) {
            // Every widget on the page gets its slot before any handler runs, so an asynchronous
            // handler always finds its index in emitWidget.
            widgets.forEach { widget ->
                widgetResults.add(null)
                this.widgets.add(widget)
            }
            // The scoring settings are reread for each first page. A failing remote config read
            // falls back to an empty object instead of aborting the page.
            App.setScoringConfig(
                try {
                    firebaseRemoteConfig.getWidgetScoringConfig()
                } catch (e: Exception) {
                    JSONObject()
                }
            )
            // The stored scoring JSON defaults to "{}". Malformed stored text also becomes an
            // empty object, and the same holds for the exact scoring below.
            App.setUserFuzzyScoring(
                try {
                    JSONObject(mPrefs.getString("userBannerFuzzyScoring", "{}"))
                } catch (e: Exception) {
                    JSONObject()
                }
            )
            App.setUserExactScoring(
                try {
                    JSONObject(mPrefs.getString("userBannerExactScoring", "{}"))
                } catch (e: Exception) {
                    JSONObject()
                }
            )

            for (widget in widgets) {
                // Blank or missing meta parses as an empty object. Malformed meta is logged and
                // becomes null, which makes every branch that tests obj false.
                val obj = try {
                    if (widget.meta?.widgetMeta != null && widget.meta?.widgetMeta != "") {
                        JSONObject(widget.meta?.widgetMeta ?: "")
                    } else
                        JSONObject("{}")
                } catch (e: Exception) {
                    ExceptionLogger.logException(e)
                    null
                }
                when {
                    // Daily tips are fetched only for a logged-in member whose profile has baby
                    // details; anyone else gets the widget's static content.
                    widget.customParam.equals("independent-daily-tips", ignoreCase = false) -> {
                        if (mPrefs.isLoggedIn() && mPrefs.getUserResponse()?.meta?.babyDetails != null) {
                            handleDailyTipWidgetAPI(widget)
                        } else {
                            addWidgetToList(widget)
                        }
                    }

                    // The grid and the carousel variants use different handlers: the grid needs
                    // queryparams in its meta, and the carousel falls back to the whole meta as
                    // the query.
                    widget.customParam.equals("independent-photoslurp-grid", ignoreCase = false) -> {
                        handlePhotoslurpGrid(widget, productSlug)
                    }

                    widget.customParam.equals("independent-photoslurp-carousel", ignoreCase = false) ||
                            widget.customParam.equals("independent-photoslurp-grid-2", ignoreCase = false) -> {
                        handlePhotoslurpFetch(widget, productSlug)
                    }

                    widget.customParam.equals("independent-frequently-bought", ignoreCase = false) -> {
                        handleFrequentlyBoughtWidget(widget, productSlug)
                    }

                    // Both reward kinds need APIUrl in the meta; handleUnlockRewardsWidget fills
                    // in the member id and calls it.
                    obj?.has("APIUrl") == true && (widget.customParam.equals("mystery-rewards", ignoreCase = false) ||
                            widget.customParam.equals("independent-coupons", ignoreCase = false)) -> {
                        handleUnlockRewardsWidget(widget, obj)

                    }

                    // Bounty widgets are recognised by the entity value in the meta, whatever
                    // their customParam.
                    obj?.has("entity") == true && obj.optString("entity") == WidgetDataType.BOUNTY_REWARDS.value -> {
                        handleBountyRewardsWidget(widget, obj)
                    }

                    widget.customParam.equals("independent-rewards", ignoreCase = false) -> {
                        handleRewardsWidget(widget)
                    }

                    widget.customParam.equals("independent-pdp-video", ignoreCase = false) -> {
                        handlePdpVideoWidget(widget)
                    }

                    widget.customParam.equals("independent-looks-on-pdp", ignoreCase = false) -> {
                        handleLooksOnPdpWidget(widget)
                    }
                    // Shown only when the cart holds products; with an empty cart nothing is
                    // emitted and the slot stays null.
                    widget.customParam.equals("independent-cart-products", ignoreCase = false) -> {
                        val cartProductIds = getCartProductIds(mPrefs)
                        if (!cartProductIds.isNullOrEmpty()) {
                            addWidgetToList(widget)
                        }
                    }
                    widget.customParam.equals("independent-storyly", ignoreCase = false) -> {
                        handleStorylyWidget(widget)
                    }
                    widget.customParam.equals("independent-redeemed-rewards", ignoreCase = false) -> {
                        handleRedeemedRewardsWidget(widget)
                    }
                    widget.customParam.equals("chips", ignoreCase = false) -> {
                        if (obj?.has("chipAlgo") == true &&
                            obj.get("chipAlgo").toString() == "recentSearch" && mPrefs.isLoggedIn()
                        ) {
                            // Stored searches are read on the IO dispatcher; once loaded, the
                            // widget is either hidden if there are none or emitted again with the
                            // searches.
                            // show the chip widget right away; the stored searches are filled in once loaded
                            // (first, so that searches read at once are not replaced by the empty list)
                            addRecentSearchesToWidget(widget, emptyList())
                            viewModelScope.launch {
                                val recentUserSearchList = async(Dispatchers.IO) {
                                    this@NewWidgetViewModel.recentUserSearchList()
                                }
                                // The deferred value is awaited twice; the second await returns
                                // the already finished result without running the query again.
                                if (recentUserSearchList.await().isNullOrEmpty()) {
                                    emitWidget(null, widget)
                                } else {
                                    addRecentSearchesToWidget(widget, recentUserSearchList.await().orEmpty())
                                }
                            }
                        } else {
                            addWidgetToList(widget)
                        }
                    }
                    // For logged-out users offers are skipped entirely and the slot stays null.
                    widget.customParam.equals("offers", ignoreCase = false) -> {
                        if (mPrefs.isLoggedIn()) {
                            handleOffersWidget(widget)
                        }
                    }
                    widget.customParam.equals("module-flash-sale-1", ignoreCase = false) -> {
                        handleFlashSaleWidget(widget)
                    }
                    (obj?.has("algorithm") == true) && !widget.type
                        .isNullOrBlank() && widget.type.equals("text", ignoreCase = true) -> {
                        // JSONObject.get returns the stored value, so the String comparisons below
                        // match only when algorithm is a JSON string.
                        val algorithm = obj.get("algorithm")
                        when {
                            // The widget is emitted at once with default event data. If the
                            // data-science algorithm is enabled, handleApiWidget later replaces
                            // that slot with the fetched products, because the copy keeps the
                            // widget's id.
                            algorithm == "api" -> {
                                val isDalgoAvailable = isDsAlgorithmEnabled(obj, firebaseRemoteConfig)
                                val sId = getDsSourceId(obj)
                                val userProfile = getDsUserProfile(obj)
                                val eventData = EventsData(
                                    Constants.DS_WIDGET_TYPE.DEFAULT,
                                    "Default",
                                    adobeEventData,
                                    sId,
                                    userProfile
                                )
                                addWidgetToList(widget.copy(eventData = eventData))
                                if (isDalgoAvailable) {
                                    handleApiWidget(widget, sId)
                                }
                            }
                            // The static widget fills the slot first; handleRecentlyViewWidget
                            // overwrites it only when stored products exist.
                            algorithm == "recently-viewed" -> {
                                addWidgetToList(widget)
                                handleRecentlyViewWidget(widget)
                            }
                            // There is no placeholder emit here, so the slot stays null until the
                            // skin-problem fetch succeeds with products.
                            algorithm == "normalSkinProblem" -> {
                                handleSkinProblemWidget(widget, obj)
                            }
                            else -> {
                                addWidgetToList(widget)
                            }
                        }
                    }

                    // Contest widgets always load the top three contestants; logged-out users get
                    // placeholder vote data.
                    widget.customParam.equals("independent-contest-leaderboard", ignoreCase = false) -> {
                        handleContestLeaderboardWidget(widget)
                    }
                    // Last resort for plain text or multimedia widgets. Text widgets with an
                    // algorithm in their meta were already taken by the branch above.
                    !widget.type.isNullOrBlank() && (widget.type
                        .equals("text", ignoreCase = true) || widget.type
                        .equals("multimedia", ignoreCase = true)) -> {
                        addWidgetToList(widget)
                    }
                }
            }
        } else {
            // Here the whole page collapses into one slot: widgets sharing the first widget's
            // customParam are merged, and the others are left out.
            addMergedWidget(widgets)
        }
    }

    /**
     * Whatever the conversion returns, null included, is written to the slot.
     */
    private fun handleStorylyWidget(widget: WidgetV2) {
        emitWidget(
            widget.storylyWidget(
                gson
            ), widget
        )
    }

    /**
     * A flash sale is shown only for a text widget whose first converted item is a product;
     * otherwise the slot stays null.
     */
    private fun handleFlashSaleWidget(widget: WidgetV2) {
        if (!widget.type.isNullOrBlank() && widget.type
                .equals("text", ignoreCase = true)
        ) {
            val catAndProdId = widget.toPersonalizedWidget(
                gson,
                widgetSlug = widgetSlug.value ?: ""
            )
            if (catAndProdId != null) {
                if (catAndProdId.widgetItems
                        ?.isNotEmpty() == true && catAndProdId.widgetItems!!.first().widgetType == WidgetDataType.PRODUCT
                ) {
                    addWidgetToList(widget)
                }
            }
        }
    }


    /**
     * Converts with the current widgetSlug and fills the slot by id. If no widget with that id was
     * reserved, only the success signal is posted.
     */
    internal fun addWidgetToList(widget: WidgetV2) {
        emitWidget(
            widget.toPersonalizedWidget(
                gson,
                widgetSlug = widgetSlug.value ?: ""
            ), widget
        )
    }

    /**
     * Logged-out users with a stored member id get a cleared slot. Otherwise the redeemed-rewards
     * request runs in a coroutine and its result goes to a closure holding this view model and the
     * widget.
     */
    private fun handleRedeemedRewardsWidget(widget: WidgetV2) {
        val memberId = mPrefs.getUserResponse()?.getUserId() ?: ""
        if (!mPrefs.isLoggedIn() && !memberId.isBlank()) {
            emitWidget(null, widget)
            return
        }
        viewModelScope.launch {
            personalizedPageRepository.getRedeemedRewards(
                memberId,
                NewWidgetViewModelHandleRedeemedRewardsWidgetClosure1x1(this@NewWidgetViewModel, widget)
            )
        }
    }

    /**
     * The "{memberId}" token in APIUrl is replaced with the member id, or removed when there is
     * none. The path is appended to the gateway base, and getRelationalData=true is set so the
     * response carries relational data.
     */
    private fun handleUnlockRewardsWidget(widget: WidgetV2, meta: JSONObject) {
        val apiUrl = meta.optString("APIUrl")
        val memberId = mPrefs.getUserResponse()?.getUserId() ?: ""
        val apiMasterUrl = apiUrl.replace("{memberId}", memberId)
        val finalUrl = "https://gateway.service.example/$apiMasterUrl"
        var masterCategoryUrl = ""
        // If parsing or rewriting the URI throws, the error is logged and the request below is
        // still made with an empty URL.
        try {
            val uri = Uri.parse(finalUrl)
            masterCategoryUrl = with(Utility) { (uri).replaceQueryParam("getRelationalData", "true") }.toString()
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
        // Only SUCCESS emits. A failed call leaves the slot as it was.
        personalizedPageRepository.fetchGoodPoints(masterCategoryUrl) {
            if (it.status == Result.Status.SUCCESS) {
                val pRelationalData = hashMapOf("relationalData" to it.data?.relationalData)
                val responseDataList = it.data?.data
                emitWidget(
                    widget.couponWidget(
                        gson,
                        pRelationalData,
                        responseDataList
                    ), widget
                )
            }
        }
    }

    private fun handleSkinProblemWidget(widget: WidgetV2, meta: JSONObject) {
        // Without a url in the meta nothing is requested and the slot stays null.
        if (meta.has("url")) {
            val apiKey = meta.getJSONObject("header")
                .get("apikey").toString()
            val url = meta.getString("url")
            // The current skin scores, as set by setScores, fill the url's {{key}} placeholder.
            val urlString = Utility.replaceUrlPlaceholders(
                url, scores
            )
            personalizedPageRepository.fetchJsonElement(
                urlString.toString(),
                apiKey
            ) { response ->
                if (response.status == Result.Status.SUCCESS) {
                    try {
                        // Products sit at data.data in the response. A missing level yields null,
                        // and addProductsToWidget then emits nothing for it.
                        val json: JsonArray? = response.data?.asJsonObject
                            ?.getAsJsonObject("data")?.getAsJsonArray(
                                "data"
                            )
                        addProductsToWidget(
                            json,
                            widget,
                            false
                        )
                    } catch (e: Exception) {
                        ExceptionLogger.logException(e)
                        Logger.d("Error while parsing Skin Concern Widgets")
                    }
                }
            }
        }
    }

    /**
     * The lookup runs in viewModelScope, and any failure, including bad stored JSON, is logged
     * without emitting.
     */
    private fun handleRecentlyViewWidget(widget: WidgetV2) {
        viewModelScope.launch {
            try {
                val item = product
                val pDsVariant = item?.variantValue

                val pDsResponse = item?.id

                // The current product's id and variant are passed only when both are non-blank;
                // otherwise both arguments are empty strings.
                val pdpEntityList = if (!pDsVariant.isNullOrBlank() && !pDsResponse.isNullOrBlank()) {
                    userDatabase.recentlyViewedProductDao().getRecentlyViewedProducts(
                        pDsResponse,
                        pDsVariant
                    )
                } else {
                    userDatabase.recentlyViewedProductDao().getRecentlyViewedProducts("", "")
                }

                // Each stored row keeps the product response as JSON text, which Gson turns back
                // into a ProductResponse.
                val responseData = pdpEntityList.map { items ->
                    gson.fromJson(
                        items.productResponse,
                        ProductResponse::class.java
                    )
                }
                // An empty history emits nothing, so the static widget emitted by the caller stays
                // in place.
                if (responseData.isNotEmpty()) {
                    emitWidget(
                        widget.productResponseWidget(
                            responseData, gson
                        ), widget
                    )
                }
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
            }
        }
    }

    /**
     * Rewrites the identifier query parameter of the meta url and fetches products with the meta's
     * api key. The first data entry supplies the products, the variant and the key reported in
     * analytics.
     */
    private fun handleApiWidget(widget: WidgetV2, slug: String) {
        // For Algorithm Api

        val jsonParser = JsonParser()
        val widgetObject = jsonParser.parse(widget.meta?.widgetMeta)
        val jsonMetaObject = if (widgetObject is JsonObject) widgetObject else null
        var url = ""
        var accessToken = ""

        if (jsonMetaObject?.has("url") == true) {
            try {
                val apiUrl = jsonMetaObject.get("url").asString
                accessToken = jsonMetaObject.getAsJsonObject("header").get("apikey").asString
                try {
                    val uri = Uri.parse(apiUrl)
                    // resolveIdentifier derives the value from the current parameter, the member
                    // id and the product sku, with an empty sku when no product is set.
                    val currentUserIdentifier = uri.getQueryParameter("identifier")
                    val memberId = mPrefs.getUserResponse()?.getUserId() ?: ""
                    val defaultUserIdentifier = Utility.resolveIdentifier(
                        currentUserIdentifier,
                        memberId,
                        product?.sku ?: ""
                    )
                    var updatedUserIdentifier = defaultUserIdentifier

                    // swap the {{...}} placeholder block for the resolved value
                    if (currentUserIdentifier?.contains("{{") == true) {
                        // Only the span from the first '{' to the last '}' is replaced. Example:
                        // "user_{{memberId}}" has start 5 and end 16, so replaceRange(5, 17,
                        // value) gives "user_" followed by the value.
                        val startIndex = currentUserIdentifier.indexOfFirst { it == '{' }
                        val endIndex = currentUserIdentifier.indexOfLast { it == '}' }
                        updatedUserIdentifier = currentUserIdentifier.replaceRange(
                            startIndex, endIndex+1, defaultUserIdentifier
                        )
                    }

                    // If anything above throws, url stays empty and the fetch below still runs
                    // with it.
                    url = with(Utility) { (uri).replaceQueryParam("identifier", updatedUserIdentifier) }.toString()
                } catch (e: Exception) {
                    ExceptionLogger.logException(e)
                }
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
            }

            personalizedPageRepository.fetchJsonElement(url, accessToken) { response ->
                if (response.status == Result.Status.SUCCESS) {
                    try {
                        // Only the first element of the data array is used: its key becomes the
                        // analytics tag, and its value object supplies products and variantValue.
                        val firstElement: JsonElement? = response.data?.asJsonObject?.getAsJsonArray("data")
                            ?.firstOrNull()
                        val slugKey: String? = firstElement?.asJsonObject?.getStringOrNull("key")
                        val slugValue: JsonObject? = firstElement?.asJsonObject?.getAsJsonObject("value")
                        val elementResponse: JsonArray? = slugValue?.getAsJsonArray("products")
                        // filterProduct true gives the widget dynamic event data carrying the
                        // variant, the source id and the key.
                        addProductsToWidget(
                            elementResponse,
                            widget,
                            true,
                            variant = slugValue?.get("variantValue")?.asString,
                            source = slug, response = slugKey
                        )
                    } catch (e: Exception) {
                        Logger.d("error")
                    }
                }
            }
        }
    }

    /**
     * Puts the search terms into the meta's topTopics array, replacing any list already there, and
     * emits the widget through addWidgetToList. Example: searches "serum" and "toner" give
     * topTopics ["serum","toner"]; an empty list gives [].
     */
    internal fun addRecentSearchesToWidget(
        widget: WidgetV2,
        recentSearchList: List<UserSearch>
    ) {
        var widgetMetaObj: JSONObject? = null
        try {
            widgetMetaObj = JSONObject(widget.meta?.widgetMeta ?: "")
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
        if (widgetMetaObj != null) {
            val jsonArray = JSONArray()
            for (userSearch in recentSearchList) {
                jsonArray.put(userSearch.searchTerm)
            }
            widgetMetaObj.put("topTopics", jsonArray)
        }
        // The copy keeps the widget id, so emitWidget still finds the slot reserved for the
        // original chip widget.
        addWidgetToList(
            widget.copy(
                meta = widget.meta?.copy(widgetMeta = widgetMetaObj.toString())
            )
        )

    }


    /**
     * Meta with a popularRewards path loads the popular list for anyone. Any other APIUrl needs a
     * logged-in user and a non-blank URL, or the slot is cleared. Meta without APIUrl emits
     * nothing.
     */
    private fun handleRewardsWidget(widget: WidgetV2) {
        val widgetMeta = widget.meta?.widgetMeta
        if (!widgetMeta.isNullOrBlank()) {
            try {
                val meta = JSONObject(widgetMeta)
                if (meta.has("APIUrl")) {
                    val apiUrl = meta.optString("APIUrl")
                    val memberId = mPrefs.getUserResponse()?.getUserId() ?: ""
                    val apiMasterUrl =
                        apiUrl.replace("{memberId}", memberId)
                    if (apiMasterUrl.contains("burnCouponConfig/popularRewards")) {
                        // The subscription is added to the base class's disposables; results are
                        // delivered on the main thread.
                        disposables.add(
                            v2RemoteDataStore.getGoodPointsData()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                    { response ->
                                        handlePopularRewardsResponse(
                                            this,
                                            widget,
                                            response
                                        )
                                    },
                                    { onPopularRewardsError(it) })
                        )
                    } else if (mPrefs.isLoggedIn() && apiMasterUrl.isNotBlank()) {
                        val finalUrl = "https://gateway.service.example/$apiMasterUrl"
                        disposables.add(
                            v2RemoteDataStore.getGoodPointsData(
                                finalUrl
                            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                    { response ->
                                        handleMostLovedResponse(
                                            this,
                                            widget,
                                            response
                                        )
                                    },
                                    { onRewardsError(it) })
                        )
                    } else {
                        emitWidget(null, widget)
                    }
                }
            } catch (e: JSONException) {
                ExceptionLogger.logException(e)
            }
        }
    }

    private fun onPopularRewardsError(t: Throwable?) {

    }

    private fun onRewardsError(t: Throwable?) {
    }

    /**
     * Same conversion as handleMostLovedResponse: relational data is wrapped under
     * "relationalData" and passed with the entries to mostLovedWidget. An empty list emits
     * nothing.
     */
    private fun handlePopularRewardsResponse(
        viewModel: NewWidgetViewModel,
        widget: WidgetV2,
        response: GoodPointsDataResponse
    ) {
        Logger.d("MostLovedResponse: $response")
        val pRelationalData = hashMapOf("relationalData" to response.relationalData)
        val responseDataList = response.data
        if (!responseDataList.isNullOrEmpty()) {
            viewModel.emitWidget(
                widget.mostLovedWidget(
                    viewModel.gson,
                    pRelationalData,
                    responseDataList
                ), widget
            )
        }
    }

    private fun handleMostLovedResponse(
        viewModel: NewWidgetViewModel,
        widget: WidgetV2,
        response: GoodPointsDataResponse
    ) {
        Logger.d("MostLovedResponse: $response")
        val pRelationalData = hashMapOf("relationalData" to response.relationalData)
        val responseDataList = response.data
        if (!responseDataList.isNullOrEmpty()) {
            viewModel.emitWidget(
                widget.mostLovedWidget(
                    viewModel.gson,
                    pRelationalData,
                    responseDataList
                ), widget
            )
        }
    }

    /**
     * The query is the meta's queryparams object when present, else the whole meta. A current
     * product adds its sku as a filter, but only when addProductFilter returns non-null. With no
     * meta the query is empty.
     */
    private fun handlePhotoslurpFetch(widget: WidgetV2, slug: String?) {
        val widgetMeta = widget.meta?.widgetMeta
        val photoslurpQuery = if (widgetMeta != null) {
            var query: String = widgetMeta
            val meta = JSONObject(widgetMeta)
            if (meta.has("queryparams")) {
                query = meta.getJSONObject("queryparams").toString()
            }
            val product = this.product
            if (product != null) {
                PhotoslurpActivity.addProductFilter(query, arrayListOf(product.sku))?.let {
                    query = it
                }
            }
            query
        } else {
            ""
        }
        disposables.add(
            v2RemoteDataStore.getPhotoslurpData(
                photoslurpQuery, source = slug
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        handlePhotoslurpResponse(
                            this,
                            widget,
                            response
                        )
                    },
                    { error ->
                        logPhotoslurpError(
                            error
                        )
                    }
                )
        )
    }

    private fun logPhotoslurpError(e: Throwable) {
        ExceptionLogger.logException(e)
    }

    /**
     * The photoSlurpFragment parameter receives this view model; its gson and emitWidget are used.
     * An empty result list leaves the slot unchanged.
     */
    private fun handlePhotoslurpResponse(
        photoSlurpFragment: NewWidgetViewModel,
        widget: WidgetV2,
        photoslurpResponse: PhotoslurpResponse
    ) {
        val responseData = photoslurpResponse.photoSlurpData?.results
        if (!responseData.isNullOrEmpty()) {
            photoSlurpFragment.emitWidget(
                widget.resultsWidget(
                    photoSlurpFragment.gson,
                    responseData
                ), widget
            )
        }
    }

    /**
     * Hands the meta, item count and page token to the repository. The closure delivers the
     * resulting list to block.
     */
    fun fetchPhotoslurpChildItem(
        widgetMeta: String,
        maxItem: Int,
        pageToken: String?,
        block: (value: List<PhotoslurpResult>) -> Unit
    ) {
        personalizedPageRepository.fetchPhotoslurpItem(
            widgetMeta,
            maxItem,
            pageToken,
            NewWidgetViewModelFetchPhotoslurpChildItemClosure(block)
        )
    }

    /**
     * Unlike handlePhotoslurpFetch, the grid needs queryparams and applies no product filter.
     * Without them, or with malformed meta, nothing is requested and the slot stays null.
     */
    private fun handlePhotoslurpGrid(widget: WidgetV2, slug: String?) {
        val widgetMeta = widget.meta?.widgetMeta
        if (!widgetMeta.isNullOrBlank()) {
            try {
                val meta = JSONObject(widgetMeta)
                if (meta.has("queryparams")) {
                    val queryParams = meta.getJSONObject("queryparams").toString()
                    disposables.add(
                        v2RemoteDataStore.getPhotoslurpData(queryParams, source = slug)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                { response ->
                                    onPhotoslurpGridResponse(this, widget, response)
                                }, { error ->
                                    logPhotoslurpGridError(error)
                                }
                            )
                    )
                }
            } catch (e: JSONException) {
                ExceptionLogger.logException(e)
            }
        }
    }

    // errors of the photoslurp grid request are ignored
    private fun logPhotoslurpGridError(e: Throwable) {
    }

    /**
     * An empty or missing result list emits nothing, so the slot stays as it was.
     */
    private fun onPhotoslurpGridResponse(
        viewModel: NewWidgetViewModel,
        widget: WidgetV2,
        response: PhotoslurpResponse
    ) {
        val responseData = response.photoSlurpData?.results
        if (!responseData.isNullOrEmpty()) {
            viewModel.emitWidget(
                widget.resultsWidget(
                    viewModel.gson,
                    responseData
                ), widget
            )
        }
    }

    /**
     * With a url in the meta, offers come from that url with its api key and a rewritten
     * searchText. Without one, the repository's active offers are used.
     */
    private fun handleOffersWidget(widget: WidgetV2) {
        val jsonParser = JsonParser()
        val widgetObject = jsonParser.parse(widget.meta?.widgetMeta)
        val jsonMetaObject = if (widgetObject is JsonObject) widgetObject else null
        var url = ""
        var accessToken = ""
        if (jsonMetaObject?.has("url") == true) {
            try {
                val apiUrl = jsonMetaObject.get("url").asString
                accessToken = jsonMetaObject.getAsJsonObject("header").get("apikey").asString
                try {
                    val uri = Uri.parse(apiUrl)
                    val searchStringOld = uri.getQueryParameter("searchText")
                    val memberId = mPrefs.getUserResponse()?.getUserId() ?: ""
                    val defaultSearchString = Utility.resolveIdentifier(
                        searchStringOld, memberId
                    )
                    var searchString = defaultSearchString

                    // swap the {{...}} placeholder block for the resolved value
                    if (searchStringOld?.contains("{{") == true) {
                        val startIndex = searchStringOld.indexOfFirst { it == '{' }
                        val endIndex = searchStringOld.indexOfLast { it == '}' }
                        searchString = searchStringOld.replaceRange(startIndex, endIndex+1, defaultSearchString)
                    }
                    url = with(Utility) { (uri).replaceQueryParam("searchText", searchString) }.toString()
                } catch (e: Exception) {
                    ExceptionLogger.logException(e)
                }
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
            }

            personalizedPageRepository.fetchJsonElement(url, accessToken) { response ->
                if (response.data != null) {
                    try {
                        val offersResponse = gson.fromJson(
                            response.data?.asJsonObject?.get(
                                "data"
                            ), BaseOffersResponse::class.java
                        )
                        if (!offersResponse.activeOffersResponse.isNullOrEmpty()) {
                            emitWidget(
                                widget.offersWidget(
                                    offersResponse.activeOffersResponse!!
                                ), widget
                            )
                        }
                    } catch (e: Exception) {
                        ExceptionLogger.logException(e)
                    }
                }
            }
        } else {
            personalizedPageRepository.fetchActiveOffers { offers ->
                emitWidget(
                    widget.offersWidget(
                        offers.data!!
                    ), widget
                )
            }
        }
    }

    /**
     * Emits banners only when setProductBannerItems supplied a non-empty list before this page was
     * dispatched.
     */
    private fun handlePdpVideoWidget(widget: WidgetV2) {
        if (!productBannerItems.isNullOrEmpty()) {
            emitWidget(
                widget.bannerWidget(
                    gson,
                    productBannerItems
                ), widget
            )
        }
    }

    /**
     * Same URL building as handleUnlockRewardsWidget but from the meta's url key. The request is
     * sent with an empty api key.
     */
    private fun handleBountyRewardsWidget(widget: WidgetV2, meta: JSONObject) {
        val apiUrl = meta.optString("url")
        val memberId = mPrefs.getUserResponse()?.getUserId() ?: ""
        val apiMasterUrl = apiUrl.replace("{memberId}", memberId)
        val finalUrl = "https://gateway.service.example/$apiMasterUrl"
        var masterCategoryUrl = ""
        try {
            val uri = Uri.parse(finalUrl)
            masterCategoryUrl = with(Utility) { (uri).replaceQueryParam("getRelationalData", "true") }.toString()
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
        personalizedPageRepository.fetchJsonElement(masterCategoryUrl, "") {
            if (it.status == Result.Status.SUCCESS) {
                try {
                    val responseData: BountyRewardResponse? =
                        gson.fromJson(
                            it.data?.asJsonObject?.getAsJsonObject(
                                "data"
                            ), BountyRewardResponse::class.java
                        )
                    // A missing data object parses to null, and then nothing is emitted.
                    responseData?.let { bountyRewardResponse ->
                        val generalResponse = hashMapOf("relationalData" to bountyRewardResponse.relationalData)
                        emitWidget(
                            widget.bountyRewardsWidget(
                                gson,
                                generalResponse,
                                bountyRewardResponse.data
                            ), widget
                        )
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Needs the current product id. The disposable is collected in onSubscribe because a
     * SingleObserver is passed instead of lambdas.
     */
    private fun handleLooksOnPdpWidget(widget: WidgetV2) {
        val productSlug = product?.id
        if (!productSlug.isNullOrBlank()) {
            v2RemoteDataStore.getLookbookProducts(productSlug)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<LookbookMasterResponse> {
                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                    override fun onSuccess(lookbookMasterResponse: LookbookMasterResponse) {
                        if (lookbookMasterResponse.lookbookDataResponse
                                ?.lookDataResponses != null && lookbookMasterResponse.lookbookDataResponse
                                ?.lookDataResponses?.isNotEmpty() == true
                        ) {
                            var headerInfo = ""
                            // A header is set only for a single look: the name of its category
                            // from the relational data. Example: one look in a category named
                            // "Summer" gives "Summer"; two looks give "".
                            if (lookbookMasterResponse.lookbookDataResponse?.lookDataResponses?.size == 1) {
                                val relationalData = lookbookMasterResponse.lookbookDataResponse?.relationalData
                                headerInfo = getRelationalDataText(
                                    relationalData,
                                    lookbookMasterResponse.lookbookDataResponse?.lookDataResponses?.firstOrNull()?.categoryId
                                )
                            }

                            val responseData = lookbookMasterResponse.lookbookDataResponse?.lookDataResponses
                            if (!responseData.isNullOrEmpty()) {
                                emitWidget(
                                    widget.lookbookWidget(
                                        responseData,
                                        gson,
                                        headerInfo
                                    ), widget
                                )
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                    }
                })
        }
    }

    /**
     * The daily tips flow is collected in viewModelScope. Each emission goes to a closure bound to
     * this widget, and errors go to a closure bound to the view model.
     */
    private fun handleDailyTipWidgetAPI(widget: WidgetV2) {
        viewModelScope.launch {
            dailyTipRepository.fetchDailyTips()
                .onEach(NewWidgetViewModelHandleDailyTipWidgetAPIClosure1x1(this@NewWidgetViewModel, widget))
                .catch(NewWidgetViewModelHandleDailyTipWidgetAPIClosure1x2(this@NewWidgetViewModel))
                .launchIn(viewModelScope)
        }
    }

    private fun handleContestLeaderboardWidget(widget: WidgetV2) {
        viewModelScope.launch {
            // Only the first three contestants are requested.
            val contestLeaderboardFlow = contestantRepository.fetchContestantsPage(limit = 3)
            // guests have no votes, so they get a placeholder flow instead of a request
            val userVotedFlow = if (!mPrefs.isLoggedIn()) {
                flow(NewWidgetViewModelHandleContestLeaderboardWidgetUserVotedFlowClosure1x1())
            } else {
                contestantRepository.fetchUserVotes()
            }
            Logger.d("BiggBossWidget: handleContestLeaderboardWidget:: before zip: contestLeaderboardFlow:")
            // zip pairs the two flows item by item and stops with the shorter one, so each
            // collected value combines one leaderboard emission with one votes emission.
            contestLeaderboardFlow
                .zip(userVotedFlow, NewWidgetViewModelHandleContestLeaderboardWidgetClosure1x1(this))
                .catch(NewWidgetViewModelHandleContestLeaderboardWidgetClosure1x2())
                .collect(NewWidgetViewModelHandleContestLeaderboardWidgetClosure1x3(this@NewWidgetViewModel, widget))
        }
    }


    /**
     * Needs the current product id. The product is fetched again to get its relational data, from
     * which the combo entries are built.
     */
    private fun handleFrequentlyBoughtWidget(widget: WidgetV2, productSlug: String?) {
        val productId = product?.id ?: return
        v2RemoteDataStore.fetchProductById(productId, null)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ProductResponse> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onSuccess(productMasterList: ProductResponse) {
                    val products = productMasterList.products
                    if (!products.isNullOrEmpty()) {
                        val comboProductDataList = buildComboProducts(productMasterList, productId)
                        // Details of the current product, and the whole response, are passed next
                        // to the combo list for the widget to show.
                        val generalData = hashMapOf(
                            "product_name" to this@NewWidgetViewModel.product?.name.orEmpty(),
                            "product_description" to this@NewWidgetViewModel.product?.description.orEmpty(),
                            "product_price" to this@NewWidgetViewModel.product?.price,
                            "product_image_url" to this@NewWidgetViewModel.product?.imageUrl.orEmpty(),
                            "product_offer_price" to this@NewWidgetViewModel.product?.offerPrice,
                            "entire_combo_product_response" to productMasterList
                        )
                        emitWidget(
                            widget.comboWidget(
                                comboProductDataList,
                                generalData,
                                gson
                            ), widget
                        )
                    }
                }

                override fun onError(e: Throwable) {
                    Logger.d("error: $e")
                }
            })
    }

    /**
     * Each product's first tag other than productId is looked up in the response's relational
     * products. Example: tags ["p1","combo-a"] with productId "p1" look up "combo-a". Products
     * with no matching entry, or no relational data at all, are skipped. Prices come from both the
     * product and the combo entry.
     */
    internal fun buildComboProducts(
        productMasterList: ProductResponse,
        productId: String
    ): List<ComboProductDataResponse> {
        val products = ArrayList<ComboProductDataResponse>()
        val relationalData: HashMap<String, RelationalDataObjectResponse>? =
            getRelationalDataMap(productMasterList)
        if (productMasterList.products != null) {
            for (prd in productMasterList.products ?: emptyList()) {
                if (relationalData == null) continue
                val comboProductData = relationalData[getFirstTag(prd, productId)] ?: continue
                val content =
                    comboProductData.cms?.firstOrNull()?.content
                val url = comboProductData.urlManager?.url
                val entityId = prd.id
                val tag = getFirstTag(prd, productId)

                val title = content?.title
                val subTitle = content?.subtitle
                // Only the first asset is used, at its 200x200 size.
                val image = comboProductData.assets
                    ?.firstOrNull()
                val comboOfferPrice = comboProductData.offerPrice
                val comboPrice = comboProductData.price
                val price = prd.price
                val offerPrice = prd.offerPrice
                val meta = prd.productMeta
                val comboProductDataModel =
                    ComboProductDataResponse(
                        tag,
                        entityId,
                        title,
                        subTitle,
                        image?.imageUrl?.image200x200,
                        price,
                        offerPrice,
                        comboOfferPrice,
                        comboPrice,
                        meta,
                        url
                    )
                products.add(comboProductDataModel)
            }
        }
        return products.toList()
    }

    // first tag of the product other than the given product id
    private fun getFirstTag(product: Product?, productId: String?): String {
        // Returns "" when there are no tags or every tag equals productId. Example: tags ["p1"]
        // with productId "p1" give "".
        var tag = ""
        val tags = product?.productMeta?.tags?.mapNotNull { it.name }
        if (tags != null && !tags.isNullOrEmpty()) {
            val otherTags = tags.filter { it != productId }
            if (!otherTags.isNullOrEmpty()) {
                tag = otherTags[0]
            }
        }
        return tag
    }

    private fun getRelationalDataMap(productResponse: ProductResponse): HashMap<String, RelationalDataObjectResponse>? {
        return productResponse.relationalData?.products
    }

    /**
     * Returns the name in the first CMS entry of the category with this key, or "" when the key,
     * the CMS entry or the name is missing.
     */
    internal fun getRelationalDataText(
        relationalData: ProductMasterDataRelationalDataResponse?,
        key: String?
    ): String {
        var text = ""
        if (relationalData?.categories?.containsKey(key) == true) {
            relationalData.categories?.get(key)?.cms?.firstOrNull()?.content?.name?.let {
                text = it
            }
        }
        return text
    }

    fun addComboProductToCart(comboProduct: ComboProductDataResponse) {
        // Every repository result, loading and error included, is republished on comboCartState.
        personalizedPageRepository.addComboToCart(comboProduct) {
            comboCartState.value = it
        }
    }


    /**
     * Uses the first descriptionData entry as a template. The products go into its valueArray, the
     * key and display types are forced to PRODUCT, and the result is serialised back into a
     * one-element array that replaces descriptionData.
     */
    internal fun addProductsToWidget(
        elementResponse: JsonArray?,
        widget: WidgetV2,
        filterProduct: Boolean = false,
        variant: String? = null, source: String? = null, response: String? = null
    ) {

        val personalizedWidgetData: PersonalizedWidgetData = gson.fromJson(
            widget.commonDetails?.descriptionData?.firstOrNull() as? JsonObject,
            PersonalizedWidgetData::class.java
        )
        val data = personalizedWidgetData.copy(
            valueArray = elementResponse
        )

        data.keyType = WidgetDataType.PRODUCT
        data.asType = WidgetDataType.PRODUCT
        val pArray = JsonArray()

        val jsonElement = JsonParser.parseString(
            gson.toJson(data)
        )

        pArray.add(jsonElement as JsonObject)

        // An empty or null product array emits nothing, so the slot keeps its earlier content.
        if ((elementResponse?.size() ?: 0) > 0) {
            val updatedWidget: WidgetV2 =
                if (filterProduct) {
                    widget.copy(
                        commonDetails = widget.commonDetails?.copy(
                            descriptionData = pArray
                        ),
                        eventData = EventsData(
                            Constants.DS_WIDGET_TYPE.DYNAMIC,
                            variant, adobeEventData, source, response
                        )
                    )
                } else {
                    widget.copy(
                        commonDetails = widget.commonDetails?.copy(
                            descriptionData = pArray
                        ), eventData = EventsData(adobeEventData = null, tagKey = response)
                    )
                }
            // The original widget is passed as the match key, and the copy keeps its id, so the
            // slot reserved for it is filled.
            emitWidget(
                updatedWidget.toPersonalizedWidget(
                    gson, filterProduct, widgetSlug.value ?: ""
                ), widget
            )
        }
    }

    // merges the multimedia details of widgets sharing the first widget's param into that widget
    private fun addMergedWidget(
        list: List<WidgetV2>
    ) {
        // An empty list still reserves a slot, holding a default WidgetV2.
        var finalWidget = WidgetV2()
        if (list.isNotEmpty()) {
            finalWidget = list.first()
            val source = finalWidget.customParam

            if (source != null) {
                // Example: [A("x", 2 details), B("y"), C("x", 3 details)] gives A with 5
                // multimedia details; B is dropped. A itself is changed in place, since
                // finalWidget is the same instance.
                val filteredDSWidgetList =
                    list.filter { wdg -> wdg.customParam.equals(source) }


                //to update multimedia subcategories for multiple widgets for optg v2
                val multimediaSubCat = arrayListOf<WidgetV2.MultimediaDetail>()
                multimediaSubCat.addAll(finalWidget.multimediaDetails ?: emptyList())
                filteredDSWidgetList.forEachIndexed { index, item ->
                    if (index > 0) {
                        multimediaSubCat.addAll(item.multimediaDetails ?: emptyList())
                    }
                }
                finalWidget.multimediaDetails = multimediaSubCat
            }
        }
        // Each call appends exactly one slot and fills it at once through addWidgetToList.
        this.widgetResults.add(null)
        this.widgets.add(finalWidget)
        addWidgetToList(finalWidget)
    }

    /**
     * Writes the first slot whose widget has the same id. With duplicate ids only the first is
     * updated. A null widget clears that slot. postValue allows calls from any thread; posts made
     * before the main thread runs are delivered as one.
     */
    internal fun emitWidget(widget: PersonalizedWidget?, v: WidgetV2) {
        val indexWidgetInList = widgets.indexOfFirst { item -> item.id == v.id }
        if (indexWidgetInList != -1){
            widgetResults[indexWidgetInList] = widget
        }
        widgetListState.postValue(Result.success(null))
    }

    fun setProduct(product: Product) {
        this.product = product
    }

    override fun onCleared() {
        // Releases the repository's own resources before the base class finishes clearing.
        personalizedPageRepository.dispose()
        super.onCleared()
    }

    /**
     * Optg related changes
     */

    fun addProductToCart(product: Product) {
        // The cart result is republished unchanged on productCartState.
        personalizedPageRepository.addProductToBag(product) {
            productCartState.value = it
        }
    }


    /**
     * The repository result goes to productDetailState. On success an analytics add-to-cart is
     * sent: the skin analyser call when adobeEventData's pageName is "SKIN_ANALYSER", otherwise
     * the data-science call with the widget title and the EventsData fields.
     */
    fun addDSProductToCart(product: Product, widgetTitle: String = "NA", data: EventsData? = null) {
        personalizedPageRepository.addProductToCart(product, data?.variant) {
            productDetailState.value = it
            if (it.status == Result.Status.SUCCESS) {
                val productResponse = it.data
                if (productResponse != null) {
                    // The prices are converted to Double and later truncated to Int for the
                    // product string; for example, 499.9 is reported as 499.
                    val sellingPrice = productResponse.offerPrice?.toDouble()
                    val mrp = productResponse.price?.toDouble()
                    if ("SKIN_ANALYSER" == adobeEventData?.pageName) {
                        val updatedData = CheckoutCartProductsModel.buildV2ProductString(
                            productResponse,
                            offerPrice = sellingPrice?.toInt(),
                            price = mrp?.toInt()
                        )
                        AdobeAnalytics.trackSkinAnalyserAddToCart(
                            updatedData
                        )
                    } else {
                        // The parent id is reported when present, else the product id; likewise
                        // the category name, else the subcategory name.
                        AdobeAnalytics.trackDsAddToCart(
                            productId = productResponse.parentId
                                ?: productResponse.productId,
                            productSku = productResponse.sku,
                            productCategory = productResponse.categoryName
                                ?: productResponse.subCategoryName,
                            widgetTitle = widgetTitle,
                            products = CheckoutCartProductsModel.buildV2ProductString(
                                productResponse,
                                offerPrice = sellingPrice?.toInt(),
                                price = mrp?.toInt()
                            ),
                            pageLocation = data?.adobeEventData?.pageLocation.orEmpty(),
                            dsSource = data?.variantKey,
                            dsKey = data?.tagKey,
                            newPageName = data?.adobeEventData?.newPageName.orEmpty(),
                            subSection = data?.adobeEventData?.subSection.orEmpty()
                        )
                    }
                }
            }
        }
    }

    /**
     * Fetches the product's details (by its slug) and publishes them in productResponseState; then
     * a [buyNow] pre-order goes through handleProductPreOrder with [onMessage] (ask for an invite
     * code) and [onComplete] (out of stock), anything else straight to the cart.
     */
    fun fetchDetailsAndAddToCart(product: Product, buyNow: Boolean, onMessage: (String) -> Unit, onComplete: (Boolean) -> Unit) {
        // The closure's fields are filled in the also block, before the closure is first invoked
        // with LOADING. Success and error results arrive later on the main thread.
        val onResult = NewWidgetViewModelFetchDetailsAndAddToCartClosure().also {
            it.viewModel = this; it.buyNow = buyNow; it.onMessage = onMessage; it.onComplete = onComplete
        }
        onResult(Result.loading())
        // The request uses the product slug, with an empty string when it is missing; a failure is
        // reported as the message NetworkUtil derives from it.
        disposables.add(
            v2RemoteDataStore.getProductBySlug(product.slug.orEmpty(), vendorQuery = null)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onResult(Result.success(it)) }, { onResult(Result.error(NetworkUtil.getErrorMessage(it))) })
        )
    }

    /**
     * Acts only on pre-orders whose used and maximum quantities are both set; anything else, or a
     * product without meta, does nothing. Example: 3 used of 5 means places remain and the product
     * may be added; 5 of 5 calls productPreOrderAddToCartFunction with the login state.
     */
    fun handleProductPreOrder(
        product: Product,
        productPreOrderLiveFunctionData: ((productId: String) -> Unit)?,
        productPreOrderAddToCartFunction: ((isLoggedIn: Boolean) -> Unit)?,
    ) {
        val productMeta =
            product.productMeta ?: return

        if (productMeta.isPreOrder == true && productMeta.preOrderDetails?.quantityUsed != null &&
            productMeta.preOrderDetails?.maxOrderQuantity != null
        ) {
            if ((productMeta.preOrderDetails?.quantityUsed ?: 0) < (productMeta.preOrderDetails?.maxOrderQuantity ?: 0)) {
                // A pre-order that takes invite codes is added once the member holds a code;
                // without one the caller is asked for it with the product id.
                if (productMeta.preOrderDetails?.allowInviteCode == true) {
                    if (mPrefs.getInviteCode() != null) {
                        addDSProductToCart(product)
                    } else {
                        productPreOrderLiveFunctionData?.invoke(product.id ?: "")
                    }
                } else addDSProductToCart(product)
            } else {
                productPreOrderAddToCartFunction?.invoke(mPrefs.isLoggedIn())
            }
        }
    }

    fun incrementShareCount(entityId: String, showShareCountToast: Boolean?, shareCount: Int) {
        // The share count goes up only when the flag is exactly false; null or true does nothing.
        // The two-argument overload runs in viewModelScope.
        if (showShareCountToast != null && showShareCountToast == false) {
            viewModelScope.launch { incrementShareCount(entityId, shareCount) }
        }
    }

    fun addProductToWishlist(productId: String, showToast: (() -> Unit)?) {
        personalizedPageRepository.addProductToWishlist(
            productId
        ) {
            // The toast callback runs after every result, failures included.
            wishlistState.value = it
            showToast?.invoke()
        }
    }

    /**
     * A blank or missing slug is ignored. Otherwise the slug is stored and the page refreshed; the
     * segment and guest callbacks reuse this with the slug they already hold.
     */
    fun setWidgetSlugAndRefresh(s: String?, shouldLoad: Boolean = false) {
        if (s.isNullOrBlank())
            return

        setWidgetSlug(s)
        refreshWidgets(shouldLoad)
    }

    fun setSearchCategory(category: Int) {
        searchCategory = category
    }

    fun setWidgetSlug(widgetSlug: String) {
        this.widgetSlug.value = widgetSlug
    }


    /**
     * Decides the next step. A logged-in user whose segment is not yet settled goes to
     * getUserData. A guest with a token and unfetched guest data goes to getGuestUserData.
     * Everyone else goes straight to fetchWidgetList. Those callbacks come back here once the data
     * is settled.
     */
    fun refreshWidgets(shouldLoad: Boolean = false) {
        // shouldLoad makes the next fetch start again from offset zero instead of loading more.
        if (shouldLoad)
            markLoading()

        if (!shouldGetUserSegment()) {
            if (!mPrefs.isLoggedIn() && !App.isGuestDataFetched()) {
                if (!mPrefs.getGuestToken().isNullOrBlank()) {
                    getGuestUserData()
                    return
                }
            }
            fetchWidgetList(null)
        } else
            getUserData()
    }

    fun markLoading() {
        // The flag stays set until the next fetchWidgetList, which clears the lists and starts
        // over.
        refreshFlag.value = true
    }

    fun trackSnowplowProduct(product: Product) {
        // A single product is summarised and its products and price are sent as one add-to-cart
        // event with the stored preferences.
        val (products, productPrice) = SnowplowAnalytics.summarizeProducts(arrayOf(product))
        SnowplowAnalytics.trackAddToCart(
            mPrefs,
            products,
            productPrice
        )
    }

    fun postShareLink(postType: PostType, postId: String, shareUrl: String) {
        // Each status of the share link request is passed to shareFlow in viewModelScope, so
        // collection stops when the view model is cleared.
        G3CommunityCore.instance.getPostStatus(postType, postId, shareUrl)
            .onEach {
                shareFlow.emit(it)
            }.launchIn(viewModelScope)

    }

    fun removeProductFromWishlist(productId: String, showToast: (() -> Unit)?) {
        personalizedPageRepository.removeProductFromWishlist(productId) {
            // The toast callback runs after every result, failures included.
            removeWishlistState.value = it
            showToast?.invoke()
        }
    }

    /**
     * Only chip widgets in the loaded list whose meta asks for recent searches, for a logged-in
     * user, get the new list. Each one is handed to the three-argument overload in its own
     * coroutine. Malformed meta is logged and skipped.
     */
    fun updateRecentUserSearchChip(recentUserSearchList: List<UserSearch>) {
        for (widget in widgets) {
            if (widget.customParam.equals("chips", ignoreCase = false)) {
                var obj: JSONObject? = null
                try {
                    obj = JSONObject(widget.meta?.widgetMeta ?: "")
                } catch (e: Exception) {
                    ExceptionLogger.logException(e)
                }
                if (obj != null && obj.has("chipAlgo") && obj.get("chipAlgo").toString() == "recentSearch" && mPrefs.isLoggedIn()) {
                    viewModelScope.launch {
                        updateRecentUserSearchChip(recentUserSearchList, obj, widget)
                    }
                }
            }
        }
    }

    fun setTotalWidgetCount(value: Int) {
        totalWidgetCount.value = value
    }

    /**
     * Keys become camel case plus "Score", and null values become -1. Example: {"oily skin": 3,
     * "acne": null} gives oilySkinScore=3 and acneScore=-1. A null map keeps the old scores.
     */
    fun setScores(v: HashMap<String, Int>?) {
        v?.let {
            scores.clear()
            for (key in v.keys) {
                scores["${key.toCamelCase()}Score"] = v[key] ?: -1
            }
        }
    }

    fun setProductBannerItems(productBannerItems: List<ProductBannerItem>?) {
        // Must be set before the page is dispatched for the pdp-video widget to appear.
        this.productBannerItems = productBannerItems
    }
    //region Getter Setter
    fun setCollectionId(collectionId: String) {
        // Takes precedence over categoryId and the product id when the item slug is chosen for the
        // page request.
        this.collectionId = collectionId
    }

    fun setCategoryId(categoryId: String) {
        this.categoryId = categoryId
    }

    fun setCombineWidget(combineWidget: Boolean) {
        // When true, every page, the first included, is merged into one slot by addMergedWidget.
        this.combineWidget = combineWidget
    }

    fun setItemName(itemName: String) {
        // Sent unchanged with each page request.
        this.itemName = itemName
    }

    fun setWidgetsInitialized(value: Boolean) {
        // Nothing in this class sets it. Setting it to true sends every later page into
        // addMergedWidget instead of the per-widget dispatch.
        widgetsInitialized = value
    }

    fun getWidgetResultsList(): List<PersonalizedWidget?> {
        // Returns a copy, so callers cannot change the slots. Its size counts null slots too,
        // which isFetchAllowed relies on.
        return widgetResults.toList()
    }

    fun setTotalWidgets(value: Int) {
        // fetchWidgetList sets this from each page's count, or -1 when the count is missing.
        totalWidgets = value
    }
    //endregion

    companion object
}

/** The member's string value, or null when it is missing, JSON null or not a primitive. */
private fun com.google.gson.JsonObject.getStringOrNull(key: String): String? =
    get(key)?.takeIf { it.isJsonPrimitive }?.asString

/**
 * Camel case of a phrase: words split on spaces, underscores or hyphens, the first in lower case
 * and the rest capitalised ("oily skin" -> "oilySkin").
 */
private fun String.toCamelCase(): String {
    // Example: "  dry_skin-type " trims and splits into ["dry","skin","type"], giving
    // "drySkinType". A blank string leaves no words and gives "".
    val words = trim().split(Regex("[\\s_-]+")).filter { it.isNotEmpty() }
    return words.mapIndexed { index, word ->
        val lower = word.lowercase()
        // Only the first character of each later word is raised; the rest of the word stays lower
        // case, so "OILY skin" becomes "oilySkin".
        if (index == 0) lower else lower.replaceFirstChar { it.uppercase() }
    }.joinToString("")
}
