package com.ixdaro.ecommerce.common.data.remote

import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.FacebookAnalytics
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.bounty.BuzzContactRequest
import com.ixdaro.ecommerce.common.bounty.BuzzedContactResponse
import com.ixdaro.ecommerce.common.data.local.AppLocalDataStore
import com.ixdaro.ecommerce.common.request.CheckGlammPointsRequest
import com.ixdaro.ecommerce.common.request.InsertOrUpdateSkinPrefRequestBody
import com.ixdaro.ecommerce.common.response.BaseResponse
import com.ixdaro.ecommerce.common.response.CheckGlammPointsResponse
import com.ixdaro.ecommerce.v2.cart.models.CartMasterResponse
import com.ixdaro.ecommerce.v2.cart.models.MemberResponse
import com.ixdaro.ecommerce.v2.contest.ContestantListParentModel
import com.ixdaro.ecommerce.v2.gamification.models.UserGamificationData
import com.ixdaro.ecommerce.v2.orderlisting.OrderListingResponse
import com.ixdaro.ecommerce.v2.product.models.AutoSuggestionsResponse
import com.ixdaro.ecommerce.v2.product.models.GoodPointsDataResponse
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import com.ixdaro.ecommerce.v2.profile.models.ProfilePictureUploadResponse
import io.reactivex.Single
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MultipartBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject
import retrofit2.Retrofit

