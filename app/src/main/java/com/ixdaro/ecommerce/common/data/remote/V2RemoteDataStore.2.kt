package com.ixdaro.ecommerce.common.data.remote

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.FacebookAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.local.AppLocalDataStore
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.firebase.Firebase
import com.ixdaro.ecommerce.common.response.ResponseAddress
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.common.utility.RecaptchaException
import com.ixdaro.ecommerce.product.response.ApiResponseProduct
import com.ixdaro.ecommerce.product.response.filter.FilterCategoryResponse
import com.ixdaro.ecommerce.social.communityxo.PollAction
import com.ixdaro.ecommerce.v2.cart.models.CartMasterResponse
import com.ixdaro.ecommerce.v2.lookbook.models.LookbookMasterResponse
import com.ixdaro.ecommerce.v2.orderlisting.models.response.ExchangeOrderRequestModel
import com.ixdaro.ecommerce.v2.orderlisting.models.response.ExchangeOrderResponseModel
import com.ixdaro.ecommerce.v2.otp.models.VerifyOtpResponse
import com.ixdaro.ecommerce.v2.product.models.BranchLinkData
import com.ixdaro.ecommerce.v2.product.models.IsCod
import com.ixdaro.ecommerce.v2.product.models.WishlistedProductIdsResponse
import com.ixdaro.ecommerce.v2.referral.models.ReferralResponse
import com.orhanobut.logger.Logger
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retryWhen
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Retrofit

/**
 * Sends v2 API calls through four Retrofit instances. Lookbook reads use publicRetrofit, branch
 * link lookups use branchRetrofit, and the rest use retrofit.
 */
