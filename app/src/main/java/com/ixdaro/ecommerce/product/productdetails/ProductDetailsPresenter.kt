/*
 * Drives the product details screen by loading a product by slug, then spreading the result across
 * view calls and follow-up requests for shades, reviews, warehouse stock, coupons, commission,
 * wishlist changes and add-to-cart. Data enters through getProductDetailsForSlugV2, and
 * processProductResponse stores it in currentResponse and product before any view call, because
 * most getters read those two fields. Later shade loads reuse the cached similarShadeResponse and
 * allShades, and they rebuild updatedResponse with the shown product first. Every Rx subscription
 * goes into disposables, and each result reaches the screen only through the nullable view, so
 * setView must come before any load.
 */
package com.ixdaro.ecommerce.product.productdetails

import com.google.gson.Gson
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.FacebookAnalytics
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.analytics.adobe.COUPON_TYPE
import com.ixdaro.ecommerce.common.analytics.snowplow.SnowplowAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.common.utility.toNonNullList
import com.ixdaro.ecommerce.product.branch.BranchAnalytics
import com.ixdaro.ecommerce.product.model.ProductBannerItem
import com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase
import com.ixdaro.ecommerce.v2.activereviews.models.ActiveReviewsData
import com.ixdaro.ecommerce.v2.activereviews.models.ActiveReviewsDataDataResponse
import com.ixdaro.ecommerce.v2.activereviews.models.AverageRatingResponseData
import com.ixdaro.ecommerce.v2.cart.models.CartMasterResponse
import com.ixdaro.ecommerce.v2.cart.models.CommissionResponse
import com.ixdaro.ecommerce.v2.cart.models.ProductCommissionEarningRequest
import com.ixdaro.ecommerce.v2.imageUrlFor
import com.ixdaro.ecommerce.v2.product.models.CategoryType
import com.ixdaro.ecommerce.v2.product.models.ContentDataResponse
import com.ixdaro.ecommerce.v2.product.models.GenericAssetResponse
import com.ixdaro.ecommerce.v2.product.models.GenericUrlShortnerResponse
import com.ixdaro.ecommerce.v2.product.models.ImageSize
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.v2.product.models.ProductCmsResponse
import com.ixdaro.ecommerce.v2.product.models.ProductMasterDataDiscountDetailsResponse
import com.ixdaro.ecommerce.v2.product.models.ProductMetaPreOrderDetailsResponse
import com.ixdaro.ecommerce.v2.product.models.ProductMetaResponse
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import com.ixdaro.ecommerce.v2.product.models.WarehouseResponse
import com.ixdaro.ecommerce.v2.product.models.WishlistedProductIdsResponse
import com.ixdaro.ecommerce.v2.product.models.getFreeProductType
import com.ixdaro.ecommerce.v2.product.models.toBannerItems
import com.ixdaro.ecommerce.v2.socials.models.UserResponse
import com.orhanobut.logger.Logger
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Dependencies arrive by constructor injection, plus one field-injected remote config; the
 * presenter keeps mutable per-screen state, so it assumes a single screen uses it at a time.
 */
