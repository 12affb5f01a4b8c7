package com.ixdaro.ecommerce.common.data.remote

import com.google.gson.Gson
import com.ixdaro.ecommerce.FacebookAnalytics
import com.ixdaro.ecommerce.common.bounty.BountyRewardResponse
import com.ixdaro.ecommerce.common.data.local.AppLocalDataStore
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.request.InsertOrUpdateSkinPrefRequestBody
import com.ixdaro.ecommerce.common.response.BaseResponse
import com.ixdaro.ecommerce.common.response.ResponseVerifyUser
import com.ixdaro.ecommerce.product.productdetails.shadeselection.modelClasses.ShadeFamilyData
import com.ixdaro.ecommerce.product.response.ApiResponseProduct
import com.ixdaro.ecommerce.product.response.filter.PriceFilterRequest
import com.ixdaro.ecommerce.v2.cart.models.CartMasterResponse
import com.ixdaro.ecommerce.v2.cart.models.RetryPaymentResponseData
import com.ixdaro.ecommerce.v2.product.models.AddWishlistProductRequest
import com.ixdaro.ecommerce.v2.product.models.CardBinResponse
import com.ixdaro.ecommerce.v2.product.models.FingerprintResponse
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import com.ixdaro.ecommerce.v2.product.models.SearchResult
import com.ixdaro.ecommerce.v2.product.models.WishlistedProductIdsResponse
import com.ixdaro.ecommerce.v2.profile.models.ProfileRewardLevelResponse
import com.ixdaro.ecommerce.v2.profile.models.RewardPointsResponse
import com.ixdaro.ecommerce.v2.request.SocialLoginRequest
import com.ixdaro.ecommerce.v2.socials.models.AddressResponse
import com.ixdaro.ecommerce.v2.socials.models.UserResponse
import com.orhanobut.logger.Logger
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject
import retrofit2.Retrofit

/**
 * Endpoints are split across the clients by call. Card BIN and fingerprint lookups use
 * juspayRetrofit, search, product, category, shade and social login calls use publicRetrofit, and
 * member, cart, wishlist, address and reward calls use retrofit.
 */
