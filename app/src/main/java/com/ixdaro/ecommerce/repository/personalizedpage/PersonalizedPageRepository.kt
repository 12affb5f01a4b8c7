/*
 * Wraps the remote data store and the add-to-cart use case for the personalised page: widget
 * pages, raw JSON, Photoslurp items, wishlist state, active offers, cart adds, guest and user
 * personalisation data, and good points. Most methods take a callback and deliver Result values.
 * Their Rx calls run on the IO scheduler and hand results to the main thread, and network errors
 * become a message from NetworkUtil. The subscriptions go into one shared CompositeDisposable, so
 * dispose() cancels all of them that are still running. Wishlist, guest and user calls also write
 * their answers into App-wide state or preferences before reporting.
 */
package com.ixdaro.ecommerce.repository.personalizedpage

import com.google.gson.JsonElement
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.FacebookAnalytics
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.response.home.WidgetData
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase
import com.ixdaro.ecommerce.product.productdetails.trackAddToBagProduct
import com.ixdaro.ecommerce.v2.offers.models.response.ActiveOffersResponse
import com.ixdaro.ecommerce.v2.product.models.CategoryType
import com.ixdaro.ecommerce.v2.product.models.ComboProductDataResponse
import com.ixdaro.ecommerce.v2.product.models.GoodPointsDataResponse
import com.ixdaro.ecommerce.v2.product.models.PhotoslurpResponse
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import com.ixdaro.ecommerce.v2.product.models.WishlistedProductIdsResponse
import com.ixdaro.ecommerce.v2.socials.models.GuestUserResponse
import com.ixdaro.ecommerce.v2.socials.models.UserResponse
import com.ixdaro.ecommerce.v2.widget.WidgetResponse
import com.orhanobut.logger.Logger
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.flow.catch