class ProductDetailsPresenter @Inject constructor(
    mPrefs: SharedPreferencesManager,
    private val gson: Gson,
    facebookAnalytics: FacebookAnalytics,
    firebaseRC: FirebaseRemoteConfig,
    branchAnalytics: BranchAnalytics,
    private val v2RemoteDataStore: V2RemoteDataStore,
    private val addProductUsecase: AddV2ProductToCartUsecase
) :
    ProductScreenContract.Presenter {
    /**
     * Holds the last non-empty fetchSimilarShades result; once it is set, processShades rebuilds
     * shades from the cache instead of fetching them again.
     */
    private var similarShadeResponse: ProductResponse? = null
    /**
     * Holds the response for the product on screen; getters such as getSelectedProductId,
     * getShortUrl and getImageUrlForSize read its firstProduct.
     */
    private var currentResponse: ProductResponse? = null
    /**
     * Holds the product from the response that triggered the shade fetch, followed by the fetched
     * shades in server order.
     */
    private var allShades: MutableList<Product>? = null
    /**
     * Holds a copy of currentResponse with the other shades appended and the shade discount
     * details merged in; getUpdatedResponse puts the shown product at index 0.
     */
    private var updatedResponse: ProductResponse? = null
    /**
     * Shares one field with setSelectedProductId; getPendingProductId returns it, and
     * processProductResponse fills it with managerUrl only while it is still null.
     */
    private var slug: String? = null
    /**
     * Holds a "Remote|Matched" pair of True/False words built by buildSkinConcernPair and passed
     * to showProductDetails.
     */
    private var skinConcernFlag: String? = null

    /**
     * The first value says whether to show the personalisation section; the inner pair is (matched
     * ingredients, matched concerns), or null when the section is hidden.
     */
    private var skinConcernPair: Pair<Boolean, Pair<List<String>, List<String>>?>? = null
    /**
     * processProductResponse sets this to false on every response; setPendingRequest is the only
     * other writer.
     */
    private var pendingRequest = false
    /**
     * Changes only through setSelectedIndex; getSelectedIndexOf computes an index without storing
     * it here.
     */
    private var selectedShadeIndex = 0

    /**
     * Every callback goes through view?., so results that arrive after setView(null) are dropped
     * silently.
     */
    internal var view: ProductScreenContract.View? = null

    /**
     * Field-injected and separate from the constructor's firebaseRC (kept as remoteConfig);
     * buildSkinConcernPair and showWishlistTag read it, and using it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig
    /**
     * Stays null until loadReviews starts the list; loadMoreReviews uses its size as the paging
     * offset and dereferences it with !!, so it must be non-null first.
     */
    private var reviewsList: ArrayList<ActiveReviewsDataDataResponse>? = null

    /**
     * Used only as a guard next to reviewsList: reviews load on first display only while both are
     * null.
     */
    private var averageRatingData: AverageRatingResponseData? = null
    private var product: Product? = null
    /**
     * Becomes true after a successful add, after which addProductToCart calls showGoToBag instead
     * of adding again; each processed product response sets it back to false.
     */
    private var cartAdded = false

    internal val prefs = mPrefs

    /**
     * A missing consumerId becomes "", and a blank id marks the request as a guest one; the view
     * gets nothing when the response or its commissionData is null, and errors are only logged.
     */
    override fun fetchCommission(productId: Int) {
        val userId = prefs.consumerId ?: ""
        val request = ProductCommissionEarningRequest(
            productId = productId,
            userId = userId,
            isGuest = userId.isBlank()
        )

        // Adding the subscription to disposables lets clearSubscription cancel it.
        disposables.add(
            v2RemoteDataStore.fetchProductCommission(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response: CommissionResponse? ->
                        response?.commissionData?.let { data ->
                            view?.showCommission(data)
                        }
                    },
                    { error -> ExceptionLogger.logException(error) }
                )
        )
    }
    private val remoteConfig = firebaseRC
    /**
     * clearSubscription calls clear rather than dispose, so this container keeps accepting new
     * subscriptions afterwards.
     */
    internal val disposables = CompositeDisposable()
    /**
     * Each call to fetchActiveReviews asks for three reviews.
     */
    private val reviewPageSize = 3

    /**
     * loadReviews appends to this list on each call and nothing here clears it, so the view gets
     * ids gathered across every shade load.
     */
    private val reviewerIds = ArrayList<String>()

    /**
     * showAssets replaces this list with the first half of toBannerItems; setBannerItems can also
     * replace it.
     */
    private var bannerItems = ArrayList<ProductBannerItem>()

    init {
        // Resets the stored cashback image preference each time a presenter is created.
        mPrefs.setString("cashbackOfferImgUrl", "")
    }

    fun getSkinConcernPair() = skinConcernPair
    fun setSkinConcernPair(pair: Pair<Boolean, Pair<List<String>, List<String>>?>?) {
        skinConcernPair = pair
    }

    fun getSkinConcernFlag() = skinConcernFlag

    fun setCurrentResponse(response: ProductResponse?) {
        currentResponse = response
    }

    fun setView(view: ProductScreenContract.View?) {
        this.view = view
    }

    fun getSelectedProductIndex(): Int {
        return selectedShadeIndex
    }

    fun getProductTitleOrEmpty(): String {
        // Returns the id of the last category typed "parent", or "" when there is no product, no
        // categories or no parent; for [parent "7", child "9", parent "12"] it returns "12".
        var parentId = ""
        product?.let {
            it.categories?.forEach { p ->
                // the last "parent" category wins
                if (p?.type == "parent") parentId = p.id ?: ""
            }
        }
        return parentId
    }

    fun setCashbackValue(cashbackValue: Int) {}

    /**
     * API Helpers
     */

    override fun getContentData(): ContentDataResponse? {
        // Returns null when there is no response, no first product, no cms entry or no content.
        return currentResponse?.firstProduct?.cms?.firstOrNull()?.content
    }

    fun getSelectedProduct(): Product? {
        return product
    }

    override fun getSelectedProductId(): String? {
        return currentResponse?.firstProduct?.id
    }

    override fun getImageUrlForSize(size: ImageSize): String {
        // Falls back to "" when there is no response, no first product or no assets.
        return currentResponse?.firstProduct?.assets?.imageUrlFor(size) ?: ""
    }

    override fun getShortUrl(): String {
        return currentResponse?.firstProduct?.genericUrlShortner?.shortUrl ?: ""
    }

    fun getPendingProductId(): String? {
        return slug
    }

    override fun getCategoryName(type: CategoryType): String? {
        // Because of the "" fallback this never returns null, despite the nullable return type.
        return currentResponse?.getCategoryName(type) ?: ""
    }

    fun getAllShades(): MutableList<Product>? = allShades

    fun setAllShades(list: MutableList<Product>?) {
        allShades = list
    }

    fun isPendingRequest() = pendingRequest

    fun isSelectedProductEligible(): Boolean {
        // Stays false until processProductResponse has set a product.
        return product?.isEligible ?: false
    }

    /**
     * Intersects the user's vendor affinity with the product's cms attributes split on commas. For
     * example, product concerns "acne,dryness" and user concerns [dryness, dullness] give
     * [dryness]. It also sets skinConcernFlag as a side effect.
     */
    private fun buildSkinConcernPair(response: ProductResponse): Pair<Boolean, Pair<List<String>, List<String>>?> {
        val showSkinConcernOnPdpRemoteValue = firebaseRemoteConfig.getBoolean("showSkinConcernOnPDP")
        // When the remote flag is off, the method returns (false, null) whatever matches exist.
        val shouldHideSkinConcernBox = !showSkinConcernOnPdpRemoteValue

        val skinConcernPair = response.firstProduct
            ?.cms
            ?.firstOrNull()
            ?.attributes
            ?.let { attr ->

                val productConcerns =
                    attr.concern?.split(",").toNonNullList()
                val productIngredients =
                    attr.ingredient?.split(",").toNonNullList()

                // Without a stored user or affinity for the current vendor, both match lists end
                // up empty.
                val usergroup = prefs.user
                    ?.getAffinityForVendor(prefs.vendorCode)

                val matchingConcerns = usergroup?.concern
                    ?.let { userConcerns ->
                        userConcerns
                            .intersect(productConcerns)
                            .toList()
                    }

                // A null user list becomes an empty list, so the emptiness check below never sees
                // null.
                val matchingIngredients =
                    usergroup?.ingredients
                        ?.let { userIngredients ->
                            userIngredients
                                .intersect(productIngredients)
                                .toList()
                        }
                        ?.ifEmpty { emptyList() }
                        ?: emptyList()

                val finalConcerns =
                    matchingConcerns
                        ?.ifEmpty { emptyList() }
                        ?: emptyList()

                // The section is shown when at least one ingredient or concern matches.
                val shouldShowPdpPersonalizationSection =
                    matchingIngredients.isNotEmpty() || finalConcerns.isNotEmpty()

                // Built as a Triple and unpacked below into the flag string and the returned pair.
                Triple(shouldShowPdpPersonalizationSection, matchingIngredients, finalConcerns)
            }
            ?: Triple(false, emptyList(), emptyList())

        val showSkinConcernOnPDP = skinConcernPair.first
        val matchedIngredients = skinConcernPair.second
        val matchedConcern = skinConcernPair.third

        // The first word is True when the remote flag shows the box, and the second is True when
        // something matched; remote off with matches gives "False|True", remote on without matches
        // gives "True|False".
        StringBuilder().apply {
            if (shouldHideSkinConcernBox) append("False") else append("True")
            append("|")
            if (showSkinConcernOnPDP) append("True") else append("False")
            skinConcernFlag = this.toString()
        }


        // Returns matches only when the remote flag is on and something matched; every other case
        // gives false to null.
        return when {
            shouldHideSkinConcernBox -> false to null
            showSkinConcernOnPDP -> true to (matchedIngredients to matchedConcern)
            else -> false to null
        }
    }


    fun getUpdatedResponse(): ProductResponse? {
        // Moves the current first product to index 0 and writes the list back into
        // updatedResponse.products. For example, [B, A, C] with current A becomes [A, B, C].
        // remove relies on Product equality, so if A is absent it is simply added at the front.
        val productList = ArrayList<Product>()
        productList.addAll(updatedResponse?.products ?: ArrayList())
        if (productList.isNotEmpty()) {
            currentResponse?.firstProduct?.let {
                productList.remove(it)
                productList.add(0, it)
            }
            updatedResponse?.products?.clear()
            updatedResponse?.products?.addAll(productList)
        }
        return updatedResponse
    }

    fun getCurrentProductSku(): String? {
        return currentResponse?.firstProduct?.sku
    }

    fun fetchUserTags() {
        // Runs only for a logged-in user with a non-blank consumerId; null tags are stored in
        // App.recentSearches as an empty list.
        if (prefs.isLoggedIn) {
            if (!prefs.consumerId.isNullOrBlank()) {
                disposables.add(
                    v2RemoteDataStore.getUserDetails(prefs.consumerId.toString())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                            { response ->
                                val userTags = (response.data as UserResponse).meta?.attributes?.tags
                                Logger.d("getUserTags:$userTags")
                                App.recentSearches = userTags ?: emptyList()
                            },
                            { error -> ExceptionLogger.logException(error) }
                        )
                )
            }
        }
    }

    override fun getProductDetailsForSlugV2(slug: String, isPreview: Boolean, fromPLP: Boolean, vendorCode: String?) {
        // The slug is recorded before the request, so processProductResponse keeps it rather than
        // overwriting it with managerUrl.
        this.slug = slug
        val single = v2RemoteDataStore.getProductDetailsForSlug(slug, isPreview, vendorCode)
        // Loading is shown before subscribing and hidden only on success; on error
        // NetworkUtil.handleError receives the view.
        view?.showLoading()
        single
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ProductResponse> {
                override fun onSubscribe(d: Disposable) {
                    // The disposable is registered as soon as the request starts, so
                    // clearSubscription can cancel it while it is still in flight.
                    disposables.add(d)
                }

                override fun onSuccess(response: ProductResponse) {
                    Logger.d("V2 productDetails success: $response")
                    view?.hideLoading()
                    processProductResponse(response, fromPLP)
                }

                override fun onError(e: Throwable) {
                    Logger.d("V2 productDetails error: ${e.localizedMessage}")
                    view?.let {
                        NetworkUtil.handleError(e, it, "getProductDetailsForSlugV2", prefs.consumerId)
                    }
                }
            })
    }

    /**
     * reviewsList is set by loadReviews, which asks for the first page. The offset is the number of
     * reviews already held. For example, with 6 held, the next page of 3 starts at offset 6.
     */
    fun loadMoreReviews() {
        // A missing productTag is sent as "", and the product's vendorCode narrows the query.
        v2RemoteDataStore.fetchActiveReviews(
            reviewPageSize,
            reviewsList!!.size,
            product?.productTag ?: "",
            vendorCode = product?.vendorCode
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ActiveReviewsData> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onSuccess(productReviewsResponses: ActiveReviewsData) {
                    // The page is appended to the held list before the view is told, so the next
                    // offset counts it; the view gets only the new page.
                    reviewsList?.addAll(productReviewsResponses.data?.reviewsList!!)
                    view?.appendReviews(productReviewsResponses.data?.reviewsList!!)
                }

                override fun onError(e: Throwable) {
                    // A failure is only logged and the offset stays the same, so the next call
                    // asks for the same page again.
                    Logger.d("error: $e")
                }
            })
    }

    /**
     * View Helpers
     */

    internal fun processProductResponse(response: ProductResponse?, fromPLP: Boolean) {
        // Both flags reset even when the response is null or has no first product; in that case
        // nothing else happens.
        pendingRequest = false
        cartAdded = false
        response?.firstProduct?.let { product ->
            Logger.d("processing product response ${response.firstProduct?.managerUrl}")
            // The response and product are stored first because later steps read them through
            // getters such as getSelectedProductId and getSelectedProduct.
            setCurrentResponse(response)
            if (getPendingProductId() == null) {
                setSelectedProductId(product.managerUrl)
            }
            setProductInternal(product)
            setShadeSelection(product)
            showAssets(product.assets)

            showProductHeader(response)
            // Search tags come from the first cms entry's content, and are null when cms is empty
            // or that content is null.
            val tags = product.cms?.let { cms ->
                cms.takeIf { it.firstOrNull() != null && it.first()?.content != null }
                    ?.first()?.content?.wishlistTags
            }
            showWishlistTag(tags)
            showProductTags(product)

            val cashBack = product.cms?.firstOrNull()
            showCashbackBanner(cashBack)

            // A non-numeric or missing offerId counts as 0, and missing counts become 0.0.
            showFreePriceLabel(
                (product.productCount ?: 0).toDouble(),
                (product.stock ?: 0).toDouble(),
                product.offerId?.toIntOrNull() ?: 0
            )
            setFreeProductOffer(response.discountDetails, product.id)

            val preOrderEnabled = product.productMeta?.isPreOrder ?: false
            showPreOrder(preOrderEnabled,product.productMeta?.preOrderDetails, product.isInStock)

            // A no-coupon code matching the wishlist or store code, ignoring case, skips the
            // coupon request. For example, codes ["ABC"] with storeCode "abc" show the NO_COUPON
            // state directly.
            val matchedCodes = prefs.noCouponCodes.filter { id ->
                id.equals(prefs.wishlistCode ?: "", true) || id.equals(
                    prefs.storeCode ?: "",
                    true
                )
            }
            if (matchedCodes.isEmpty()) {
                fetchSubscriptionAndCoupon(
                    product,
                    prefs.pdpOfferSegment,
                    remoteConfig.isShowDynamicOffersOnPdp(),
                    fromPLP
                )
            } else {
                view?.showCouponState(COUPON_TYPE.NO_COUPON.ordinal.toString(), fromPLP)
            }
            // Shade handling decides between a first fetch and rebuilding from cache, based on
            // whether similarShadeResponse is set.
            processShades(product, response)

            val discountDetails = response.discountDetails
            if (discountDetails != null && discountDetails.containsKey(product.id) && discountDetails[product.id] != null) {
                if (discountDetails[product.id]?.discountValue != null) {
                    if (discountDetails[product.id]?.discountValue?.value != null) {
                        discountDetails[product.id]!!.discountValue!!.value!!
                    }
                }
            }

            // Must run before showProductDetailsPrice, which passes the skinConcernFlag this call
            // sets.
            skinConcernPair = buildSkinConcernPair(response)
            showProductDetailsPrice(response)
            loadWarehouseStock(response)
            trackProductView(response)
            // onProductLoaded is called last, after every synchronous view update and after the
            // stock, shade and coupon requests have started.
            view?.onProductLoaded(response)
        }
    }

    private fun processShades(product: Product, response: ProductResponse) {
        // On a first load a product with neither title nor productName gets no shades and its own
        // reviews. Otherwise shades are fetched by productTag, and reviews wait for that result.
        // With a cached shade response, updatedResponse is rebuilt from allShades instead.
        val tag = product.productTag
        if (similarShadeResponse == null) {
            if (product.title.isNullOrEmpty() && product.productName.isNullOrEmpty()) {
                // Reviews load only the first time, while nothing has been loaded yet.
                if (reviewsList == null && averageRatingData == null) {
                    loadReviews(arrayListOf(product))
                }
                view?.hideShades()
            } else {
                view?.showShades(product.isPreOrder)
                // Without a productTag, the shade area is shown but no shade list is requested.
                tag?.let {
                    loadSimilarShades(it, product.id, response)
                }
            }
        } else {
            Logger.d("poiu we already have similar shades")
            if (product.title.isNullOrEmpty() && product.productName.isNullOrEmpty()) {
                view?.hideShades()
            } else {
                view?.showShades(product.isPreOrder)
                allShades?.let { shades ->
                    updatedResponse = null
                    // Starts again from a copy of the current response; shades with the same
                    // managerUrl as the shown product are left out before they are appended.
                    updatedResponse = currentResponse?.copy()
                    val otherShades = ArrayList<Product>()
                    otherShades.addAll(shades)
                    otherShades.removeAll { p -> p.managerUrl == currentResponse?.firstProduct?.managerUrl }
                    updatedResponse?.products?.addAll(otherShades)
                    updatedResponse = getUpdatedResponse()
                    // Discount details from the cached shade response are merged in, creating the
                    // map if needed; putAll lets a shade entry replace one with the same key.
                    similarShadeResponse?.discountDetails?.toMap()?.let { discountDetails ->
                        if (updatedResponse?.discountDetails == null) {
                            updatedResponse?.discountDetails = hashMapOf()
                        }
                        updatedResponse?.discountDetails?.putAll(discountDetails)
                    }
                    showAllShades(shades)
                }
            }
            // Passing null adds no reviewer ids, and because reviewsList is normally set already,
            // this only repeats view.loadReviews with the ids gathered so far.
            loadReviews(null)
        }
    }

    private fun showProductDetailsPrice(response: ProductResponse) {
        view?.showProductDetails(response, skinConcernFlag)

    }



    /**
     * A null sku is sent as ""; coupons are requested only when dynamic offers are enabled, a null
     * coupon list becomes empty, and any error shows the NO_COUPON state. queueProductValue
     * carries the fromPLP value.
     */
    private fun fetchSubscriptionAndCoupon(
        product: Product,
        segment: String,
        isShowDynamicOffersOnPdp: Boolean,
        queueProductValue: Boolean
    ) {
        val disposable = v2RemoteDataStore.fetchSubscriptionAndCoupon(
            sku = product.sku.orEmpty(),
            key = segment,
            fetchCoupon = isShowDynamicOffersOnPdp,
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { subAndCoupon ->
                    view?.showRecommendedCoupons(subAndCoupon.couponList ?: emptyList(), product, queueProductValue)
                },
                { error: Throwable ->
                    Logger.d("Failed to fetch recommended coupons: ${error.message}")
                    view?.showCouponState(COUPON_TYPE.NO_COUPON.ordinal.toString(), queueProductValue)

                }
            )

        disposables.add(disposable)
    }

    private fun loadSimilarShades(s: String, id: String?, b: ProductResponse) {
        // The product tag is the query slug, the product id is sent in statuses, and the vendor is
        // taken from the triggering response.
        v2RemoteDataStore.fetchSimilarShades(
            slug = s,
            statuses = listOf(id ?: ""),
            availability = V2RemoteDataStore.defaultProductFields(),
            vendorCode = b.firstProduct?.vendorCode
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ProductResponse> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onSuccess(productMasterList: ProductResponse) {
                    // A non-empty result is cached and becomes both allShades and the extra
                    // products of updatedResponse.
                    if (productMasterList.products != null && (productMasterList.products?.size ?: 0) > 0) {
                        b.firstProduct?.let { firstProduct ->
                            similarShadeResponse = null
                            similarShadeResponse = productMasterList
                            // The triggering product comes first, so a first product A with
                            // fetched [B, C] gives [A, B, C].
                            allShades = arrayListOf()
                            allShades?.add(firstProduct)
                            allShades?.addAll(productMasterList.products?: emptyList())
                            allShades?.let { showAllShades(it) }
                            updatedResponse = currentResponse?.copy()

                            // Fetched discount details are merged into updatedResponse, and a map
                            // is created when the copy had none.
                            productMasterList.discountDetails?.let { productResponseDetails ->
                                productResponseDetails.toMap().let { discountDetails ->
                                    if (updatedResponse?.discountDetails == null) {
                                        updatedResponse?.discountDetails = hashMapOf()
                                    }
                                    updatedResponse?.discountDetails?.putAll(discountDetails)
                                }
                            }

                            // The fetched shades are appended after the copied products, so the
                            // shown product keeps index 0.
                            updatedResponse?.products?.addAll(productMasterList.products ?: emptyList())

                            if (reviewsList == null && averageRatingData == null) {
                                // Reviews cover every shade's id, but only when nothing has been
                                // loaded yet.
                                loadReviews(allShades)
                            }
                        } ?: run {
                            view?.hideShades()
                        }
                        // The return limits the code below to a null or empty result, which loads
                        // reviews for the original products and hides shades.
                        return
                    }
                    if (reviewsList == null && averageRatingData == null) {
                        loadReviews(b.products)
                    }
                    view?.hideShades()
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    private fun loadReviews(list: List<Product>?) {
        // Appends the list's ids to reviewerIds, while listIds holds only the selected id; for
        // list ids "1","2" with selected "1", the view gets ["1","2"] and ["1"].
        val selectedId = getSelectedProductId()
        list?.forEach { p -> p.id?.let { reviewerIds.add(it) } }
        val listIds = if (selectedId == null) arrayListOf() else arrayListOf(selectedId)

        if (reviewerIds.isEmpty() && listIds.isEmpty()) {
            // The message appears only when no ids have ever been gathered and no product is
            // selected.
            view?.showMessage("No reviews available for the selected product")
        } else {
            // The page's first reviews are asked for once; Show more (loadMoreReviews) adds the next pages.
            if (reviewsList == null) {
                // Set to an empty list before loadMoreReviews so its size gives offset 0, which is
                // the first page.
                reviewsList = arrayListOf()
                loadMoreReviews()
            }
            view?.loadReviews(reviewerIds, listIds)
        }
    }

    private fun trackAddToCartSnowplow(response: ProductResponse) {
        response.firstProduct?.let { product ->
            val pair = SnowplowAnalytics.summarizeProducts(arrayOf(product))

            SnowplowAnalytics.trackAddToCart(prefs, pair.first, pair.second)
        }
    }

    fun setPendingRequest(bool: Boolean) {
        this.pendingRequest = bool
    }

    fun setUpdatedResponse(response: ProductResponse?) {
        this.updatedResponse =response }

    fun setBannerItems(newBannerItems: ArrayList<ProductBannerItem>) {
        newBannerItems.let {
            this.bannerItems = it
        }
    }

    fun setSelectedProductId(s: String?) {
        // Writes the same field that getProductDetailsForSlugV2 sets and getPendingProductId
        // reads.
        slug = s
    }

    private fun setFreeProductOffer(
        map: HashMap<String, ProductMasterDataDiscountDetailsResponse>?,
        productId: String?
    ) {
        // The override data is read from prefs with gson and passed through to the view as the
        // applied free code.
        val freeAppliedCode = IxdaRoUtility.getPDPOverrideData(gson, prefs)
        // The offer is shown only when the map has an entry for this product with both
        // freeProducts and offerText non-null; every other case hides it. The offer type comes
        // from discountValue.freeProducts.type.
        if (map != null && map.containsKey(productId)){
            if (map.containsKey(productId)) {
                map[productId]?.let {
                    val freeProducts = it.freeProducts
                    val offerText = it.offerText
                    if (freeProducts != null && offerText != null) {
                        view?.showFreeProductOffer(
                            freeProducts,
                            getFreeProductType(it.discountValue?.freeProducts?.type),
                            offerText,
                            freeAppliedCode
                        )
                    } else {
                        view?.hideFreeProductOffer()
                    }
                } ?:  view?.hideFreeProductOffer()
            } else {
                view?.hideFreeProductOffer()
            }
        } else {
            view?.hideFreeProductOffer()
        }
    }

    private fun showAllShades(list: List<Product>) {
        view?.showAllShades(list)
    }

    private fun showProductHeader(response: ProductResponse) {
        view?.setProductTitles(
            response.firstProduct?.productTag ?: "",
            response.firstProduct?.cms?.firstOrNull()?.content?.name ?: ""
        )
        view?.setBrandName(response.firstProduct?.brandName ?: "")

    }

    private fun showBanners(banners: ArrayList<ProductBannerItem>) {
        // An empty banner list sends nothing to the view.
        if (banners.size > 0) {
            view?.showBanners(banners)
        }
    }

    private fun loadWarehouseStock(b: ProductResponse) {
        // Stock loading is shown before the request; on success showStock gets the returned value,
        // and on error it gets null.
        view?.showStockLoading()
        v2RemoteDataStore.fetchWarehouse(b.firstProduct?.sku ?: "", b.firstProduct?.vendorCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<WarehouseResponse> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onSuccess(warehouseResponse: WarehouseResponse) {

                    val stock = warehouseResponse.stock
                    showProductStock(b, stock)
                    stock?.let { intValue ->
                        b.firstProduct?.let { product ->
                            val isOutOfStock = !product.isInStock
                            val isPreOrder: Boolean = product.productMeta?.isPreOrder ?: false
                            val stockThreshold = prefs.stockThreshold
                            Logger.d("Stock: $stock, StockThreshold: $stockThreshold, isOutOfStock: $isOutOfStock, isPreOrder: $isPreOrder")
                            // Warns only for in-stock, non-pre-order products below the stored
                            // threshold: with threshold 5, stock 3 shows low stock and stock 5
                            // does not.
                            if (!isOutOfStock && !isPreOrder && intValue < stockThreshold) {
                                view?.showLowStock(intValue)
                            }
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    showProductStock(b)
                }
            }
            )
    }

    private fun showProductStock(response: ProductResponse, stock: Int? = null) {
        view?.showStock(response, stock)
    }

    private fun setShadeSelection(product: Product) {
        // A logged-in user sees the wishlisted state when App.wishlistedProductIds contains the
        // product id; a missing list or id shows not wishlisted.
        if (prefs.isLoggedIn) {
            App.wishlistedProductIds?.let {
                product.id?.let { pid ->
                    view?.setWishlisted(it.contains(pid))
                } ?: view?.setWishlisted(false)
            } ?: view?.setWishlisted(false)
        } else {
            view?.showWishlistLoggedOut()
        }
    }

    private fun setProductInternal(x: Product) {
        this.product = x
    }

    fun setSelectedIndex(i: Int) {
        selectedShadeIndex = i
    }

    fun getSelectedIndexOf(allShades: List<Product>): Int {
        // Matches on managerUrl and returns the first match. When nothing matches it returns 0,
        // the same as a match at the first position; for shades [A, B, C] with current B it
        // returns 1.
        val managerUrl = currentResponse?.firstProduct?.managerUrl ?: ""
        for (shade in allShades.withIndex()) {
            if (shade.value.managerUrl == managerUrl) {
                Logger.d("poiu calculated selected position is ${shade.index} ${shade.value.managerUrl}, $managerUrl")
                return shade.index
            }
        }
        Logger.d("poiu returning calculated selected position is 0")
        return 0
    }

    private fun trackProductView(response: ProductResponse) {
        // Sends the first product's sku, the response's child and subchild values and the brand
        // name, using "" for missing ones.
        response.firstProduct?.let { product ->

            SnowplowAnalytics.trackProductView(
                prefs,
                product.sku ?: "",
                response.getChildValue(),
                response.getSubchildValue(),
                product.brand?.name ?: ""
            )
        }
    }

    private fun showWishlistTag(list: List<String>?) {
        // When the remote flag is off, neither showSearchTags nor hideSearchTags is called, so the
        // view keeps its previous state.
        if (firebaseRemoteConfig.isShowPdpSearchTags()) {
            list?.takeIf { it.isNotEmpty() }?.let {
                view?.showSearchTags(it)
            } ?: view?.hideSearchTags()
        }
    }


    private fun showProductTags(p: Product) {
        val (hasAnyTags, tagsObject) = p.getTagStatus(prefs)

        if (hasAnyTags) {
            // Tags are shown only when name and ranking are non-blank and rankingName is non-null;
            // the flag colours are looked up in prefs by tag name.
            if (!tagsObject.name.isNullOrBlank() &&
                !tagsObject.ranking.isNullOrBlank() &&
                tagsObject.rankingName != null
            ) {
                view?.showProductTags(tagsObject, prefs.getTagFlagColors(tagsObject.name ?: ""))
                return
            }

            view?.hideProductTags()
        } else {
            view?.hideProductTags()
        }
    }


    private fun showSubscriptionMessage(response: ProductResponse, queueProductValue: Boolean = true) {
        // The add is tracked before the view is told; only the free-product path passes false for
        // queueProductValue.
        trackAddToCartSnowplow(response)
        view?.showAddedToCart(response,"PDP", queueProductValue)
    }

    private fun showCashbackBanner(response: ProductCmsResponse?) {
        response?.content?.let {
            view?.showContent(it)
        }
    }

    private fun showPreOrder(preOrder:Boolean, preorderResponse: ProductMetaPreOrderDetailsResponse?, isInStock:Boolean) {
        view?.showPreOrder(preOrder,preorderResponse, isInStock)
    }

    override fun getPreOrderProductMeta(): ProductMetaResponse? {
        return currentResponse?.firstProduct?.productMeta
    }



    override fun loadWishlistRemoval() {
        // Does nothing without a selected product id or a logged-in user; a missing wishlist id is
        // sent as "".
        val productId = getSelectedProduct()?.id ?: return

        if (prefs.isLoggedIn) {
            view?.showLoading()
            disposables.add(v2RemoteDataStore.removeFromWishlist(
                    prefs.consumerId ?: "",
                    App.getWishlistId() ?: "",
                    productId
            )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { response -> showWishlistedStateRemoval(response) },
                            { error -> showWishlistError(error) }
                    ))
        }
    }

    private fun showWishlistedStateRemoval(response: WishlistedProductIdsResponse) {
        view?.hideLoading()
        response.id?.let { App.setWishlistId(it) }
        // The response's id list replaces the app-wide list as is, even when it is null or empty.
        App.wishlistedProductIds = response.productIds
        view?.onRemovedFromWishlist()
    }


    private fun showWishlistError(error: Throwable) {
        view?.hideLoading()
        view?.let { NetworkUtil.handleError(error, it, "Remove Product from Wishlist", prefs.consumerId) }
    }

    override fun loadProductDetailsForWishlist() {
        // Returns without any request when there is no selected product, the product has no id, or
        // the user is logged out.
        val b = getSelectedProduct() ?: return
        val productId = b.id

        if (productId == null || !prefs.isLoggedIn) {
            return
        }
        view?.showLoading()
        disposables.add(v2RemoteDataStore.addToWishlist(
                prefs.consumerId,
                productId
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response -> showWishlistedStateFor(response) },
                        { error -> showWishlistFailure(error) }
                ))
    }

    private fun showWishlistedStateFor(response: WishlistedProductIdsResponse) {
        view?.hideLoading()
        // Unlike removal, an empty or null id list keeps the app-wide list unchanged; the wishlist
        // id is saved whenever it is present.
        if(!response.productIds.isNullOrEmpty()) {
            App.wishlistedProductIds = response.productIds
        }
        response.id?.let { App.setWishlistId(it) }
        view?.onAddedToWishlist()
    }

    private fun showWishlistFailure(error: Throwable) {
        view?.hideLoading()
        view?.let { v ->
            NetworkUtil.handleError(error, v, "Add product to wishlist", prefs.consumerId)
        }
    }

    override fun getUrlShortnerProduct(): GenericUrlShortnerResponse? {
        return currentResponse?.firstProduct?.genericUrlShortner
    }

    fun getCurrentResponse() = currentResponse
    fun getUpdatedResponseValue() = updatedResponse

    private fun showFreePriceLabel(freeProductRuleCount: Double, actualProductCount: Double, ruleId: Int) {
        // Sends productCount minus the numeric offerId as the first value and the stock as the
        // second; count 3, offerId "1" and stock 10 give (2.0, 10.0).
        view?.showPriceLabel(freeProductRuleCount - ruleId, actualProductCount)
    }

    fun getBannerItems(): ArrayList<ProductBannerItem> {
        return bannerItems
    }

    override fun clearSubscription() {
        // clear cancels the pending requests but leaves the container usable for later
        // subscriptions.
        if (!disposables.isDisposed) {
            disposables.clear()
        }
    }

    private fun addCartError(e: Throwable) {
        // The error is logged and then shown through NetworkUtil against the current view.
        ExceptionLogger.logException(e)
        view?.let { NetworkUtil.handleError(e, it, "addProductToCart", prefs.consumerId) }
    }

    private fun showAssets(assets: List<GenericAssetResponse?>?) {
        // toBannerItems returns a pair: the second list goes to showBanners only when it is
        // non-empty, and the first is stored in bannerItems and sent to the view.
        assets?.takeIf { it.isNotEmpty() }?.let {
            val resource = toBannerItems(it)
            showBanners(resource.second)
            bannerItems = resource.first
            view?.showBannerItems(resource.first)
        }
    }

    private fun showCartSuccess(p: ProductResponse, nonNullProduct: String, response: CartMasterResponse?) {
        // With a null cart response nothing happens. Otherwise the cart is marked added and the
        // button reads "go to bag". The free-product sheet opens only when the discount entry for
        // this product has a non-empty freeProducts.ids list, after showSubscriptionMessage(p,
        // false); every other path calls showSubscriptionMessage(p).
        response?.let {
            cartAdded = true
            view?.setCartButtonText(prefs.getStringResolved("goToBag", R.string.go_to_bag))
            view?.hideLoading()
            p.discountDetails?.let { discountDetails ->
                if (discountDetails.containsKey(nonNullProduct)) {
                    p.discountDetails?.get(nonNullProduct)?.discountValue?.freeProducts?.let { freeData ->
                        freeData.ids?.let { ids ->
                            if (ids.size > 0) {
                                freeData.ids?.let { freeIds ->
                                    showSubscriptionMessage(p, false)
                                    val freeProductAdded = IxdaRoUtility.getPDPOverrideData(gson, prefs)
                                    view?.showFreeProductSheet(
                                        freeIds,
                                        getFreeProductType(freeData.type),
                                        p.discountDetails?.get(nonNullProduct)?.offerText ?: "",
                                        false,
                                        null,
                                        freeProductAdded?.rewardWasApplied,
                                        freeProductAdded?.ruleId
                                    )
                                } ?: run {
                                    Logger.d("FreeProductId not available")
                                    showSubscriptionMessage(p)
                                }
                            } else {
                                Logger.d("Free product ids is blank array")
                                showSubscriptionMessage(p)
                            }
                        } ?: run {
                            Logger.d("FreeProduct id variable is null")
                            showSubscriptionMessage(p)
                        }
                    } ?: showSubscriptionMessage(p)
                } else {
                    showSubscriptionMessage(p)
                }
            } ?: showSubscriptionMessage(p)
        }
    }

    override fun addProductToCart(childProductsHashmap: HashMap<String, List<String>>) {
        // With no current response nothing happens, and once cartAdded is true the view is sent to
        // the bag instead.
        val productToAdd = getCurrentResponse()
        productToAdd?.let { p ->
            if (!cartAdded) {
                view?.showLoading()
                val productId = p.firstProduct?.id ?: return
                val isPreOrder = p.firstProduct?.let {
                    it.productMeta?.isPreOrder == true
                } ?: false

                val quantity = 1

                // Pre-order products use addProductWithOptions, type 2 products send the child
                // products map, and all others use addProductWithType1; each call passes refresh =
                // false.
                val addProductObservable = if (isPreOrder) {
                    addProductUsecase.addProductWithOptions(
                        productId = productId,
                        quantity = productToAdd.firstProduct?.type ?: quantity,
                        refresh = false
                    )
                } else if (productToAdd.firstProduct?.type == 2) {
                    addProductUsecase.addProductWithQuantity(
                        productId = productId,
                        refresh = false,
                        type = 2,
                        childProducts = childProductsHashmap
                    )
                } else {
                    addProductUsecase.addProductWithType1(
                        productId = productId,
                        refresh = false
                    )
                }

                disposables.add(
                    addProductObservable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { cartResponse ->
                            showCartSuccess(p, productId, cartResponse)
                        },
                        { error -> addCartError(error) }
                    ))

            } else {
                view?.showGoToBag()
            }
        }
    }

    override fun checkPincode(pincode: String) {
    }

    companion object
}
