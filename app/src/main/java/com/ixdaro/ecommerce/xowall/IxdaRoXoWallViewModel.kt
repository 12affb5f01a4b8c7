/*
 * Builds and keeps the list of widgets shown on the wall: server-defined widgets fetched through
 * the page repository, filled in per widget type by product, lookbook, photoslurp, recently-viewed
 * and API calls, and mixed with social posts from the community SDK. Each filled-in widget goes
 * through updateWidget, which finds its list slot through positionToWidgetId and posts a bare
 * signal on widgetUpdates; observers then read a copy of the list from getWidgetList. Social posts
 * are fetched into the pendingWidgets queue and then taken one slot at a time by
 * handleSocialWidget or appended all at once by displayRemainingSocialList. fetchWidgetList resets
 * all paging state while isLoading is true and otherwise pages forward. Block, follow, reaction
 * and share events rewrite the affected post widgets, and the handlers read product, bannerItems
 * and widgetSlug at call time, so the setters must run before fetching.
 */
package com.ixdaro.ecommerce.xowall

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.g3.community_core.G3CommunityCore
import com.g3.community_core.data.model.entity.EntityType
import com.g3.community_core.data.model.feed.CurrentUserInfo
import com.g3.community_core.data.model.follow.FollowRequest
import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.post.PostResponse
import com.g3.community_core.data.model.reaction.ReactionResponse
import com.g3.community_core.data.model.post.PostType
import com.g3.community_core.data.model.user.UserResponse
import com.g3.community_core.eventbus.BlockEvent
import com.g3.community_core.eventbus.FollowEvent
import com.g3.community_core.eventbus.ReactionEvent
import com.g3.community_core.eventbus.ShareEvent
import com.g3.community_core.eventbus.UserActionEventBus
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.android.shared.utility.Utility
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.base.CustomToast
import com.ixdaro.ecommerce.base.SnackString
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.response.home.WidgetV2
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.newwidget.utility.WidgetType
import com.ixdaro.ecommerce.newwidget.utility.comboWidget
import com.ixdaro.ecommerce.newwidget.utility.lookbookWidget
import com.ixdaro.ecommerce.newwidget.utility.postWidget
import com.ixdaro.ecommerce.newwidget.utility.toPersonalizedWidget
import com.ixdaro.ecommerce.newwidget.utility.resultsWidget
import com.ixdaro.ecommerce.newwidget.utility.bannerWidget
import com.ixdaro.ecommerce.newwidget.utility.productResponseWidget
import com.ixdaro.ecommerce.photoslurp.PhotoslurpActivity
import com.ixdaro.ecommerce.product.model.ProductBannerItem
import com.ixdaro.ecommerce.repository.personalizedpage.PersonalizedPageRepository
import com.ixdaro.ecommerce.userdb.UserDatabase
import com.ixdaro.ecommerce.v2.lookbook.models.LookbookMasterResponse
import com.ixdaro.ecommerce.v2.product.models.ComboProductDataResponse
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.v2.product.models.ProductMasterDataRelationalDataResponse
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import com.ixdaro.ecommerce.v2.product.models.RelationalDataObjectResponse
import com.orhanobut.logger.Logger
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedList
import java.util.Queue
import javax.inject.Inject

