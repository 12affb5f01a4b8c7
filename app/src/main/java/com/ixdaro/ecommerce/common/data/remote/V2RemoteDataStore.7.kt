package com.ixdaro.ecommerce.common.data.remote

import com.google.gson.JsonElement
import com.google.gson.JsonSyntaxException
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.FacebookAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.constants.Constants
import com.ixdaro.ecommerce.common.data.local.AppLocalDataStore
import com.ixdaro.ecommerce.common.request.RequestSocialShareGlammPoints
import com.ixdaro.ecommerce.common.request.SimplEligibilityRequest
import com.ixdaro.ecommerce.common.request.SkinPrefAnswerResponse
import com.ixdaro.ecommerce.product.productdetails.models.PDPSwipeProductModel
import com.ixdaro.ecommerce.product.response.ApiResponseProduct
import com.ixdaro.ecommerce.product.response.filter.FilterCategoryResponse
import com.ixdaro.ecommerce.product.response.filter.PriceFilterRequest
import com.ixdaro.ecommerce.v2.UserSegmentModel
import com.ixdaro.ecommerce.v2.cart.models.DSBucketUpsellRequest
import com.ixdaro.ecommerce.v2.cart.models.DSUpsellResponse
import com.ixdaro.ecommerce.v2.creditpoints.request.V2CreditPointsRequest
import com.ixdaro.ecommerce.v2.creditpoints.response.V2CreditPointsResponse
import com.ixdaro.ecommerce.v2.gamification.models.UserGamificationData
import com.ixdaro.ecommerce.v2.otp.models.VerifyOtpResponse
import com.ixdaro.ecommerce.v2.otp.models.VerifyTruecallerRequest
import com.ixdaro.ecommerce.v2.popxo.model.PollsResponse
import com.ixdaro.ecommerce.v2.popxo.model.QuestionsResponse
import com.ixdaro.ecommerce.v2.product.models.DailyTipResponse
import com.ixdaro.ecommerce.v2.product.models.GoodPointsDataResponse
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import com.ixdaro.ecommerce.v2.product.models.SimplEligibilityResponse
import com.ixdaro.ecommerce.v2.product.models.bottomnavmenus.BottomNavMenuResponse
import com.ixdaro.ecommerce.v2.profile.models.EditUserInfoRequest
import com.ixdaro.ecommerce.v2.socials.models.UserResponse
import com.ixdaro.ecommerce.v2.unusedcoupon.models.UnusedReferralCouponResponse
import com.orhanobut.logger.Logger
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject
import retrofit2.Retrofit

class V2RemoteDataStore {

    /**
     * Every lateinit key here must be assigned before a filter is built. Reading one unassigned
     * throws UninitializedPropertyAccessException.
     */
    companion object {
        private lateinit var apiBaseUrl: String
        private val productFilterFields = arrayOf(
            "price",
            "productTag",
            "cms",
            "assets",
            "inStock",
            "type"
        )
        private val categoryFields = arrayOf(
            "cms",
            "meta",
            "urlManager",
            "parentId"
        )
        private val categoryFieldsWithId = arrayOf(
            "cms",
            "urlManager",
            "id",
            "parentId"
        )
        private lateinit var slugKey: String
        private lateinit var whereKey: String
        private lateinit var apiVersion: String
        private lateinit var eventKey: String
        private lateinit var categoriesSlugKey: String
        private lateinit var brandKey: String
        private lateinit var sortKey: String
    }

    @Inject
    lateinit var localDataStore: AppLocalDataStore
    /**
     * These clients are lateinit as well. Calls that use publicRetrofit and calls that use
     * retrofit each need their own client set first.
     */
    private lateinit var retrofit: Retrofit
    private lateinit var publicRetrofit: Retrofit
    private lateinit var registrationRetrofit: Retrofit
    private lateinit var facebookAnalytics: FacebookAnalytics
    
