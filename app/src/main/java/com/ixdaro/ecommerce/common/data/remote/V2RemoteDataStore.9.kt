package com.ixdaro.ecommerce.common.data.remote

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixdaro.ecommerce.FacebookAnalytics
import com.ixdaro.ecommerce.common.bounty.BountyGiftResponse
import com.ixdaro.ecommerce.common.bounty.BuzzContactListRequest
import com.ixdaro.ecommerce.common.bounty.BuzzedContactResponse
import com.ixdaro.ecommerce.common.data.local.AppLocalDataStore
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.firebase.Firebase
import com.ixdaro.ecommerce.common.payment.paymentmethod.giftcard.GiftCardData
import com.ixdaro.ecommerce.common.response.ResponseAddress
import com.ixdaro.ecommerce.product.response.ApiResponseProduct
import com.ixdaro.ecommerce.v2.cart.models.CartMasterResponse
import com.ixdaro.ecommerce.v2.checkout.GuestUserTokenResponse
import com.ixdaro.ecommerce.v2.contest.ContestUserVoteParentModel
import com.ixdaro.ecommerce.v2.gamification.models.GamificationContestData
import com.ixdaro.ecommerce.v2.gamification.models.UserGamificationAvailResponse
import com.ixdaro.ecommerce.v2.offers.models.response.BaseOffersResponse
import com.ixdaro.ecommerce.v2.product.models.GetGiftCardBalanceRequest
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import com.ixdaro.ecommerce.v2.request.RequestMergeCartV2
import com.ixdaro.ecommerce.v2.single_blog_category.models.GlammStudioItemDataResponse
import com.ixdaro.ecommerce.v2.single_blog_category.models.request.GlammStudioItemRequest
import com.ixdaro.ecommerce.v2.socials.models.GuestUserResponse
import com.orhanobut.logger.Logger
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Retrofit
import javax.inject.Inject

/**
 * Catalogue and guest calls use publicRetrofit, consumer-scoped calls use registrationRetrofit,
 * and the rest use retrofit.
 */