class IxdaRoXoWallViewModel @Inject constructor(
    internal val pageRepository: PersonalizedPageRepository,
    internal val remoteConfig: FirebaseRemoteConfig,
    internal val prefsManager: SharedPreferencesManager,
    internal val database: UserDatabase,
    private val remoteDataStore: V2RemoteDataStore
) : BaseViewModel() {

    /**
     * Offset passed to getWidgets. fetchWidgetList sets it to 0 on a fresh load and adds 10 on
     * each later call, while each request asks for 20 items.
     */
    internal var feedOffset = 0
    /**
     * Reset to 0 with the rest of the paging state in fetchWidgetList.
     */
    internal var widgetIndex = 0
    internal var feedCursor = 0
    /**
     * Set to false by getDSFeed once both feed calls return nothing, after which getDSFeed returns
     * an empty list without any network call until fetchWidgetList resets it.
     */
    internal var canLoadMore = true
    /**
     * True only until the first getDSFeed call, which is the one call where an empty feed can turn
     * on the latest-feed fallback.
     */
    internal var isFirstLoad = true
    /**
     * Starts true and turns false the first time the latest feed is requested. From then on
     * getDSFeed requests the latest feed on every call.
     */
    internal var needsLatestFetch = true
    internal var isRefreshing = false
    /**
     * Set to "" only in the reset branch of fetchWidgetList; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var feedQuery: String

    /**
     * Read by handleSlugWidget and fetchWidgetList, both of which fall back to "" while no value
     * has been set.
     */
    internal val widgetSlug = MutableLiveData<String>()

    /**
     * Starts true so the first fetchWidgetList takes the reset branch; retryLoading sets it back
     * to true to force another full reset.
     */
    internal val isLoading = MutableLiveData<Boolean>(true)

    /**
     * Only getUserDetails writes to it; starts in InitialState until the first lookup emits.
     */
    internal val userDetailsState = MutableStateFlow<NetworkResult<List<UserResponse>>>(NetworkResult.InitialState())
    private val userDetailsFlow: StateFlow<NetworkResult<List<UserResponse>>> = userDetailsState.asStateFlow()

    /**
     * Success carries null: it only tells observers that widgets changed, and they read the list
     * itself through getWidgetList. Loading is posted at the start of each fetchWidgetList.
     */
    internal val widgetUpdates = MutableLiveData<Result<Any>>()
    private val widgetUpdatesLiveData: LiveData<Result<Any>> = widgetUpdates

    /**
     * Carries a single changed position so one row can be redrawn; only onReactionEvent writes to
     * it.
     */
    private val recyclerChanges = MutableLiveData<Result<Pair<RecyclerViewChangeType, Int>>>()
    private val recyclerChangesLiveData: LiveData<Result<Pair<RecyclerViewChangeType, Int>>> =
        recyclerChanges

    /**
     * Maps a list position to the id of the widget meant for it. updateWidget looks up the
     * position by id, so a widget whose id is not in this map is never placed in the list.
     */
    internal val positionToWidgetId = HashMap<Int, String?>()

    /**
     * Entries may be null, since updateWidget and onShareEvent can store a null widget in a slot.
     */
    internal val widgets: MutableList<PersonalizedWidget?> = ArrayList()
    internal val rawWidgets: MutableList<WidgetV2> = ArrayList()

    /**
     * Product context set by setProductContext; the combo, looks, API, photoslurp and
     * recently-viewed handlers read it when they run.
     */
    internal var product: Product? = null
    private var bannerItems: List<ProductBannerItem>? = null
    internal var itemName: String? = null
    internal val productDetail = MutableLiveData<ProductResponse>()
    private val productDetailLiveData: LiveData<ProductResponse> = productDetail
    /**
     * Guards against starting a second social fetch while one is running. fetchSocialData clears
     * it before it may call displayRemainingSocialList.
     */
    internal var isFetchingSocial = false
    /**
     * FIFO queue of fetched posts not yet placed in the list; handleSocialWidget takes from its
     * head, displayRemainingSocialList empties it all at once.
     */
    internal val pendingWidgets: Queue<PersonalizedWidget> = LinkedList()

    /**
     * No replay and no buffer: emit waits for current collectors, and a value emitted while
     * nothing collects is dropped.
     */
    internal val shareLinkEvents = MutableSharedFlow<NetworkResult<JsonElement>>()
    private val shareLinkEventsFlow: SharedFlow<NetworkResult<JsonElement>> = shareLinkEvents.asSharedFlow()

    /**
     * collectLatest cancels the handling of an earlier event if a new one arrives before it
     * finishes.
     */
    init {
        viewModelScope.launch {
            UserActionEventBus.events.collectLatest(IxdaRoXoWallViewModelClosure1x1(this@IxdaRoXoWallViewModel))
        }
    }

    /**
     * Appends every queued post to the end of the list in one step. With an empty queue and no
     * fetch running, it loads a page on the IO dispatcher and calls itself again so the newly
     * queued posts are appended.
     */
    internal suspend fun displayRemainingSocialList() {
        if (pendingWidgets.isNotEmpty()) {
            widgets.addAll(pendingWidgets)
            widgetUpdates.postValue(Result.success(null))
            pendingWidgets.clear()
        } else if (!isFetchingSocial) {
            withContext(Dispatchers.IO) {
                fetchSocialData()
            }
            displayRemainingSocialList()
        }
    }

    /**
     * Takes only the first value the SDK flow emits; a value without post data gives an empty
     * list. The argument is the cursor from getDSFeed, i.e. the id of the last social widget
     * shown.
     */
    internal suspend fun fetchDSFeed(slug: String?): List<PersonalizedWidget> = G3CommunityCore.instance
        .getFeed(slug)
        .first()?.data?.post.orEmpty().map { it.postWidget() }

    /**
     * Requests a page of 20 posts starting at the given offset; getDSFeed passes the count of
     * social widgets already in the list.
     */
    internal suspend fun getLatestFeed(offset: Int): List<PersonalizedWidget> =
        G3CommunityCore.instance.getFeedPage(20, offset, null, null, null, null)
            .first()?.data?.post.orEmpty().map { it.postWidget() }

    /**
     * Queues the next page of posts. When the saved wall settings hold neither "ALL" nor "WIDGET",
     * no server widgets are requested, so the posts are appended right away through
     * displayRemainingSocialList. Returns true in every case.
     */
    internal suspend fun fetchSocialData(): Boolean {
        isFetchingSocial = true
        val displayPosts: Set<String> = prefsManager.getXoWallItems()
        Logger.d("Items to display on XOWall: $displayPosts")
        val loadedDsFeed = getDSFeed()
        pendingWidgets.addAll(loadedDsFeed)
        isFetchingSocial = false
        if (!displayPosts.contains("ALL") && !displayPosts.contains("WIDGET")) {
            displayRemainingSocialList()
        }
        return true
    }

    internal suspend fun getDSFeed(): List<PersonalizedWidget> {
        if (!canLoadMore) return emptyList()
        // Social widgets already shown decide the feed offset and the cursor for the next page
        val feedPageItemSize = getWidgetList().toList()
            .filter { it?.widgetType == WidgetType.SOCIAL_POLL || it?.widgetType == WidgetType.SOCIAL_ARTICLE || it?.widgetType == WidgetType.SOCIAL_POST }.size
        // Id of the last social widget in the list, or null when none is shown yet; it becomes the
        // cursor for the next feed page.
        val cursor = getWidgetList().toList()
            .filter { it?.widgetType == WidgetType.SOCIAL_POLL || it?.widgetType == WidgetType.SOCIAL_ARTICLE || it?.widgetType == WidgetType.SOCIAL_POST }
            .lastOrNull()?.id
        // Starts the community SDK if its config has not been fetched yet; nothing is started when
        // App.instance is null.
        if (!G3CommunityCore.instance.isConfigFetched)
            App.instance?.let {
                it.initCommunitySdk()
            }
        val fetchedFeed = fetchDSFeed(cursor)
        var latestFeedPage: List<PersonalizedWidget> = emptyList()
        // && binds tighter than ||. The latest feed is requested when the very first feed call
        // comes back empty, or on any call after that has once happened. Example: the first call
        // gets 0 posts, so getLatestFeed(0) runs and needsLatestFetch becomes false; a later call
        // with 20 social widgets shown runs getLatestFeed(20). If the first call instead returns 5
        // posts, the latest feed is never requested and the first empty page sets canLoadMore to
        // false.
        if (isFirstLoad && fetchedFeed.isEmpty() || !needsLatestFetch) {
            needsLatestFetch = false
            if (!G3CommunityCore.instance.isConfigFetched)
                App.instance?.let {
                    it.initCommunitySdk()
                }
            latestFeedPage = getLatestFeed(feedPageItemSize)
        }
        // Paging stops only when both sources return nothing on the same call.
        canLoadMore = !(fetchedFeed.isEmpty() && latestFeedPage.isEmpty())
        isFirstLoad = false
        // The cursor-based feed takes priority; the latest page is used only when it is empty.
        return fetchedFeed.ifEmpty { latestFeedPage }
    }

    /**
     * Returns the name in the first CMS entry stored under key s in the category map. A null
     * response, a missing key, or a missing entry along the chain gives "".
     */
    internal fun getRelationalString(
        response: ProductMasterDataRelationalDataResponse?,
        s: String?
    ): String {
        response?.categories?.let { stringRelationalDataObjectResponseHashMap ->
            if (stringRelationalDataObjectResponseHashMap.containsKey(s)) {
                val relationalDataObjectResponse = stringRelationalDataObjectResponseHashMap[s]
                return relationalDataObjectResponse?.cms?.firstOrNull()?.content?.name ?: ""
            } else {
                return ""
            }
        } ?: return ""

    }

    /**
     * Returns the first tag name that differs from s. Example: tags [A, B] with s = A gives B. No
     * tags, or only tags equal to s, gives "".
     */
    private fun getFirstOtherTag(product: Product?, s: String): String {
        val otherTagNames = product?.productMeta?.tags?.mapNotNull { it.name } ?: return ""
        if (otherTagNames.isEmpty()) {
            return ""
        }
        val filtered = otherTagNames.filter { it != s }
        return if (filtered.isEmpty()) "" else filtered[0]
    }

    private fun getRelationalDataMap(response: ProductResponse): HashMap<String, RelationalDataObjectResponse>? {
        return response.relationalData?.products
    }

    /**
     * Only acts when widgetMeta parses to a JSON object with a "url" field; otherwise no request
     * is made. The apikey is read from the nested "header" object.
     */
    internal fun handleApiWidget(widget: WidgetV2) {
        var uri: Any = ""
        val jsonObject = JsonParser().parse(widget.meta?.widgetMeta) as? JsonObject
        if (jsonObject?.has("url") == true) {
            var apiKey = ""
            try {
                val urlValue = jsonObject.get("url").asString
                apiKey = jsonObject.getAsJsonObject("header").get("apikey").asString
                val url = Uri.parse(urlValue)
                // The identifier query parameter is rewritten from the user id and the product
                // sku. If it holds "{{", only the span from the first '{' to the last '}' is
                // replaced: "ab{{x}}cd" becomes "ab" + resolved value + "cd". Otherwise the whole
                // value is replaced.
                val identifier = url.getQueryParameter("identifier")
                val countryCode =
                    prefsManager.getUser()?.getUserId() ?: ""
                val productTag = product?.sku ?: ""
                val identifierValueFull = Utility.resolveIdentifier(identifier, countryCode, productTag)
                val identifierValue =
                    if (identifier?.contains("{{") == true) identifier.replaceRange(
                        identifier.indexOf('{')..identifier.lastIndexOf('}'),
                        identifierValueFull
                    ).toString()
                    else identifierValueFull
                Logger.d("Identifier value $identifierValue")
                uri = with(Utility) { url.replaceQueryParam("identifier", identifierValue) }
            } catch (ex: Exception) {
                ExceptionLogger.logException(ex)
            }
            Logger.d("URI Value $uri")
            // The response is handed to a callback object that gets the original widget and this
            // view model.
            pageRepository.fetchJsonElement(uri.toString(), apiKey, IxdaRoXoWallViewModelHandleApiWidgetClosure(widget, this))
        }
    }

    /**
     * Rebuilds the list without the blocked posts: a POST event drops the post with that id, and a
     * MEMBER event drops every post whose identifier matches. Non-post widgets, null entries and
     * other entity types are kept.
     */
    internal fun onBlockEvent(event: BlockEvent) {
        val filteredList = ArrayList<PersonalizedWidget?>()
        getWidgetList().iterator().forEach { widget ->
            if (widget?.actualItem is PostResponse) {
                val post = widget.actualItem as PostResponse
                when (event.entityType) {
                    EntityType.POST -> {
                        if (post.id != event.entityID) {
                            filteredList.add(widget)
                        }
                    }

                    EntityType.MEMBER -> {
                        if (post.identifier != event.entityID) {
                            filteredList.add(widget)
                        }
                    }

                    else -> {
                        filteredList.add(widget)
                    }
                }
            } else {
                filteredList.add(widget)
            }
        }
        // Replaces the contents in place rather than the reference, because getWidgetList and the
        // other handlers read this same list.
        this.widgets.clear()
        this.widgets.addAll(filteredList)
        widgetUpdates.postValue(Result.success(null))
    }

    /**
     * Sets followAuthor on every post whose identifier matches the event entity: true for status 1
     * and false for any other status. Matching posts are rebuilt as fresh widgets through
     * postWidget; every other entry is kept as is.
     */
    internal fun onFollowEvent(event: FollowEvent) {
        val filteredList = ArrayList<PersonalizedWidget?>()
        getWidgetList().iterator().forEach { widget ->
            if (widget?.actualItem is PostResponse) {
                val post = widget.actualItem as PostResponse
                if (post.identifier == event.entityID) {
                    // A post with no user info gets an all-null one, so copy can set the follow
                    // flag.
                    val currentUserInfo = post.currentUserInfo ?: CurrentUserInfo(null, null, null)
                    val isFollowed = when (event.statusID) {
                        1 -> true
                        else -> false
                    }
                    val updatedPost = post.copy(
                        currentUserInfo = currentUserInfo.copy(followAuthor = isFollowed)
                    )
                    filteredList.add(updatedPost.postWidget())
                } else filteredList.add(widget)
            } else {
                filteredList.add(widget)
            }
        }
        this.widgets.clear()
        this.widgets.addAll(filteredList)
        widgetUpdates.postValue(Result.success(null))
    }

    /**
     * Needs a product with a non-null id; without one nothing is requested and the widget slot is
     * left as it was. The request runs on the IO scheduler and the result is handled on the main
     * thread.
     */
    internal fun loadComboProducts(c: WidgetV2) {
        this.product?.let { product ->
            if (product.id != null) {
                val masterProductKey = product.id ?: return
                remoteDataStore
                    .fetchProductById(masterProductKey, null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        object : SingleObserver<ProductResponse> {
                            override fun onSubscribe(d: Disposable) {
                                // Kept in the shared disposables so the request can be disposed
                                // together with the others.
                                disposables.add(d)
                            }

                            // Errors are only logged, and the widget stays unfilled.
                            override fun onError(e: Throwable) {
                                Logger.d("error: $e")
                            }

                            override fun onSuccess(productMasterList: ProductResponse) {
                                if (!productMasterList.products.isNullOrEmpty()) {
                                    val comboProducts = buildComboProducts(
                                        productMasterList,
                                        masterProductKey
                                    )
                                    // Reads the product field again when the response arrives, so
                                    // these values come from whatever product is set at that
                                    // moment.
                                    val widgetData = hashMapOf<String, Any?>(
                                        "product_name" to (this@IxdaRoXoWallViewModel.product?.name ?: ""),
                                        "product_description" to (this@IxdaRoXoWallViewModel.product?.description ?: ""),
                                        "product_price" to (this@IxdaRoXoWallViewModel.product?.price),
                                        "product_image_url" to (this@IxdaRoXoWallViewModel.product?.imageUrl ?: ""),
                                        "product_offer_price" to (this@IxdaRoXoWallViewModel.product?.offerPrice)
                                    )
                                    val comboProductWidget = c.comboWidget(
                                        comboProducts,
                                        widgetData,
                                        gson
                                    )
                                    updateWidget(comboProductWidget, c)
                                } else {
                                    Logger.d("combo products: $productMasterList")
                                }
                            }
                        }
                    )
            }
        }
    }

    /**
     * Runs only when the product id is non-blank. An empty look list or an error is only logged,
     * and the widget is left unfilled.
     */
    internal fun loadLooks(b: WidgetV2) {
        val masterProductKey = product?.id
        if (!masterProductKey.isNullOrBlank()) {
            remoteDataStore.getLookbookProducts(
                masterProductKey
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    object : SingleObserver<LookbookMasterResponse> {
                        override fun onSubscribe(d: Disposable) {
                            disposables.add(d)
                        }

                        override fun onSuccess(lookbookMasterResponse: LookbookMasterResponse) {
                            Logger.d("Successfully fetched looks $lookbookMasterResponse")
                            if (lookbookMasterResponse.lookbookDataResponse?.lookDataResponses != null && !lookbookMasterResponse.lookbookDataResponse
                                    ?.lookDataResponses.isNullOrEmpty()
                            ) {
                                // A category name is looked up only when exactly one look came
                                // back; with two or more looks the tag passed on is "".
                                val frameWorkProductTag =
                                    if (lookbookMasterResponse.lookbookDataResponse?.lookDataResponses?.size == 1) {
                                        val relationalDataResponse =
                                            lookbookMasterResponse.lookbookDataResponse?.relationalData
                                        val productTag =
                                            lookbookMasterResponse.lookbookDataResponse?.lookDataResponses?.firstOrNull()?.categoryId

                                        getRelationalString(
                                            relationalDataResponse,
                                            productTag
                                        )
                                    } else ""
                                if (!lookbookMasterResponse.lookbookDataResponse?.lookDataResponses
                                        .isNullOrEmpty()
                                ) {
                                    val widget = b.lookbookWidget(
                                        lookbookMasterResponse.lookbookDataResponse?.lookDataResponses
                                            ?: ArrayList(),
                                        gson,
                                        frameWorkProductTag
                                    )
                                    updateWidget(widget, b)
                                }
                            } else {
                                Logger.d("no looks for this product")
                            }
                        }

                        override fun onError(e: Throwable) {
                            Logger.d("Error while fetching looks : $e")
                        }
                    }
                )
        }
    }

    /**
     * Builds the widget with the current slug, or "" when none is set.
     */
    internal fun handleSlugWidget(widget: WidgetV2) {
        updateWidget(
            widget.toPersonalizedWidget(
                gson,
                widgetSlug = widgetSlug.value ?: ""
            ), widget
        )
    }

    /**
     * Does nothing until setBannerItems has supplied a non-empty list.
     */
    internal fun handleTagWidget(widget: WidgetV2) {
        if (!bannerItems.isNullOrEmpty()) {
            val updatedWidget = widget.bannerWidget(
                gson,
                bannerItems
            )
            updateWidget(updatedWidget, widget)
        }
    }

    /**
     * The query string is the raw widget meta, replaced by its "queryparams" object when there is
     * one, and then narrowed to the current product's sku when addProductFilter returns a value.
     * Null meta sends "".
     */
    internal fun handlePhotoslurpWidget(widget: WidgetV2) {
        val widgetMeta = widget.meta?.widgetMeta
        var queryParams = ""
        if (widgetMeta != null) {
            queryParams = widgetMeta
            // Unlike in handleQueryWidget, a JSONException from malformed meta is not caught here
            // and reaches the caller.
            val jsonObject = JSONObject(widgetMeta)
            if (jsonObject.has("queryparams")) {
                queryParams = jsonObject.getJSONObject("queryparams").toString()
            }
            product?.let { prod ->
                PhotoslurpActivity.addProductFilter(queryParams, listOf(prod.sku))?.let { qp ->
                    queryParams = qp
                }
            }
        }
        // An empty or missing result list leaves the widget unfilled; errors are logged.
        disposables.add(
            remoteDataStore
                .getPhotoslurpData(queryParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    Logger.d("PhotoSlurpResponse: $response")
                    val results = response.photoSlurpData?.results
                    if (!results.isNullOrEmpty())
                        updateWidget(
                            widget.resultsWidget(
                                gson,
                                results
                            ), widget
                        )
                }, { throwable ->
                    ExceptionLogger.logException(throwable)
                })
        )
    }

    /**
     * Requests photoslurp data only when the meta has a "queryparams" object. No product filter is
     * added, and request errors reach an empty handler, so they are silently ignored.
     */
    internal fun handleQueryWidget(widget: WidgetV2) {
        val queryParam = widget.meta
        if (queryParam != null && !queryParam.widgetMeta
                .isNullOrBlank()
        ) {
            try {
                val jsonObject = JSONObject(queryParam.widgetMeta)
                if (jsonObject.has("queryparams")) {
                    val queryParams = jsonObject.getJSONObject("queryparams").toString()
                    disposables.add(
                        remoteDataStore
                            .getPhotoslurpData(
                                queryParams
                            )
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ response ->
                                Logger.d("PhotoSlurpResponse: $response")
                                val results = response.photoSlurpData?.results
                                if (!results.isNullOrEmpty())
                                    updateWidget(
                                        widget.resultsWidget(
                                            gson,
                                            results
                                        ), widget
                                    )
                            }, {
                            })
                    )

                }
            } catch (ex: JSONException) {
                ExceptionLogger.logException(ex)
            }
        }

    }

    /**
     * Finds the first post whose id matches the event and swaps in a copy with the event's
     * reactions and a liked flag set to status == 1. The widget object is changed in place and
     * only that row is signalled.
     */
    internal fun onReactionEvent(event: ReactionEvent) {
        val list = getWidgetList().toMutableList()
        val updatePosition = list.indexOfFirst { widget ->
            (widget?.actualItem as? PostResponse)?.id == event.entityID
        }
        if (updatePosition != -1) {
            val widgetItem = list[updatePosition]
            val postResponse = widgetItem?.actualItem as? PostResponse
            // Missing user info defaults to likedPost = false before the copy sets the new liked
            // flag.
            val currentUserInfo = postResponse?.currentUserInfo ?: CurrentUserInfo(null, null, false)
            widgets[updatePosition]?.actualItem = updateReactionCount(
                postData = postResponse,
                isLiked = event.statusID == 1,
                reactions = event.reactionResponse,
                userInfo = currentUserInfo

            )
            // A direct setValue, so this must run on the main thread.
            recyclerChanges.value =
                Result.success(
                    Pair(
                        RecyclerViewChangeType.ITEM_CHANGED,
                        updatePosition
                    )
                )
        }

    }

    /**
     * The event's reaction object replaces the post's reactions as a whole; counts are not added
     * to. A null post gives null.
     */
    private fun updateReactionCount(
        postData: PostResponse?,
        isLiked: Boolean?,
        reactions: ReactionResponse?,
        userInfo: CurrentUserInfo
    ): PostResponse? {
        return postData?.copy(
            currentUserInfo = userInfo.copy(likedPost = isLiked),
            reactions = reactions
        )
    }

    /**
     * Looks up recently viewed products for the current product id and managerUrl, or with two
     * empty strings when either is missing. Each stored JSON string is turned back into a
     * ProductResponse, and the widget is filled only when at least one product comes back. Any
     * exception is logged.
     */
    internal fun handleRecentlyViewWidget(c: WidgetV2) {
        viewModelScope.launch {
            try {
                val pId = product?.managerUrl
                val subBrandId = product?.id
                val recentlyViewedProducts =
                    if (!pId.isNullOrBlank() && !subBrandId.isNullOrBlank())
                        database.recentlyViewedProductDao().getRecentlyViewedProducts(subBrandId, pId)
                    else
                        database.recentlyViewedProductDao().getRecentlyViewedProducts("", "")
                val products = ArrayList<ProductResponse>()
                recentlyViewedProducts.forEach { it ->
                    products.add(gson.fromJson(it.productResponse, ProductResponse::class.java))
                }
                if (products.isNotEmpty()) {
                    val widget = c.productResponseWidget(
                        products,
                        gson
                    )
                    updateWidget(widget, c)
                }
            } catch (ex: Exception) {
                ExceptionLogger.logException(ex)
            }
        }

    }

    /**
     * Replaces the first matching post with a fresh widget that has the event's share count and
     * sharedPost = true. A post without user info keeps null user info.
     */
    internal fun onShareEvent(post: ShareEvent) {
        val list = getWidgetList().toMutableList()
        val updatePosition = list.indexOfFirst {
            (it?.actualItem as? PostResponse)?.id == post.entityID
        }
        if (updatePosition != -1) {
            val widgetItem = (list[updatePosition]?.actualItem as? PostResponse)
            list[updatePosition] = widgetItem?.let {
                it.copy(
                    shareCount = post.shareCount,
                    currentUserInfo = widgetItem.currentUserInfo?.copy(sharedPost = true)
                ).postWidget()
            }

            // Written back only when a match was found, so an unknown entity id posts no update.
            widgets.clear()
            widgets.addAll(list)
            widgetUpdates.postValue(Result.success(null))
        }
    }

    /**
     * Fills list position b with the next queued post. The id of the post is recorded for b, and a
     * temporary WidgetV2 carrying that id lets updateWidget find b again.
     */
    internal suspend fun handleSocialWidget(b: Int) {
        if (pendingWidgets.peek() != null) {
            val widgetItem = pendingWidgets.poll()
            val tempWidget = WidgetV2(id = widgetItem?.id)
            positionToWidgetId[b] = tempWidget.id
            updateWidget(widgetItem, tempWidget)
        } else if (!isFetchingSocial) {
            // With an empty queue and no fetch running, a page is loaded on the IO dispatcher and
            // the call is repeated so the new head of the queue fills b.
            withContext(Dispatchers.IO) {
                fetchSocialData()
            }
            handleSocialWidget(b)
        }
    }

    /**
     * The work runs in viewModelScope inside a block object that gets the widget list and this
     * view model.
     */
    internal fun handleWidgetResponse(b: List<WidgetV2>) {
        viewModelScope.launch(block = IxdaRoXoWallViewModelHandleWidgetResponseClosure(b, this))
    }

    /**
     * Builds one combo entry per returned product that has relational data under its first tag
     * other than masterProductKey. Products without such an entry are skipped, because
     * return@forEach acts like continue. A response with no relational map gives an empty list.
     */
    internal fun buildComboProducts(
        response: ProductResponse,
        masterProductKey: String
    ): List<ComboProductDataResponse> {
        val comboProducts = ArrayList<ComboProductDataResponse>()
        val relationalDataMap: HashMap<String, RelationalDataObjectResponse>? =
            getRelationalDataMap(response)
        response.products?.forEach { masterProduct ->
            Logger.d("product master data $masterProduct")
            if (relationalDataMap != null) {
                val masterDataRelationalObject = relationalDataMap[
                    getFirstOtherTag(masterProduct, masterProductKey)
                ] ?: return@forEach
                // CMS title and subtitle supply the small and large image URLs; the first asset
                // URL and the rating fields come from the same relational entry.
                val frameWorkProductTag =
                    masterDataRelationalObject.cms?.firstOrNull()?.content
                val currentMasterKey = masterProduct.id
                val otherTagName = getFirstOtherTag(masterProduct, masterProductKey)
                val smallImageUrl = frameWorkProductTag?.title

                val largeImageUrl = frameWorkProductTag?.subtitle
                val ratingUrl =
                    masterDataRelationalObject.assets?.firstOrNull()?.url

                val reviewCount =
                    masterDataRelationalObject.rating?.totalCount
                val ratingValue =
                    masterDataRelationalObject.rating?.avgRating?.toInt()
                // The variables named description and name hold the price and offer price
                // converted with toInt().
                val description = masterProduct.priceValue.toInt()
                val name = masterProduct.offerPriceValue.toInt()
                val comboProduct = ComboProductDataResponse(
                    otherTagName,
                    currentMasterKey,
                    smallImageUrl,
                    largeImageUrl,
                    ratingUrl,
                    description,
                    name,
                    ratingValue,
                    reviewCount
                )
                Logger.d("combo product data $comboProduct")
                comboProducts.add(comboProduct)
            }
        }
        return comboProducts.toList()
    }

    /**
     * Finds the positions mapped to v.id, including positions mapped to null when v.id is null,
     * and writes the widget into the first one found. A HashMap has no set order, so when several
     * positions share an id, which one is updated is not fixed. With no match the list is
     * unchanged, but the signal is still posted.
     */
    internal fun updateWidget(widget: PersonalizedWidget?, v: WidgetV2) {
        val allPositionsForSameWidgetId = positionToWidgetId
            .filterValues { it == v.id }
        if (allPositionsForSameWidgetId.keys.isNotEmpty() && allPositionsForSameWidgetId.keys.first() >= 0) {
            widgets[allPositionsForSameWidgetId.keys.first()] = widget
        }
        Logger.d("Log Position Widget Map $positionToWidgetId")
        // postValue may be called from any thread, but signals posted before the main thread
        // handles them merge into one delivery.
        widgetUpdates.postValue(Result.success(null))
    }

    /**
     * Turns the loading state on. On success it turns it off and publishes the product the
     * repository returns; errors go to handleError.
     */
    fun addProductToCart(productResponse: ProductResponse) {
        loadingRelay.accept(LoadingViewState(true))
        pageRepository.addProductResponseToCart(productResponse) {
            when (it.status) {
                Result.Status.SUCCESS -> {
                    loadingRelay.accept(LoadingViewState(false))
                    it.data?.let { productResponse ->
                        productDetail.value = productResponse
                    }
                }

                Result.Status.ERROR -> {
                    handleError(Throwable(it.message))
                }

                else -> {
                    // no code
                }
            }
        }
    }

    /**
     * Toggles the follow: status 2 when already following the author and status 1 otherwise,
     * matching onFollowEvent, which treats 1 as followed. A post without an identifier sends "".
     */
    fun followUser(post: PostResponse) {
        val userId = post.identifier ?: ""
        val isFollowing = post.currentUserInfo?.followAuthor == true
        val request = FollowRequest(
            entityId = userId, entityType = EntityType.MEMBER.value,
            statusId = if (isFollowing) 2 else 1
        )
        G3CommunityCore.instance.followUser(request)
            .launchIn(viewModelScope)
    }

    /**
     * The next fetchWidgetList then takes the full reset branch.
     */
    fun retryLoading() {
        this.isLoading.value = true
    }

    /**
     * Forwards the repository result list to block through a wrapper object.
     */
    fun fetchPhotoslurpChildItem(
        widgetMeta: String,
        i: Int,
        block: (result: List<com.ixdaro.ecommerce.v2.product.models.Result>) -> Unit
    ) {
        pageRepository.fetchPhotoslurpItem(widgetMeta, i, function = IxdaRoXoWallViewModelFetchPhotoslurpChildItemClosure(block))
    }

    /**
     * With isLoading true, it clears all lists, the position map and the paging state and starts
     * over, and it sets isLoading to false so later calls page forward instead. Each later call
     * moves feedOffset on by 10.
     */
    fun fetchWidgetList() {
        viewModelScope.launch {
            if (isLoading.value == true) {
                feedOffset = 0
                widgetIndex = 0
                feedCursor = 0
                canLoadMore = true
                isFirstLoad = true
                needsLatestFetch = true
                isLoading.value = false
                widgets.clear()
                rawWidgets.clear()
                pendingWidgets.clear()
                feedQuery = ""
                isRefreshing = false
                positionToWidgetId.clear()
            } else {
                feedOffset += 10
            }
            widgetUpdates.value = Result.loading()
            // Social posts are queued before any server widget is requested, so social slots in
            // the new page can be filled from the queue.
            if (pendingWidgets.isEmpty() && !isFetchingSocial) {
                fetchSocialData()
            }
            val prefs = prefsManager.getXoWallItems()
            // Server widgets are requested only when the saved wall settings hold "ALL" or
            // "WIDGET"; otherwise the wall shows the social feed alone.
            if (prefs.contains("ALL") || prefs.contains("WIDGET")) {
                val slug = widgetSlug.value ?: ""
                pageRepository.getWidgets(
                    slug, 20, feedOffset, itemName,
                    product?.id, null,
                    function = IxdaRoXoWallViewModelFetchWidgetListClosure1x1(this@IxdaRoXoWallViewModel)
                )
            }
        }
    }

    fun getProductDetailLiveData(): LiveData<ProductResponse> {
        return productDetailLiveData
    }

    /**
     * Returns a copy, so callers can iterate it while handlers replace the list contents.
     */
    fun getWidgetList(): List<PersonalizedWidget?> {
        return widgets.toList()
    }

    fun getRecyclerChanges(): LiveData<Result<Pair<RecyclerViewChangeType, Int>>> {
        return recyclerChangesLiveData
    }

    /**
     * Wraps the single user in a list, or an empty one when data is null, and turns a null error
     * message into "". Nothing is requested when the SDK has no user repository.
     */
    fun getUserDetails(userId: String) {
        G3CommunityCore
            .instance
            .userRepositoryOrNull?.getUserDetails(userId)?.onEach { state ->
                userDetailsState.emit(
                    when (state) {
                        is NetworkResult.Success -> NetworkResult.Success(listOfNotNull(state.data))
                        is NetworkResult.Error -> NetworkResult.Error(state.message ?: "", state.throwable)
                        is NetworkResult.Loading -> NetworkResult.Loading()
                        else -> NetworkResult.InitialState()
                    }
                )
            }?.launchIn(viewModelScope)
    }

    fun getUserDetailsFlow(): StateFlow<NetworkResult<List<UserResponse>>> {
        return userDetailsFlow
    }

    fun getWidgetUpdatesLiveData(): LiveData<Result<Any>> {
        return widgetUpdatesLiveData
    }

    /**
     * Disposes the repository's own requests before the base class clears its state.
     */
    override fun onCleared() {
        pageRepository.dispose()
        super.onCleared()
    }

    /**
     * The work runs in viewModelScope inside a block object that gets the entity id, the success
     * flag and the platform.
     */
    fun incrementShareCount(entityId: String, isSuccess: Boolean?, platform: Int) {
        viewModelScope.launch(block = IxdaRoXoWallViewModelIncrementShareCountClosure(isSuccess, entityId, platform))
    }

    /**
     * Every state of the status request, including loading and error, is passed on unchanged to
     * shareLinkEvents.
     */
    fun postShareLink(postType: PostType, postId: String, shareUrl: String) {
        G3CommunityCore.instance.getPostStatus(
            postType,
            postId,
            shareUrl
        ).onEach { state ->
            shareLinkEvents.emit(state)
        }.launchIn(viewModelScope)

    }

    /**
     * Must be called before fetchWidgetList: the widget request and the product-based handlers
     * read these values.
     */
    fun setProductContext(product: Product, itemName: String) {
        this.product = product
        this.itemName = itemName
    }

    fun setBannerItems(s: List<ProductBannerItem>?) {
        this.bannerItems = s
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun setWidgetSlug(widgetSlug: String) {
        this.widgetSlug.value = widgetSlug
    }

    /**
     * Shows the success message as a toast; errors go to handleError.
     */
    fun addComboProductToCart(comboProduct: ComboProductDataResponse) {
        loadingRelay.accept(LoadingViewState(true))
        pageRepository.addComboToCart(comboProduct) {
            when (it.status) {
                Result.Status.SUCCESS -> {
                    loadingRelay.accept(LoadingViewState(false))
                    it.data?.let { message ->
                        uiMessageRelay.accept(CustomToast(message))
                    }
                }

                Result.Status.ERROR -> {
                    handleError(Throwable(it.message))
                }

                else -> {}
            }
        }
    }

    /**
     * Puts the new post first, or second when the current first widget's meta position is 0, so
     * that widget stays on top. Example: a first widget at position 0 puts the post at index 1; an
     * empty list puts it at index 0.
     */
    fun insertPostWidget(postResponse: PostResponse) {
        var index = 0
        val widgetMeta = widgets.toList().firstOrNull()?.meta
        val indexPosition = widgetMeta?.position
        index = if (indexPosition != null && indexPosition == 0) 1 else 0
        try {
            widgets.add(index, postResponse.postWidget())
            widgetUpdates.value = Result.success(null)
        } catch (ex: Throwable) {
            ExceptionLogger.logException(ex)
        }
    }

    /**
     * Same flow as the ProductResponse overload, but the success message is shown as a snackbar.
     */
    fun addProductToCart(product: Product) {
        loadingRelay.accept(LoadingViewState(true))
        pageRepository.addProductToBag(product) {
            when (it.status) {
                Result.Status.SUCCESS -> {
                    loadingRelay.accept(LoadingViewState(false))
                    it.data?.let { message ->
                        uiMessageRelay.accept(SnackString(message))
                    }
                }

                Result.Status.ERROR -> {
                    handleError(Throwable(it.message))
                }

                else -> {
                    //Do Nothing
                }
            }
        }

    }

    fun reset() {

    }
}