    fun verifyTruecaller(
        request: VerifyTruecallerRequest
    ): Single<VerifyOtpResponse> {
        return retrofit.create(V2Client::class.java)
            .verifyTruecaller(request)
            .retryWhen(createRecaptchaRetryFunction())
    }

    fun updateUserInfo(
        memberId: String,
        editUserInfoRequest: EditUserInfoRequest
    ): Single<UserResponse> {
        return retrofit.create(V2Client::class.java)
            .updateMemberProfile(memberId, editUserInfoRequest)
            .retryWhen(createRecaptchaRetryFunction())
    }

    /**
     * The flow is cold, so the network call runs when it is collected and again on each new
     * collection, not when this function returns.
     */
    suspend fun getDSSwipeProducts(slug: String): Flow<List<PDPSwipeProductModel>> =
        flow {
            val data = publicRetrofit.create(V2Client::class.java)
                .getPdpProductSwipe(slug)
            emit(
                data
            )
        }.applyCommonSideEffects().applyProductTransformer().applyProductTransformer()


    fun getUnusedReferralCoupons(memberId: String): Single<UnusedReferralCouponResponse> {
        return retrofit.create(V2Client::class.java)
            .getUnusedReferralCoupons(memberId)
            .retryWhen(createRecaptchaRetryFunction())
    }

    fun getBottomNavMenus(slugName: String, vendorCode: String?): Single<List<BottomNavMenuResponse>> {
        // The filter matches the slug and statusId 1 under the where key.
        val where = hashMapOf(
            whereKey to hashMapOf(
                slugKey to slugName, "statusId" to 1
            )
        )
        return publicRetrofit.create(V2Client::class.java)
            .getBottomNavMenusForVendor(JSONObject(where))
            .retryWhen(createRecaptchaRetryFunction())
            .compose(singleUnwrapTransformer())
    }

    fun getDSUpsell(
        urlEndpoint: String,
        dsBucketUpsellRequest: DSBucketUpsellRequest
    ): Single<DSUpsellResponse> {
        return retrofit.create(V2Client::class.java)
            .getBucketUpsell(urlEndpoint, dsBucketUpsellRequest)
            .compose(singleUnwrapTransformer())
            .retryWhen(createRecaptchaRetryFunction())
    }

    fun getGoodPointsData(): Single<GoodPointsDataResponse> {
        // This catch only covers exceptions thrown while the Single is being built. Errors emitted
        // later by the request pass through unchanged.
        return try {
            retrofit.create(V2Client::class.java)
                .getPopularRewards("true")
                .retryWhen(createRecaptchaRetryFunction())
                .compose(singleUnwrapTransformer())
        } catch (e: Exception) {
            // The original exception is logged and then replaced, so callers always see a
            // JsonSyntaxException with "Invalid JSON".
            ExceptionLogger.logException(e)
            Single.error(
                JsonSyntaxException(
                    "Invalid JSON"
                )
            )
        }
    }

    fun submitSocialShareCreditPoints(requestSocialShareGlammPoints: RequestSocialShareGlammPoints): Single<V2CreditPointsResponse> {
        val actionType = requestSocialShareGlammPoints.actionType
        val module = requestSocialShareGlammPoints.module
        // Meta, carrying the user's phone and display name, is attached for every module except
        // EARN. A missing user or field is sent as an empty string.
        val req =
            V2CreditPointsRequest(
                actionType = actionType,
                meta = if (module != Constants.GoodPointsModule.EARN.value) V2CreditPointsRequest.Meta(
                    sharedPrefsManager.getUser()?.phone ?: "",
                    sharedPrefsManager.getUser()?.displayName ?: ""
                ) else null,
                module = requestSocialShareGlammPoints.module,
                platform = requestSocialShareGlammPoints.platform,
                slug = requestSocialShareGlammPoints.slug,
                type = "glammPoints",
                vendorCode = sharedPrefsManager.getVendorCode(),
                ""
            )
        Logger.c("V2 Credit Points Request $req")
        return retrofit.create(V2Client::class.java).submitCreditPoints(req)
            .retryWhen(createRecaptchaRetryFunction())
    }