class V2RemoteDataStore(
    private val retrofit: Retrofit,
    private val publicRetrofit: Retrofit,
    private val registrationRetrofit: Retrofit,
    private val facebookAnalytics: FacebookAnalytics
) {

    /**
     * Field-injected after construction. Touching it before injection throws.
     */
    @Inject
    lateinit var localDataStore: AppLocalDataStore

    /**
     * These lateinit values are shared by every instance. Reading one before it has been assigned
     * throws UninitializedPropertyAccessException.
     */
    companion object {
        private lateinit var bannerFields: String
        private lateinit var sortKey: String

        private val productFilterFields =
            arrayOf("price", "productTag", "cms", "assets", "inStock", "type")
        private val categoryFields = arrayOf("cms", "meta", "urlManager", "parentId")
        private val categoryFieldsWithId = arrayOf("cms", "urlManager", "id", "parentId")
        private lateinit var whereKey: String
        private lateinit var apiVersion: String
    }

    /**
     * Builds where[whereKey] = {type: 2, hidden: false, and: [{products: productId}, {products:
     * {length: 2}}]} with limit 10. This uses the public client, unlike most calls here.
     */
    fun fetchProductById(productId: String, extraFields: String?): Single<ProductResponse> {
        val where = HashMap<String, Any>()
        val typeAnd = HashMap<String, Any>()
        val typeId = HashMap<String, Any>()
        val assets = HashMap<String, Any>()
        val length = HashMap<String, Any>()
        length["length"] = 2
        typeId["products"] = length
        assets["products"] = productId
        typeAnd["type"] = 2
        typeAnd["hidden"] = false
        typeAnd["and"] = arrayOf(assets, typeId)
        where[whereKey] = typeAnd
        where["limit"] = 10

        return publicRetrofit.create(V2Client::class.java)
            .searchProducts(JSONObject(where), "true")
            .compose(singleUnwrapTransformer())
            .retryWhen(createRecaptchaRetryFunction())
    }

    fun fetchOrderCancellation() =
        retrofit.create(V2Client::class.java).getOrderCancelReasons()
            .retryWhen(createRecaptchaRetryFunction())

    fun fetchBiteSizedContentTags(biteSizeID: String) =
        retrofit.create(V2Client::class.java).getSingleBiteSizedContentTag(biteSizeID).retryWhen(createRecaptchaRetryFunction()).compose(
            singleUnwrapTransformer()
        )

    /*Bounty BUZZ Contact code api*/
    suspend fun postBuzzContact(buzzContactRequest: BuzzContactRequest): Flow<BuzzedContactResponse> {
        // The flow is cold, so the request is sent again on each collection. A missing token is
        // sent as an empty string, not null.
        return flow {
            emit(
                getRegistrationRetrofit().create(V2Client::class.java)
                    .sendBuzzContact(
                        getSharedPrefsManager().getAccessToken() ?: "",
                        buzzContactRequest
                    )
            )
        }.applyCommonSideEffects().applyProductTransformer()
    }

    fun fetchSingleOrder(orderId: String) = retrofit.create(V2Client::class.java)
        .getOrderById(orderId)
        .retryWhen(createRecaptchaRetryFunction())

    /**
     * No retry function is attached, so errors reach the caller directly.
     */
    fun postCart(request: HashMap<String, Any>): Single<CartMasterResponse> =
        retrofit.create(V2Client::class.java).replaceProductInCart(request)

    fun fetchCartMaster(
        requestMap: HashMap<String, Any>,
        checkout: Boolean,
        refresh: Boolean,
        validateOnly: Boolean,
        syncLocal: Boolean
    ) = when {
        // Checkout takes precedence over refresh when both flags are set. Only the refresh branch
        // uses the recaptcha retry; the other two go through the coupon error handler, which is
        // given the same request map.
        checkout -> retrofit.create(V2Client::class.java)
            .checkoutCart(requestMap, true, validateOnly = validateOnly)
            .retryWhen(createCouponErrorHandler(requestMap))
        refresh -> retrofit.create(V2Client::class.java)
            .getCartMaster(requestMap, validateOnly = validateOnly)
            .retryWhen(createRecaptchaRetryFunction())
        else -> retrofit.create(V2Client::class.java)
            .getCartMaster(requestMap, validateOnly = validateOnly)
            .retryWhen(createCouponErrorHandler(requestMap))
    }.doOnSuccess { syncCartMaster(syncLocal,this,it) }

    fun fetchCommission(afterTime: Int, consumerId: String) =
        retrofit.create(V2Client::class.java).getCommissionEarnings(consumerId, afterTime)
            .retryWhen(createRecaptchaRetryFunction())

    fun fetchOrderInvoice(orderId: String) =
        retrofit.create(V2Client::class.java).getOrderInvoice(orderId)
            .retryWhen(createRecaptchaRetryFunction())

    fun fetchSubscriptionAndCoupon(
        sku: String,
        key: String,
        fetchCoupon:Boolean
    ) = retrofit.create(V2Client::class.java).getSubscriptionOffers(sku, key,fetchCoupon)
        .retryWhen(createRecaptchaRetryFunction())
        .compose(singleUnwrapTransformer())

    fun updateSkinPref(
        requestBody: InsertOrUpdateSkinPrefRequestBody,
        answerId: String
    ) = retrofit.create(V2Client::class.java)
        .updateSkinPrefAnswer(answerId, requestBody).retryWhen(createRecaptchaRetryFunction())

    fun fetchOrderListing(memberId: String, limit: Int, offset: Int,apiVersion:Int): Single<OrderListingResponse> {
            // JSONObject.quote turns the member id into an escaped JSON string literal, so quotes
            // or backslashes in it cannot change the filter. Results are paged by limit and
            // offset, newest orderPlaced first.
            val orderRequest = "{\"where\":{\"userInfo.identifier\":${JSONObject.quote(memberId)}},\"limit\":$limit,\"offset\":$offset,\"order\":\"orderPlaced DESC\"}"
            return retrofit.create(V2Client::class.java).getOrderListing(orderRequest,apiVersion).retryWhen(createRecaptchaRetryFunction())
    }

    fun fetchSubscription(memberId: String,isPrimaryAddress: Int) =
        retrofit.create(V2Client::class.java).getSubscription(memberId, isPrimaryAddress)
            .compose(singleUnwrapTransformer()).retryWhen(createRecaptchaRetryFunction())

    fun updateLanguage(languageCode: String, id: String?): Single<BaseResponse> {
        // If there is no token, an empty string is sent as the header.
        val headerMap = getSharedPrefsManager().getAccessToken()
        val jsonObject = JsonObject().apply {
            addProperty("currentLanguage", languageCode)
        }
        return retrofit.create(V2Client::class.java)
            .updateMemberLanguage(headerMap ?: "", jsonObject, id)
            .retryWhen(createRecaptchaRetryFunction())
    }

    /**
     * The try only catches exceptions thrown while the call is being built. Errors the Single
     * emits later pass through untouched. A build failure is logged and then returned as a
     * JsonSyntaxException error rather than thrown.
     */
    fun fetchGoodPoints(urlPath : String): Single<GoodPointsDataResponse> =
        try {
            retrofit.create(V2Client::class.java).getGoodPointsFromUrl(urlPath)
                .retryWhen(createRecaptchaRetryFunction())
                .compose(singleUnwrapTransformer())
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
            Single.error(JsonSyntaxException("Invalid JSON"))
        }

    /**
     * The retry function sits after the unwrap step, so failures raised while unwrapping also
     * reach it. In fetchBiteSizedContentTags the order is reversed, so only raw call errors reach
     * the retry there.
     */
    fun fetchOrderStatus(orderId: String) =
        retrofit.create(V2Client::class.java).getPaymentOrderStatus(orderId).compose(
            singleUnwrapTransformer()
        ).retryWhen(createRecaptchaRetryFunction())

    fun fetchAutoSuggestions(
        query: String,
        queryLimit: Int
    ): Single<AutoSuggestionsResponse> {
        // skip is fixed at 0, so only the first queryLimit suggestions are requested.
        val where = HashMap<String, Any>()
        where["limit"] = queryLimit
        where["skip"] = 0
        return publicRetrofit.create(V2Client::class.java)
            .getAutoSuggestions(query, filter = JSONObject(where))
            .compose(singleUnwrapTransformer()).retryWhen(createRecaptchaRetryFunction())
    }

    fun uploadProfilePicture(file: File, id: String?): Single<List<ProfilePictureUploadResponse>> {
        // The endpoint is read from shared prefs and falls back to the bundled string resource
        // when nothing is stored.
        val server = getSharedPrefsManager().getStringWithDefault("uploadImageEndpoint",R.string.default_upload_image_endpoint)
        val fileBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        // The form field name is "my_file", and the upload keeps the local file's name.
        val bodyPart = MultipartBody.Part.createFormData("my_file", file.name, fileBody)
        return retrofit.create(V2Client::class.java).uploadProfilePicture(server, bodyPart).retryWhen(createRecaptchaRetryFunction())
    }

    fun checkGlammPoints(checkGlammPointsRequest: CheckGlammPointsRequest): Single<CheckGlammPointsResponse> {
        return retrofit.create(V2Client::class.java).checkGlammPoints(checkGlammPointsRequest).retryWhen(createRecaptchaRetryFunction()).compose(singleUnwrapTransformer())
    }

    suspend fun getContestRewards(
        contestId: String,
        memberId: String
    ): Flow<List<UserGamificationData>> {
        return flow {
            emit(
                getRegistrationRetrofit().create(V2Client::class.java)
                    .getDumpUserGamification(contestId,memberId)
            )
        }.applyCommonSideEffects().applyProductTransformer()
    }

    fun fetchTrackingData(memberId: String, productId: String) =
        retrofit.create(V2Client::class.java).getOrderTracking(memberId, productId)
            .retryWhen(createRecaptchaRetryFunction())

    fun validateEmail(emailId: String) =
        publicRetrofit.create(V2Client::class.java).checkEmailExists(emailId).retryWhen(createRecaptchaRetryFunction())

    fun fetchMemberByReferenceCode(referenceCode: String): Single<MemberResponse> =
        retrofit.create(V2Client::class.java).checkMemberReference(referenceCode).retryWhen(createRecaptchaRetryFunction())
    suspend fun getContestantDetails(id: String): Flow<ContestantListParentModel> {
        return flow {
            emit(
                getRegistrationRetrofit().create(V2Client::class.java)
                    .getContestant(id)
            )
        }.applyCommonSideEffects().applyProductTransformer()
    }
}