class V2RemoteDataStore (
    private val retrofit: Retrofit,
    private val publicRetrofit: Retrofit,
    private val branchRetrofit: Retrofit,
    private val registrationRetrofit: Retrofit,
    private val juspayRetrofit: Retrofit,
    private val facebookAnalytics: FacebookAnalytics

)  {

    // Values without an initializer here are assigned in the companion's init block.
    companion object {
        private val productFilterFields = arrayOf(
            "price",
            "productTag",
            "cms",
            "assets",
            "inStock",
            "type"
        )

        val productListFields: Array<String>

        private val categoryFields = arrayOf(
            "cms",
            "meta",
            "urlManager",
            "parentId"
        )

        /**
         * Unlike categoryFields, this set adds "id" and leaves out "meta".
         */
        private val categoryFieldsWithId = arrayOf(
            "cms",
            "urlManager",
            "id",
            "parentId",
        )

        private val bannerKey: String

        private val apiBaseUrl: String

        val detailedProductFields: String

        val bundleFields: Array<String>

        val categoryTreeFields: Array<String>

        val bannerFields: Array<String>

        val listKey: String

        val idKey: String

        private val whereKey: String

        private val apiVersion: String

        private val eventKey: String

        private val categoriesSlugKey: String

        private val sortKey: String

        val entityIdKey: String

        val urlShortnerKey: String

        val categoriesIdKey: String

    }

    /**
     * These are set by injection after construction. Calling any method that reads them before
     * then throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var localDataStore: AppLocalDataStore

    @Inject
    lateinit var mPrefs: SharedPreferencesManager

    @Inject
    lateinit var gson: Gson

    /**
     * Unlike most calls here, no retry or unwrap is applied, so the first failure reaches the
     * caller.
     */
    fun getCardBinInfo(firstNineDigitCardNumber: String, merchantId: String, include_details: Boolean): Single<CardBinResponse> {
        return juspayRetrofit.create(
        V2Client::class.java
    ).getCardBinInfo(
        firstNineDigitCardNumber,
        merchantId,
        include_details
    )
}

    fun retryPayment(orderId: HashMap<String, String>) : Single<RetryPaymentResponseData> {
        return retrofit.create(V2Client::class.java).retryPayment(orderId).compose(singleUnwrapTransformer())
            .retryWhen(addRetryFunctionv2())
    }

    fun updateAddress(addressResponse: AddressResponse): Single<ApiResponseProduct<AddressResponse>> {
        // This only goes to the server with a stored consumer id. The passed object is changed in
        // place: its identifier is overwritten and selected is cleared. Otherwise no request is
        // made and an empty AddressResponse is returned as a success.
        return if(mPrefs.isLoggedIn() && mPrefs.getConsumerId() != null) {
            addressResponse.identifier = mPrefs.getConsumerId()
            addressResponse.selected = null
            retrofit.create(
                V2Client::class.java
            ).addAddress(addressResponse).retryWhen(addRetryFunctionv2())
        } else {
            val response = AddressResponse()
            Single.just(ApiResponseProduct(response))
        }
    }

    fun addToWishlist(
        identifier: String?, productId: String
    ): Single<WishlistedProductIdsResponse> {
        return retrofit
            .create(
                V2Client::class.java
            )
            .addWishlistProduct(
                AddWishlistProductRequest(
                    identifier = identifier,
                    productId = productId
                )
            )
            .compose(singleUnwrapTransformer()).retryWhen(addRetryFunctionv2())
    }

    /**
     * No retry is applied, so a failed fingerprint lookup fails the Single at once.
     */
    fun fetchFingerprint(
        cardNumber: String,
        clientAuthToken: String,
        customerId: String
    ): Single<FingerprintResponse> {
        return juspayRetrofit.create(
            V2Client::class.java
        ).getCardFingerprint(
            cardNumber,
            clientAuthToken,
            customerId
        )
    }

    fun fetchUser(memberId: String): Single<ApiResponseProduct<UserResponse>> {
        return retrofit.create(
            V2Client::class.java
        ).getMemberDetails(memberId).retryWhen(addRetryFunctionv2())
    }

    suspend fun getRewardList(skip: Int, limit: Int?, expiringSoon: Boolean) : Flow<BountyRewardResponse> {
        // The flow is cold, so the request runs on each collection, not when this function
        // returns. A null limit becomes 10, and expiringSoon switches the mode from "list" to
        // "expiringSoon".
        return flow {
            emit(getRetrofit().create(V2Client::class.java).getBountyRewards(mPrefs.getConsumerId() ?: "", if (expiringSoon) "expiringSoon" else "list", skip, limit ?: 10))
        }.commonSideEffects().productTransformer()
    }

    fun getCartMaster(
        requestMap: HashMap<String, Any>,
        refresh: Boolean,
        identifier: String?
    ): Single<CartMasterResponse> {
        // glammAmt is read from preferences at call time. The identifier parameter is not sent.
        // The response is stored only on success, after retries.
        return retrofit.create(V2Client::class.java)
            .callCheckoutWrapper(
                requestMap,
                glammAmt = mPrefs.getAppliedGlammPoints(),
                refresh = refresh
            ).retryWhen(addRetryFunctionv2())
            .doOnSuccess {
                storeCartMaster(it)
            }
    }

    fun applyCoupon(couponCode: String, maxGlammPoints: Double? = null, isRetry: Boolean, isLoaderShown: Boolean): Single<CartMasterResponse> {
        // Without a consumer id, the stored hash is used as the identifier.
        val identifier = mPrefs.getConsumerId() ?: mPrefs.getHash()
        // A null maxGlammPoints is sent as 0. The invalid-coupon message flag is true only for a
        // non-blank code, so clearing the coupon with "" does not ask for it.
        return callCheckoutWrapper(
            hashMapOf(
                "identifier" to identifier.toString(),
                "coupon" to couponCode,
                "maxGlammPoints" to (maxGlammPoints ?: 0),
                "showAutoApplyInvalidCouponMessage" to couponCode.isNotBlank()
            ), isRetry, isLoaderShown = isLoaderShown
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getRewardLevel(skip : Int, limit : Int, memberId: String): Single<ProfileRewardLevelResponse>{
        val map = HashMap<String,Any>()
        map["skip"]= skip
        map["limit"]= limit
        map["directData"] = true
        // The JSON form of the map is logged before the request.
        Logger.c("Reward circle map "+JSONObject(map))
        return retrofit.create(V2Client::class.java).getGlammCircleRewardLevel(memberId,JSONObject(map)).retryWhen(addRetryFunctionv2())

    }

    fun searchResults(
        searchText: String,
        page: Int,
        categoryId: String?
    ): Single<SearchResult> {
        return publicRetrofit.create(V2Client::class.java)
            .getSearchSuggestions(searchText, page, categoryId)
            .compose(singleUnwrapTransformer()).retryWhen(addRetryFunctionv2())
    }

    fun updateSkinPreference(requestBody: InsertOrUpdateSkinPrefRequestBody): Single<BaseResponse> {
        return retrofit.create(V2Client::class.java).submitSkinPrefAnswer(requestBody)
            .retryWhen(addRetryFunctionv2())
    }

    fun getProductsAbovePrice(price: Int): Single<ProductResponse> {
        val map = HashMap<String, Any>()
        val inWhere = hashMapOf("all" to true)
        // "gte" is inclusive: a price of 500 also matches products priced exactly 500.
        val priceFilter = hashMapOf("gte" to price)
        map[whereKey] = inWhere
        map["price"] = priceFilter

        return publicRetrofit.create(
            V2Client::class.java
        ).getCategoryProducts(map).compose(singleUnwrapTransformer())
            .retryWhen(addRetryFunctionv2())
    }

    fun fetchRewardLevel(memberId: String): Single<ProfileRewardLevelResponse> {
        return retrofit.create(V2Client::class.java).getRewardLevel(memberId)
            .retryWhen(addRetryFunctionv2())
    }

    fun filterProducts(
        query: String,
        skip: Int,
        variant: String,
        eventValues: List<String>?,
        categorySlugs: List<String>?,
        priceFilters: List<PriceFilterRequest>?,
        sortOrder: String?
    ): Single<ProductResponse> {
        // Each filter is added only when its list is non-null and non-empty. If none are present,
        // the where clause is left out of the request entirely.
        val where = HashMap<String, Any>()
        if (!eventValues.isNullOrEmpty()) where[eventKey] =
            hashMapOf("inq" to eventValues)
        if (!priceFilters.isNullOrEmpty()) where[apiVersion] = priceFilters
        if (!categorySlugs.isNullOrEmpty()) where[categoriesSlugKey] = hashMapOf("inq" to categorySlugs)
        val requestMap = HashMap<String, Any>().apply {
            // The page size is fixed at 10, so callers should advance skip in steps of 10.
            this["limit"] = 10
            this["skip"] = skip
            if (!sortOrder.isNullOrBlank())
                // This builds one "field direction" string. For example, sortOrder "DESC" gives
                // "<sortKey> DESC".
                this["order"] = listOf("$sortKey $sortOrder")
            if (where.isNotEmpty())
                this[whereKey] = where
        }
        return publicRetrofit.create(
            V2Client::class.java
        ).filterProducts(query, gson.toJson(requestMap), variant)
            .compose(singleUnwrapTransformer())
            .retryWhen(addRetryFunctionv2())
    }

    fun verifySocialLogin(socialLoginRequest: SocialLoginRequest) : Single<ResponseVerifyUser>{
        return publicRetrofit.create(
            V2Client::class.java
        ).socialLogin(socialLoginRequest).retryWhen(addRetryFunctionv2())
    }

    suspend fun getCategoriesForCollectionProducts(
        ids: List<String>?,
        skip: Int,
        limit: Int
    ) : Flow<ProductResponse> {
        return flow {
            val whereKeys = HashMap<String, Any>().apply {
                // Null ids become an empty "inq" list, so the filter is still sent.
                this["inq"] = ids ?: listOf()
            }
            val filterValues = HashMap<String, Any>().apply {
                this["category"] = "subchild"
                this["id"] = whereKeys
            }

            val filterMap = HashMap<String, Any>().apply {
                this["limit"] = limit
                this["skip"] = skip
                this["include"] = categoryTreeFields
                this[categoriesIdKey] = filterValues
            }
            // This is built and sent only when the flow is collected.
            emit(publicRetrofit
                .create(V2Client::class.java)
                .getProductCategoryAsync(JSONObject(filterMap)))
        }.commonSideEffects().productTransformer()
    }

    fun getMemberRewardPoints(
        page: Int,
        limit: Int,
        timeFrame: Int,
        memberId: String
    ): Single<RewardPointsResponse> {
        val map = HashMap<String, Any>()
        map["page"] = page
        map["limit"] = limit
        map["timeFrame"] = timeFrame
        Logger.c("Member rewards map " + JSONObject(map))
        return retrofit.create(V2Client::class.java)
            .getRewardPoints(memberId, JSONObject(map)).retryWhen(addRetryFunctionv2())
    }

    // The shade argument is not forwarded; the client's default is used.
    fun getShadeFamily(productTag: String, shade: String?): Single<ShadeFamilyData> {
        return publicRetrofit.create(V2Client::class.java)
            .getShadeFamily(productTag)
            .compose(singleUnwrapTransformer())
            .retryWhen(addRetryFunctionv2())

    }

}