class PersonalizedPageRepository @Inject constructor(
    private val v2RemoteDataStore: V2RemoteDataStore,
    private val addProductToCartUseCase: AddV2ProductToCartUsecase,
    private val mPrefs: SharedPreferencesManager,
    private val facebookAnalytics: FacebookAnalytics
) {

    /**
     * Shared by every Rx-based method except addComboToCart. Once it is disposed, RxJava disposes
     * anything added later straight away, so the repository cannot be reused after dispose().
     */
    val disposables: CompositeDisposable = CompositeDisposable()

    fun fetchWidget(
        widgetSlug: String,
        page: Int,
        pageSize: Int
    ): Single<WidgetResponse> {
        // Nothing is subscribed or scheduled here. The caller gets a cold Single and must choose
        // the threads and keep the subscription itself. The three trailing nulls leave out the
        // item name, slug and last argument that getWidgets fills in.
        return v2RemoteDataStore.fetchWidgetWithPagination(
            widgetSlug,
            page,
            pageSize,
            null,
            null,
            null
        )
    }

    fun fetchWidgetData(
        widgetSlug: String,
        page: Int,
        pageSize: Int,
        userSegments: String? = null,
        sortBy: String? = null,
        filters: String? = null,
        function: (Result<WidgetData?>) -> Unit
    ) {
        // Loading is sent synchronously, before the request is even built, so the UI can react
        // before any network work starts.
        function(Result.loading())
        disposables.add(
            v2RemoteDataStore.getWidgetData(
                widgetSlug,
                page,
                pageSize,
                userSegments,
                sortBy,
                filters
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    function(Result.success(response.data?.data))
                }, {
                    // Only the message derived from the throwable reaches the caller; the
                    // throwable itself is dropped.
                    function(Result.error(NetworkUtil.getErrorMessage(it)))
                })
        )
    }

    /**
     * A page of a widget page's widgets: [pageSize] of them after the [offset] already loaded,
     * personalised by the page's item name and the product (or category/collection) slug.
     * Emits loading, then the page (widgets and total count) or the error.
     */
    fun getWidgets(
        widgetSlug: String,
        pageSize: Int,
        offset: Int,
        itemName: String?,
        slug: String?,
        productSlug: String?,
        function: (Result<WidgetData?>) -> Unit
    ) {
        function(Result.loading())
        // productSlug wins over slug. For example, productSlug null and slug "shoes" sends
        // "shoes", while productSlug "p1" sends "p1" whatever slug holds. The offset goes in the
        // same position that fetchWidget uses for its page.
        disposables.add(
            v2RemoteDataStore.fetchWidgetWithPagination(widgetSlug, offset, pageSize, itemName, productSlug ?: slug, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    function(Result.success(response.data?.data))
                }, {
                    function(Result.error(NetworkUtil.getErrorMessage(it)))
                })
        )
    }

    /**
     * No loading state is emitted here. The callback hears only success with the parsed JSON or an
     * error message. The header is passed positionally after the named urlPath.
     */
    fun fetchJsonElement(
        urlPath: String,
        header: String,
        function: (Result<JsonElement>) -> Unit
    ) {
        disposables.add(
            v2RemoteDataStore.fetchRawJson(urlPath = urlPath, header)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    function(Result.success(response))
                }, {
                    function(Result.error(NetworkUtil.getErrorMessage(it)))
                })
        )
    }

    /**
     * Disposing cancels every pending request tracked in disposables, so their callbacks never
     * fire. Callers should invoke this when the owning screen goes away.
     */
    fun dispose() {
        if (disposables.isDisposed.not()) {
            disposables.dispose()
        }
    }

    /**
     * The iterator is sent as the page number of the Photoslurp query and is also echoed in the
     * debug log below.
     */
    fun fetchPhotoslurpItem(
        apiQuery: String,
        iterator: Int,
        token: String? = null,
        function: (Result<PhotoslurpResponse?>) -> Unit
    ) {
        function(Result.loading())
        disposables.add(
            v2RemoteDataStore.getPhotoslurpData(
                apiQuery,
                iterator
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ photoslurpPage ->
                    Logger.d("Photoslurp child item for page $iterator is $photoslurpPage")
                    function(Result.success(photoslurpPage))
                }, { error ->
                    function(Result.error(NetworkUtil.getErrorMessage(error)))
                })
        )
    }

    /**
     * The request asks for the consumer's whole list of wishlisted ids rather than a single
     * product. When no consumer id is stored, an empty string is sent.
     */
    fun checkWishlisted(
        productId: String,
        function: (Result<WishlistedProductIdsResponse>) -> Unit
    ) {
        function(Result.loading())
        disposables.add(
            v2RemoteDataStore.getWishlistedProductIds(
                mPrefs.getConsumerId() ?: ""
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    function(Result.success(it))
                }, {
                    function(Result.error(NetworkUtil.getErrorMessage(it)))
                })
        )
    }

    /** Adds the product to the member's wishlist; the answer's ids become the app's wishlisted ids. */
    fun addProductToWishlist(
        productId: String,
        function: (Result<WishlistedProductIdsResponse>) -> Unit
    ) {
        function(Result.loading())
        disposables.add(
            v2RemoteDataStore.addToWishlist(mPrefs.consumerId, productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The global id list is replaced before the callback runs, so anything the
                    // callback reads from App already sees the new wishlist.
                    com.ixdaro.ecommerce.common.app.App.wishlistedProductIds = it.productIds
                    function(Result.success(it))
                }, {
                    function(Result.error(NetworkUtil.getErrorMessage(it)))
                })
        )
    }

    /** Removes the product from the member's wishlist; the answer's ids become the app's wishlisted ids. */
    fun removeProductFromWishlist(
        productId: String,
        function: (Result<WishlistedProductIdsResponse>) -> Unit
    ) {
        function(Result.loading())
        // Removal needs both the consumer id and the wishlist id kept in App. A null for either is
        // sent as an empty string.
        disposables.add(
            v2RemoteDataStore.removeFromWishlist(
                mPrefs.consumerId ?: "",
                com.ixdaro.ecommerce.common.app.App.getWishlistId() ?: "",
                productId
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // As with adding, the server's answer replaces the App-wide ids before the
                    // caller is told.
                    com.ixdaro.ecommerce.common.app.App.wishlistedProductIds = it.productIds
                    function(Result.success(it))
                }, {
                    function(Result.error(NetworkUtil.getErrorMessage(it)))
                })
        )
    }

    /**
     * The request asks for up to 6 offers with an empty search text and count 0. No loading state
     * is sent. An empty or null list, or a failure, produces no callback at all, so the caller
     * must not wait on this.
     */
    fun fetchActiveOffers(function: (Result<List<ActiveOffersResponse>?>) -> Unit) {
        disposables.add(
            v2RemoteDataStore.searchDiscountCodes(count = 0, limit = 6, searchText = "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (response.activeOffersResponse.isNullOrEmpty().not()) {
                        // The non-empty check above guarantees that the list is non-null here.
                        function(Result.success(response.activeOffersResponse!!))
                    }
                }, {

                })
        )
    }

    fun addProductResponseToCart(
        productResponse: ProductResponse,
        function: (Result<ProductResponse>) -> Unit
    ) {
        // Only the first product of the response is added. If it or its sku id is null, nothing is
        // sent and the callback is never invoked.
        val product = productResponse.firstProduct
        val productId = product?.skuId
        if (product != null && productId != null) {
            function(Result.loading())
            disposables.add(
                addProductToCartUseCase.addProductWithOptions(
                    productId,
                    quantity = product.quantity ?: 1,
                    refresh = false,
                    tag = product.sourceTag
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ _ ->
                        function(Result.success(productResponse))
                        // Analytics runs after the success callback. The child category's
                        // relational value goes in the slot where addProductToCart passes the
                        // product name.
                        facebookAnalytics.trackAddToBagProduct(
                            product,
                            productResponse.getRelationalValue(CategoryType.CHILD),
                            product.categoryName ?: "",
                            mPrefs
                        )
                    }, {
                        function(Result.error(NetworkUtil.getErrorMessage(it)))
                    })
            )
        }
    }

    fun addProductToCart(
        product: Product?,
        sourceTag: String?,
        function: (Result<Product>) -> Unit
    ) {
        // The sku id takes precedence over the product id. For example, skuId null and productId
        // "42" adds "42". If both are null, the callback is never called.
        val productId = product?.skuId ?: product?.productId
        if (productId != null) {
            function(Result.loading())
            disposables.add(
                addProductToCartUseCase.addProductWithOptions(
                    productId,
                    quantity = product?.quantity ?: 1,
                    refresh = false,
                    tag = sourceTag
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ _ ->
                        if (product != null) {
                            function(Result.success(product))
                            facebookAnalytics.trackAddToBagProduct(
                                product,
                                product.productName ?: "",
                                product.categoryName ?: "",
                                mPrefs
                            )
                        }
                    }, {
                        function(Result.error(NetworkUtil.getErrorMessage(it)))
                    })
            )
        }
    }

    fun addProductToBag(
        product: Product,
        function: (Result<String>) -> Unit
    ) {
        val skuId = product.skuId
        val sourceTag = product.sourceTag
        // A null, empty or blank sku id skips the request entirely, with no loading or error
        // callback.
        if (!skuId.isNullOrBlank()) {
            function(Result.loading())
            // On success the caller gets a display message instead of the product. The message
            // comes from getStringResolved with the "succesfullyAdded" key and the
            // added_product_to_bag string resource.
            disposables.add(
                addProductToCartUseCase.addProductWithOptions(
                    skuId,
                    quantity = product.quantity ?: 1,
                    refresh = false,
                    tag = sourceTag
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ _ ->
                        function(Result.success(mPrefs.getStringResolved("succesfullyAdded", R.string.added_product_to_bag)))
                    }, {
                        function(Result.error(NetworkUtil.getErrorMessage(it)))
                    })
            )
        }
    }

    fun addComboToCart(comboProduct: ComboProductDataResponse, function: (Result<String>) -> Unit) {
        comboProduct.id?.let {
            function(Result.loading())
            // This subscription is not added to disposables, so dispose() does not cancel it and
            // its callback can still fire afterwards. A null combo id sends nothing.
            addProductToCartUseCase.addProductWithQuantity(
                productId = it,
                refresh = false
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Logger.d("ComboProduct added successfully to cart : $it")
                    function(
                        Result.success(
                            mPrefs.getStringResolved(
                                "succesfullyAdded",
                                R.string.added_product_to_bag
                            )
                        )
                    )
                }, {
                    // Unlike the other cart methods, the error Result also carries the throwable
                    // itself.
                    function(Result.error(NetworkUtil.getErrorMessage(it), throwable = it))
                })
        }
    }

    /**
     * No loading state is sent. Placing subscribeOn after observeOn still runs the request on IO,
     * while the consumers below run on the main thread.
     */
    fun fetchGuestData(function: (Result<Boolean>) -> Unit) {
        disposables.add(
            v2RemoteDataStore.getGuestUser(mPrefs.getStoredString() ?: "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    mPrefs.setGuestPersonalisationData((response.data as GuestUserResponse).affinityData)
                    // The affinity tags become an array for App. A missing affinityData or tag
                    // list passes null.
                    App.setOfflinePersonalization(
                        (response.data as GuestUserResponse).affinityData?.affinityTags?.toTypedArray()
                    )
                    // The fetched flag is set on both success and failure, so it marks that the
                    // attempt finished, not that data exists.
                    App.setGuestDataFetched(true)
                    function(Result.success(true))
                }, { response ->
                    App.setGuestDataFetched(true)
                    ExceptionLogger.logException(response)
                    function(Result.error("No Guest Data Available"))
                })
        )
    }

    /**
     * The user id is read from the stored user; an empty string is sent when none is stored.
     */
    fun fetchUserSegments(function: (Result<Boolean>) -> Unit) {
        disposables.add(
            v2RemoteDataStore.getUserDetails(mPrefs.getUser()?.getUserId() ?: "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    mPrefs.setUser((response.data as UserResponse))
                    // A missing meta, userAttributes or userSegment falls back to an empty list.
                    // The fresh user is saved to preferences before this check either way.
                    val segments =
                        ((response.data as UserResponse).meta?.userAttributes?.userSegment
                            ?: emptyList())
                    App.setUserDataFetched(true)
                    // An empty segment list reports an error even though the request succeeded.
                    // App's offline segments are then left unchanged.
                    if (segments.isNotEmpty()) {
                        App.setOfflineSegments(segments.toTypedArray())
                        function(Result.success(true))
                    } else {
                        function(Result.error("No user segments available"))
                    }
                }, {
                    // As in fetchGuestData, the fetched flag is set on failure too, and a fixed
                    // message replaces the network error.
                    App.setUserDataFetched(true)
                    ExceptionLogger.logException(it)
                    function(Result.error("No User data available"))
                })
        )
    }

    /**
     * This is the same request as checkWishlisted, for the whole id list of the consumer, but it
     * delivers a nullable result type.
     */
    fun fetchWishlistStatus(
        productId: String,
        function: (Result<WishlistedProductIdsResponse?>) -> Unit
    ) {
        function(Result.loading())
        disposables.add(
            v2RemoteDataStore.getWishlistedProductIds(mPrefs.getConsumerId() ?: "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    function(Result.success(response))
                }, {
                    function(Result.error(NetworkUtil.getErrorMessage(it)))
                })
        )
    }

    /**
     * No loading state is sent; only success or an error message reaches the callback.
     */
    fun fetchGoodPoints(
        urlPath: String,
        function: (Result<GoodPointsDataResponse?>) -> Unit
    ) {
        disposables.add(
            v2RemoteDataStore.getGoodPointsData(urlPath = urlPath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    function(Result.success(response))
                }, {
                    function(Result.error(NetworkUtil.getErrorMessage(it)))
                })
        )
    }

    /**
     * This suspends the caller until the flow completes. Upstream failures are caught by the catch
     * handler instead of being thrown to the caller, each emitted value goes to the collector, and
     * both are built around function.
     */
    suspend fun getRedeemedRewards(urlPath: String, function: (Result<GoodPointsDataResponse?>) -> Unit) {
        val redeemedRewards = v2RemoteDataStore.getRedeemedRewards(urlPath)
        redeemedRewards.catch(PersonalizedPageRepositoryGetRedeemedRewardsClosure2(function))
            .collect(PersonalizedPageRepositoryGetRedeemedRewardsClosure3(function))
    }
}