    /**
     * The request is made only when the returned flow is collected.
     */
    suspend fun getDailyTips(

    ): Flow<ApiResponseProduct<ApiResponseProduct<List<DailyTipResponse>?>>> =
        flow { emit(retrofit.create(V2Client::class.java).getDailyTips()) }
            .applyCommonSideEffects()

    fun getPolls(
        limit: Int,
        skip: Int,
        url: String?,
        identifier: String?,
        categorySlug: String?,
    ): Single<PollsResponse> {
        val params: HashMap<String, Any?> = hashMapOf(
            "limit" to limit,
            "skip" to skip
        )
        val where: HashMap<String, Any?> = hashMapOf()
        url?.let {
            // An empty url adds no where clause. When neither url nor identifier applies, only
            // limit and skip are sent.
            if (it.isNotEmpty()) {
                where["urlManager.url"] = it
                params[whereKey] = JSONObject(where)
            }
        }
        var apiKey = ""
        // JSONObject copies the map it is given, so it is rebuilt here to include the identifier
        // added just above. A non-empty url and an identifier therefore end up together in one
        // where clause.
        if (identifier.isNullOrBlank().not() || categorySlug.isNullOrBlank().not()) {
            // A non-blank identifier takes precedence over categorySlug.
            val request = if (identifier.isNullOrBlank()) categorySlug else identifier
            where["identifier"] = request
            params[whereKey] = JSONObject(where)
            // The product API key is sent only when the requested identifier differs from the
            // stored poll identifier. Otherwise an empty key is passed.
            if (request != sharedPrefsManager.getPollIdentifier()) {
                apiKey = App.instance2?.productApiKey ?: ""
            }
        }
        Logger.c("Request params $params")
        return retrofit.create(V2Client::class.java)
            .getPollsFeed(
                productApiKey = apiKey,
                filter = JSONObject(params)
            )
            .compose(singleUnwrapTransformer())
            .retryWhen(createRecaptchaRetryFunction())
    }

    fun checkSimplEligibility(eligibilityRequest: SimplEligibilityRequest): Single<SimplEligibilityResponse> {
        return retrofit.create(V2Client::class.java)
            .checkSimplEligibility(eligibilityRequest)
            .retryWhen(createRecaptchaRetryFunction())
            .compose(singleUnwrapTransformer())
    }

    fun getFilteredProducts(
        skip: Int,
        limit: Int,
        tagList: List<String>,
        categoryList: List<String>,
        brandsList: List<String?>,
        sortOrder: String,
        priceFilterRequest: List<PriceFilterRequest>,
        vendorCode: String?,
        variant: String
    ): Single<ProductResponse>? {
        val filter: HashMap<String, Any?> = hashMapOf()
        val params: HashMap<String, Any?> = hashMapOf()
        filter["limit"] = limit
        filter["skip"] = skip
        // The params map is placed into the filter before it is filled. Gson serializes it only at
        // the call below, so every later put still reaches the request.
        filter[whereKey] = params
        // Each clause is added only for a non-empty input, so empty lists leave that field
        // unfiltered instead of matching nothing.
        if (priceFilterRequest.isNotEmpty())
            params[apiVersion] = priceFilterRequest
        if (sortOrder.isNotEmpty())
            // The sort field and direction form one string, for example sortOrder "DESC" gives
            // listOf("<sortKey> DESC").
            filter["order"] = listOf("${sortKey} ${sortOrder}")
        if (tagList.isNotEmpty())
            params[eventKey] = hashMapOf("inq" to tagList)
        if (categoryList.isNotEmpty())
            params[categoriesSlugKey] = hashMapOf("inq" to categoryList)
        if (brandsList.isNotEmpty())
            params[brandKey] = brandsList
        return publicRetrofit.create(V2Client::class.java)
            .getPlpProducts(
                gson.toJson(filter),
                variant
            )
            .compose(singleUnwrapTransformer())
            .retryWhen(createRecaptchaRetryFunction())
    }