class V2RemoteDataStore @Inject constructor(
    private val retrofit: Retrofit,
    private val publicRetrofit: Retrofit,
    private val registrationRetrofit: Retrofit,
    private val firebase: Firebase,
    private val facebookAnalytics: FacebookAnalytics
) {
    /**
     * These fields are injected after construction, so any call made before injection throws.
     */
    @Inject
    lateinit var appLocalDataStore: AppLocalDataStore

    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager

    @Inject
    internal lateinit var gson: Gson

    fun fetchGamificationContests(): Single<List<GamificationContestData>> {
        return retrofit.create(V2Client::class.java)
            .getContestsList()
            .compose(getTransformer())
            .retryWhen(addRetryFunctionv2())
    }

    suspend fun getProductDetailBySlugWithFlow(slug: String, pdp: Boolean = false): Flow<ProductResponse> {
        return flow {
            emit(
                publicRetrofit.create(V2Client::class.java)
                    .getProductDetailBySlug(slug, pdp))
        }.prepareFlow()
            .unwrapApiResponse()
    }

    suspend fun goldenBuzz(request: BuzzContactListRequest): Flow<BuzzedContactResponse> {
        return flow {
            emit(
                registrationRetrofit.create(V2Client::class.java)
                .sendGoldenBuzz(sharedPreferencesManager.consumerId ?: "", request))
        }.prepareFlow()
            .unwrapApiResponse()
    }

    fun requestGuestUserToken(mobileNumber: String): Single<GuestUserTokenResponse> {
        val requestMap = hashMapOf("phoneNumber" to mobileNumber)
        return publicRetrofit.create(V2Client::class.java).loginGuestUser(requestMap)
            .retryWhen(addRetryFunctionv2())
    }

    fun getGiftCardBalance(giftCardNumber: String, pin: String): Single<GiftCardData> {
        val request = GetGiftCardBalanceRequest(giftCardNumber, pin)
        return retrofit.create(V2Client::class.java)
            .getGiftCardBalance(request)
            .compose(getTransformer())
            .retryWhen(addRetryFunctionv2())
    }

    fun getProductById(id: String, sourcePage: String?): Single<ProductResponse> {
        val requestMap = HashMap<String, Any>()
        // Products that are not flagged displaySiteWide are left out even when the id matches.
        requestMap[whereKey] = HashMap<String, Any?>().also {
            it["id"] = id
            it["productMeta.displaySiteWide"] = true
        }
        requestMap["include"] = productFields
        Logger.c("v2 requestMap is $requestMap")
        return publicRetrofit.create(V2Client::class.java)
            .searchRelationalProducts(JSONObject(requestMap), "true")
            .compose(getTransformer())
            .retryWhen(addRetryFunctionv2())
    }

    suspend fun hasUserVoted(): Flow<ContestUserVoteParentModel> {
        return flow {
            emit(registrationRetrofit.create(V2Client::class.java).getContestUserVote())
        }.prepareFlow()
            .unwrapApiResponse()
    }

    fun getOffers(
        skip: Int,
        limit: Int,
        categoryIds: List<String>
    ): Single<BaseOffersResponse> {
        val requestMap = HashMap<String, Any>()
        val subRequestMap = HashMap<String, Any>()
        // The category filter is added only when the list is non-empty and its first id is
        // non-empty. Otherwise the where clause is an empty object, so offers from every category
        // are requested.
        if(categoryIds.isNotEmpty() && categoryIds[0].isNotEmpty()){
            subRequestMap["categoryId"] = hashMapOf("inq" to categoryIds)
        }

        requestMap["limit"] = limit
        requestMap["skip"] = skip
        requestMap[whereKey] = JSONObject(subRequestMap)
        Logger.c("Request params $requestMap")
        // Here retryWhen sits before compose, so a retry resubscribes only the raw call. Errors
        // raised inside the transformer are not retried.
        return publicRetrofit.create(V2Client::class.java).getOffers(
            JSONObject(requestMap)
        )
            .retryWhen(addRetryFunctionv2())
            .compose(getTransformer())
    }

    suspend fun getGiftList(skip: Int, limit: Int? = null): Flow<BountyGiftResponse> {
        return flow {
            // A missing consumer id is sent as "", and a missing limit becomes 10.
            emit(
                registrationRetrofit.create(V2Client::class.java)
                .getBountyGifts(sharedPreferencesManager.consumerId ?: "", skip, limit ?: 10))
        }.prepareFlow()
            .unwrapApiResponse()
    }

    fun getProductsByIds(ids: List<String>): Single<ProductResponse> {
        val requestMap = HashMap<String, Any>()
        requestMap[whereKey] = HashMap<String, Any?>().also {
            it["id"] = hashMapOf("inq" to ids)
            it["productMeta.displaySiteWide"] = true
        }
        requestMap["include"] = productFields
        // Matches come back most recently updated first, not in the order of ids.
        requestMap["order"] = arrayOf("updatedAt DESC")
        Logger.c("v2 requestMap is $requestMap")
        return publicRetrofit.create(V2Client::class.java).searchRelationalProducts(
            JSONObject(requestMap), "true"
        )
            .compose(getTransformer())
            .retryWhen(addRetryFunctionv2())
    }

    /**
     * The match is a case-insensitive substring test. An empty error list always gives false, and
     * an empty string in the list matches any message.
     */
    fun containsCouponError(couponErrors: List<String>, message: String): Boolean{
        for(errors in couponErrors){
            if (message.contains(errors, true))
                return true
        }
        return false
    }

    fun getUserAddress(): Single<ResponseAddress> {
        // Without a login and a consumer id, no request is made and an empty ResponseAddress is
        // returned. In that case nothing is passed to saveAddress.
        if (sharedPreferencesManager.isLoggedIn && sharedPreferencesManager.consumerId != null) {
            val requestMap = HashMap<String, Any>()
            val whereMap = HashMap<String, Any?>()
            val statusIdMap = HashMap<String, Any?>()
            whereMap["identifier"] = sharedPreferencesManager.consumerId?:""

            // Only addresses with statusId 1 are fetched, at most 50 of them, newest first.
            statusIdMap["inq"] = listOf(1)
            whereMap["statusId"] = JSONObject(statusIdMap)

            requestMap[whereKey] = JSONObject(whereMap)
            requestMap["limit"] = 50
            val arrayOrderString: JSONArray = JSONArray(listOf("createdAt DESC"))
            requestMap["order"] = arrayOrderString

            return retrofit.create(V2Client::class.java).getMemberAddresses(
                requestMap.toJsonString()
            )
                .retryWhen(addRetryFunctionv2())
                .compose(getTransformer())
                .doAfterSuccess { saveAddress(this, it) }
        } else
            return Single.just(ResponseAddress())
    }

    fun getGlammStudioItems(
        indice: String,
        requestBody: GlammStudioItemRequest
    ): Single<GlammStudioItemDataResponse> {
        return retrofit.create(V2Client::class.java).searchGlammStudioItems(indice, requestBody)
            .retryWhen(addRetryFunctionv2())
            .compose(getTransformer())

    }

    fun isUserValidForGamification(): Single<UserGamificationAvailResponse> {
        val codesJson = sharedPreferencesManager.getStringOrDefault(
                "gamificationDiscountCodes", "[]")
        // Unreadable stored JSON falls back to an empty list. An empty or null list sends "" as
        // the codes, and the stored default "[]" also ends up as "".
        val bucketObjects: List<String>? = try {
                gson
                    .fromJson<List<String>>(
                        codesJson,
                        object : TypeToken<List<String>>() {}.type
                    )
        }catch (e: Exception){
                emptyList()
        }
        return retrofit.create(V2Client::class.java)
                .getDiscountUsageAvailability(
                    sharedPreferencesManager.user?.id ?: "",
                    bucketObjects?.joinToString(",") ?: ""
                )
                .compose(getTransformer())
                .retryWhen(addRetryFunctionv2())
    }

    suspend fun getProductDetailsByIDWithFlow(id: String): Flow<ProductResponse> {
        return flow {
            emit(
                publicRetrofit.create(V2Client::class.java)
                    .getProductDetailsById(id))
        }.prepareFlow()
            .unwrapApiResponse()
    }

    fun mergeCart(requestMergeCartV2: RequestMergeCartV2): Single<CartMasterResponse> {
        return retrofit.create(V2Client::class.java).mergeCart(requestMergeCartV2)
            .retryWhen(addRetryFunctionv2())
            .doOnSuccess { saveCartResponse(this,it) }
    }

    fun getGuestUser(mcvId: String): Single<ApiResponseProduct<GuestUserResponse>> {
        return retrofit.create(V2Client::class.java)
            .getGuestUser(mcvId)
            .retryWhen(addRetryFunctionv2())
    }
    fun getProductBySku(sku: String): Single<ProductResponse> {
        val requestMap = HashMap<String, Any>()
        // Only the text before the first underscore is used as the SKU, so "ABC_12" searches for
        // "ABC". A SKU without an underscore is used whole, and an empty SKU searches for "".
        val prodId =  sku.split("_")[0]
        requestMap[whereKey] = HashMap<String, Any?>().also {
            it["sku"] = prodId
            it["productMeta.displaySiteWide"] = true
        }
        requestMap["include"] = productFields
        Logger.c("v2 requestMap is $requestMap")

        return publicRetrofit.create(V2Client::class.java).searchRelationalProducts(
            JSONObject(requestMap),
            "true"
        )
            .compose(getTransformer())
            .retryWhen(addRetryFunctionv2())
    }

}