class V2RemoteDataStore(
    val retrofit: Retrofit,
    private val publicRetrofit: Retrofit,
    private val branchRetrofit: Retrofit,
    private val registrationRetrofit: Retrofit,
    private val firebase: Firebase,
    private val facebookAnalytics: FacebookAnalytics
) {
    @Inject
    lateinit var appLocalDataStore: AppLocalDataStore
    @Inject
    lateinit var sharedPrefsManager: SharedPreferencesManager
    /**
     * Injection happens at construction, so App.appComponent must already be built before an
     * instance is created.
     */
    init {
        App.appComponent.inject(this)
    }
    companion object {
        val productFields = arrayOf(
            "price", "productTag",
            "cms", "assets",
            "inStock", "type"
        )
        private val detailedProductFields = arrayOf(
            "sku",
            "cms.languages",
            "cms.content.name",
            "cms.content.subtitle",
            "urlShortner.slug",
            "offerPrice",
            "price",
            "assets",
            "cms.attributes",
            "productMeta.isPreOrder",
            "productMeta.displaySiteWide",
            "categories",
            "type",
            "wms",
            "inStock",
            "urlManager.url",
            "productTag"
        )
        val bundleFields = arrayOf(
            "products",
            "type",
            "cms.content",
            "cms.languages",
            "assets.imageUrl",
            "assets.type",
            "urlShortner.slug",
            "urlShortner.shortUrl",
            "meta"
        )

        /**
         * These keys must be assigned before any method or getter that reads them runs, otherwise
         * Kotlin throws UninitializedPropertyAccessException.
         */
        lateinit private var whereKey: String
        lateinit private var slugKey: String
        private val categoryFields = arrayOf("cms", "meta", "urlManager", "parentId")
        private val categoryFields2 = arrayOf("categoryId", "cms.languages" ,"cms.content",
                "assets.url", "assets.imageUrl", "assets.type", "urlShortner.slug")
        private val categoryFieldsWithId = arrayOf("cms", "urlManager", "id", "parentId")
        lateinit private var lookbookEntity: String
        lateinit private var bannerFields: String
        lateinit private var eventKey: String
        lateinit var categoriesIdKey: String
            private set
        lateinit var categoriesSlugKey: String
            private set
        lateinit private var brandKey: String
        lateinit private var apiVersion: String
        lateinit private var apiBaseUrl: String

        val categoryTreeFields: Array<String>
            get() = categoryFields

        val listKey: String
            get() = slugKey

        val idKey: String
            get() = apiBaseUrl

        val entityIdKey: String
            get() = bannerFields

        /**
         * Does nothing when shouldSync is false. When data or cart is absent, null is passed to
         * setCartIdentifier.
         */
        private fun syncCartMaster(shouldSync: Boolean, sdfdf: V2RemoteDataStore, it: CartMasterResponse) {
            if(shouldSync) {
                with(sdfdf.appLocalDataStore) {
                    saveCart(it)
                    setCartIdentifier(it.data?.cart?.identifier)
                }
                sdfdf.appLocalDataStore.saveCartDetails(it)
                sdfdf.syncUserSpecificDiscount(it)
            }
        }

        private fun unwrapProductSingle(apiResponseProductObservable: Single<ApiResponseProduct<*>>): SingleSource<*> {
            return apiResponseProductObservable.map(Function { tApiResponseProduct ->
                unwrapProduct(tApiResponseProduct)
            })
        }

        /**
         * Returns data unchanged, possibly null; in unwrapProductSingle a null result becomes an
         * error, since RxJava 2 map does not accept nulls.
         */
        private fun unwrapProduct(tApiResponseProduct: ApiResponseProduct<*>): Any? {
            return tApiResponseProduct.data
        }

        private fun unwrapNestedProductSingle(apiResponseProductObservable: Single<ApiResponseProduct<*>>): SingleSource<*> {
            return apiResponseProductObservable.map(Function { tApiResponseProduct ->
                unwrapNestedProduct(
                        tApiResponseProduct
                )
            })
        }

        private fun unwrapNestedProduct(tApiResponseProduct: ApiResponseProduct<*>): Any? {
            // Both nested levels must themselves be ApiResponseProduct; a null or differently
            // typed data at either level makes the cast throw, which fails the Single.
            return ((tApiResponseProduct.data as ApiResponseProduct<*>).data as ApiResponseProduct<*>).data
        }


        private fun trackVerifiedUser(sdfdf: V2RemoteDataStore, it: VerifyOtpResponse) {
            if(it.userExists) {
                it.user?.let { it1 ->
                    sdfdf.facebookAnalytics.trackUser(it1)
                }
            }
        }

        private fun saveAddress(sdfdf: V2RemoteDataStore, it: ResponseAddress) {
            sdfdf.appLocalDataStore.saveAddress(it)
        }

        /**
         * The same response, including null, is written both as the cart and as the cart details.
         */
        private fun saveCartResponse(sdfdf: V2RemoteDataStore, it: CartMasterResponse?) {
            sdfdf.appLocalDataStore.saveCart(it)
            sdfdf.appLocalDataStore.saveCartDetails(it)
        }
    }

    /**
     * Upstream work runs on Dispatchers.IO; the retry predicate below decides which failures
     * restart the flow.
     */
    private fun <T> Flow<T>.applyCommonSideEffects(): Flow<T> {
        return this
            .retryWhen { cause, _ ->
                var canRetry = false
                // HTTP 498: store the server error, rebuild the app component and retry
                if (NetworkUtil.getHttpStatusCode(cause) == 498) {
                    // The server error is stored first, then the component is rebuilt and
                    // re-injected so appLocalDataStore and sharedPrefsManager point at the new
                    // graph before the flow restarts.
                    appLocalDataStore.setServerError(NetworkUtil.getServerErrorMessage(cause))
                    App.buildAppComponent()
                    App.appComponent.inject(this@V2RemoteDataStore)
                    // Only a 498 status or a RecaptchaException that allows retry restarts the
                    // flow; any other cause ends it with that error.
                    canRetry = true
                } else if (cause is RecaptchaException && cause.shouldRetry()) {
                    canRetry = true
                }
                canRetry
            }
            .flowOn(Dispatchers.IO)
    }

    /**
     * Emits only the data of each response, with upstream work on Dispatchers.IO.
     */
    private fun <T> Flow<ApiResponseProduct<T>>.applyProductTransformer(): Flow<T> {
        return this
            .map { it.data }
            .flowOn(Dispatchers.IO)
    }
    fun fetchBranchLink(url: String): Single<BranchLinkData> {
        return branchRetrofit.create(V2Client::class.java)
            .getBranchLinkData(url).compose(getTransformer())
    }

    fun getLookbookByCategory(
        categoryId: String?,
        limit: Int,
        skip: Int,
        order: String?
    ): Single<LookbookMasterResponse> {
        // The where clause is added only when categoryId is non-null, and order is sent as a
        // one-element array. For example, categoryId "c1", limit 10, skip 20 and order "x" build
        // {whereKey: {categoryId: "c1"}, order: ["x"], limit: 10, skip: 20}.
        val params = HashMap<String, Any>().apply {
            if (categoryId != null) {
                put(
                    whereKey,
                    HashMap<String, Any>().apply {
                        put("categoryId", categoryId)
                    }
                )
            }
            if (order != null) {
                put("order", JsonArray().apply { add(order) })
            }
            put("limit", limit)
            put("skip", skip)
        }
        return publicRetrofit.create(V2Client::class.java)
            .getLookbooks(params, "false")
            .retryWhen(addRetryFunctionv2())
    }

    fun fetchReferrals(memberId: String, includeCoupon: Boolean?): Single<ReferralResponse> {
        return retrofit.create(V2Client::class.java)
                .getReferrals(memberId, includeCoupon)
                .retryWhen(addRetryFunctionv2())
    }

    fun fetchFilterCategories(): Single<ApiResponseProduct<List<FilterCategoryResponse>>>
    {
        val params = HashMap<String, Any>().apply {
            // Requests a single page of at most 50 categories starting at the first one; further
            // categories are not fetched.
            put("limit", 50)
            put("skip", 0)
        }
        return retrofit.create(V2Client::class.java).getFilterCategories(JSONObject(params)).compose(getTransformer()).retryWhen(addRetryFunctionv2())
    }

    fun getLookbookBySlug(slugUrl: String): Single<LookbookMasterResponse>
    {
        val params = HashMap<String, Any>().apply {
            put(
                whereKey,
                HashMap<String, Any>().apply {
                    // Matches on the nested field path formed from lookbookEntity and slugKey
                    // joined by a dot.
                    put("$lookbookEntity.$slugKey", slugUrl)
                }
            )
        }
        return publicRetrofit.create(V2Client::class.java)
            .getLookbooks(params, "true")
            .retryWhen(addRetryFunctionv2())
    }

    fun removeFromWishlist(
        consumerId: String,
        wishlistId: String,
        productId: String
    ): Single<WishlistedProductIdsResponse> {
        return retrofit.create(V2Client::class.java)
            .removeProductFromWishlist(consumerId, wishlistId, productId)
            .compose(getTransformer())
            .retryWhen(addRetryFunctionv2())
    }

    fun submitPollAction(pollAction: PollAction, postId: String): Single<JsonElement> {
        val params = HashMap<String, String>().apply {
            put("pollId", postId)
        }
        // The when covers every PollAction, and each request sends the same {"pollId": postId}
        // body.
        return when(pollAction) {
            PollAction.LIKE -> retrofit.create(V2Client::class.java)
                .likePoll(params)
                .retryWhen(addRetryFunctionv2())
            PollAction.HIDE -> retrofit.create(V2Client::class.java)
                .hidePoll(params)
                .retryWhen(addRetryFunctionv2())
            PollAction.REPORT -> retrofit.create(V2Client::class.java)
                .reportPoll(params)
                .retryWhen(addRetryFunctionv2())
        }
    }

    fun checkCod(identifier: String, userId: String?, addressId: String, parentRefCode: String, cartId:String?): Single<IsCod>{
        // With no applied coupon, an empty string is sent in its place; userId and cartId may be
        // null.
        return retrofit.create(V2Client::class.java)
            .checkCod(identifier, userId,
                    sharedPrefsManager.getAppliedCouponCode() ?: "", sharedPrefsManager.getAppliedGlammPoints(), addressId, parentRefCode, cartId)
            .retryWhen(addRetryFunctionv2())
            .compose(getTransformer())
    }

    fun getRecommendedLookbook(productId: String, categoryId: String): Single<LookbookMasterResponse>
    {
        val params = HashMap<String, Any>().apply {
            put(
                    whereKey,
                    HashMap<String, Any>().apply {
                        put("categoryId", categoryId)
                        // Keeps lookbooks in the category whose id is not equal to productId.
                        put("id", hashMapOf("neq" to productId))
                    }
            )
        }

        Logger.c("Recommended Map "+params)

        return publicRetrofit.create(V2Client::class.java)
                .getLookbooks(params, "false")
                .retryWhen(addRetryFunctionv2())
    }

    fun getLookbookProducts(productId: String): Single<LookbookMasterResponse>
    {
        val params = HashMap<String, Any>().apply {
            put("include", categoryFields2)
            put(
                    whereKey,
                    HashMap<String, Any>().apply {
                        put("products", productId)
                    }
            )
        }
        return publicRetrofit.create(V2Client::class.java)
                .getProductLookbooks(params, "true")
                .retryWhen(addRetryFunctionv2())
    }

    fun exchangeOrder(exchangeOrderRequestModel: ExchangeOrderRequestModel): Single<ExchangeOrderResponseModel> {
        return retrofit.create(V2Client::class.java)
            .exchangeOrder(exchangeOrderRequestModel)
            .retryWhen(addRetryFunctionv2())
    }

    /**
     * A key whose value JSONObject rejects, such as a NaN or infinite Double, is logged and left
     * out, and the rest are still written. An empty map gives "{}".
     */
    private fun toJsonString(params: HashMap<String, Any>): String {
        val jsonObject = JSONObject()
        for (key in params.keys) {
            try {
                jsonObject.put(key, params[key])
            } catch (e: JSONException) {
                ExceptionLogger.logException(e)
            }
        }
        return jsonObject.toString()
    }
}