    /**
     * The raw JsonElement is returned without the unwrap transformer, so callers get the whole
     * response body.
     */
    fun fetchRawJson(
        urlPath: String,
        header: String
    ): Single<JsonElement> =
        retrofit.create(V2Client::class.java)
            .getJsonFromUrl(urlPath, header).retryWhen(createRecaptchaRetryFunction())

    /**
     * With no stored user, an empty string is sent as the user id.
     */
    fun getUserGamificationData(key: String): Single<List<UserGamificationData>> =
        retrofit.create(V2Client::class.java)
            .getUserGamificationData(key, sharedPrefsManager.getUser()?.id ?: "")
            .compose(singleUnwrapTransformer())
            .retryWhen(createRecaptchaRetryFunction())

    fun getBottomNavMenusBySlug(slugName: String): Single<List<BottomNavMenuResponse>> {
        // This builds the same where clause as getBottomNavMenus but calls the endpoint without a
        // vendor.
        val where = hashMapOf(
            whereKey to hashMapOf(
                slugKey to slugName,
                "statusId" to 1
            )
        )
        return publicRetrofit.create(V2Client::class.java)
            .getBottomNavMenus(JSONObject(where))
            .retryWhen(createRecaptchaRetryFunction())
            .compose(singleUnwrapTransformer())
    }

    fun getFilterCategories(
        listOfParentCategory: List<String>,
        vendorCode: String?
    ): Single<ApiResponseProduct<List<FilterCategoryResponse>>> {
        val filter: HashMap<String, Any?> = hashMapOf()
        // The where and inValues maps are filled after being nested. JSONObject(filter) is built
        // last, so it sees their final contents.
        val where: HashMap<String, Any?> = hashMapOf()
        val inValues: HashMap<String, Any?> = hashMapOf()
        // At most 100 categories come back per call, whatever the number of parent ids.
        filter["limit"] = 100
        filter[whereKey] = where
        where["parentId"] = inValues
        inValues["inq"] = listOfParentCategory
        filter["include"] = categoryFieldsWithId
        return publicRetrofit.create(V2Client::class.java)
            .getProductCategories(JSONObject(filter))
            .compose(singleUnwrapTransformer())
            .retryWhen(createRecaptchaRetryFunction())
    }

    /**
     * skip and limit page through the posts and are sent unchanged.
     */
    fun getQuestions(
        skip: Int,
        limit: Int,
        identifier: String?,
        categorySlug: String?
    ): Single<List<QuestionsResponse>> {
        // A non-blank identifier wins over categorySlug. If both are blank, the query filters only
        // on postType and statusId.
        var request: String? = null
        if (identifier.isNullOrBlank().not())
            request = identifier
        else if (categorySlug.isNullOrBlank().not())
            request = categorySlug
        val where: HashMap<String, Any?> = hashMapOf(
            "postType" to "question", "statusId" to 1
        )
        if (request.isNullOrEmpty().not()) {
            where["identifier"] = request
        }
        val params: HashMap<String, Any?> = hashMapOf(
            "limit" to limit,
            "skip" to skip
        ).apply {
            put(whereKey, where)
        }
        return retrofit.create(V2Client::class.java)
            .getPostsFeed(JSONObject(params))
            .compose(unwrapNestedTransformer())
            .retryWhen(createRecaptchaRetryFunction())
    }

    fun getUserSegments(identifier: String, vendorCode: String?): Single<ArrayList<UserSegmentModel>> {
        return retrofit.create(V2Client::class.java)
            .getUserSegments(identifier)
            .compose(singleUnwrapTransformer())
            .retryWhen(createRecaptchaRetryFunction())
    }

    fun getSkinPrefAnswer(identifier: String): Single<SkinPrefAnswerResponse> {
        return retrofit.create(V2Client::class.java)
            .getSkinPrefAnswers(identifier, "myprofile", "v2")
            .retryWhen(createRecaptchaRetryFunction())
            .compose(singleUnwrapTransformer())
    }
}
