package com.ixdaro.ecommerce.common.data.remote

import com.google.gson.Gson
import com.ixdaro.ecommerce.FacebookAnalytics
import com.ixdaro.ecommerce.common.bounty.BountyDetailResponse
import com.ixdaro.ecommerce.common.data.local.AppLocalDataStore
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.firebase.Firebase
import com.ixdaro.ecommerce.common.periodtracker.QuestionnaireResponse
import com.ixdaro.ecommerce.common.request.InsertOrUpdateSkinPrefRequestBody
import com.ixdaro.ecommerce.common.request.contacts.RequestContactsSync
import com.ixdaro.ecommerce.common.response.contacts.SyncContactResponse
import com.ixdaro.ecommerce.product.response.ApiResponseProduct
import com.ixdaro.ecommerce.v2.KnowledgeBaseQuestionBaseModel
import com.ixdaro.ecommerce.v2.bitesizedcontent.models.BiteSizedContentTagListRequest
import com.ixdaro.ecommerce.v2.bitesizedcontent.models.BiteSizedContentTagResponse
import com.ixdaro.ecommerce.v2.gamification.models.UserGamificationData
import com.ixdaro.ecommerce.v2.product.models.GoodPointsDataResponse
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import com.ixdaro.ecommerce.v2.request.RegisterUserRequest
import com.ixdaro.ecommerce.v2.request.WhereLookbookRequest
import io.reactivex.SingleTransformer
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject
import retrofit2.Retrofit

// This file shows the last part of the V2RemoteDataStore class. It holds the remote calls for
// contacts, bite-sized content, articles, bounties, gamification and rewards, the generic
// unwrapping transformers, and a companion with the field-name lookups.
//
// Members of other parts used here:
// fun getRetrofitInstance(): Retrofit
// fun getSharedPrefsManager(): SharedPreferencesManager
// private fun createRecaptchaRetryFunction(): Function<Flowable<out Throwable>, Flowable<*>>
// private fun <T> Flow<T>.applyCommonSideEffects(): Flow<T>
// private fun <T> Flow<ApiResponseProduct<T>>.applyProductTransformer(): Flow<T>
// private fun <T> unwrapApiResponseProduct(single: Single<ApiResponseProduct<ApiResponseProduct<T>>>): SingleSource<T>
// private fun <T> unwrapProductSingle(single: Single<ApiResponseProduct<T>>): SingleSource<T>
// private fun <T> unwrapNestedProductSingle(single: Single<ApiResponseProduct<ApiResponseProduct<ApiResponseProduct<T>>>>): SingleSource<T>
// private fun saveVerifiedUser(store: V2RemoteDataStore, response: VerifyOtpResponse)
class V2RemoteDataStore(
    private val retrofit: Retrofit,
    private val publicRetrofit: Retrofit,
    private val otherRetrofit: Retrofit,
    private val registrationRetrofit: Retrofit,
    private val firebase: Firebase,
    private val facebookAnalytics: FacebookAnalytics
) {
    /**
     * Reading any of these injected fields before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var appLocalDataStore: AppLocalDataStore

    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager

    @Inject
    lateinit var gson: Gson

    /**
     * These three transformers differ only in nesting depth: one, two or three ApiResponseProduct
     * layers removed before T reaches the subscriber.
     */
    private fun <T> unwrapNestedTransformer(): SingleTransformer<ApiResponseProduct<ApiResponseProduct<T>>, T> {
        return SingleTransformer { source -> unwrapApiResponseProduct(source) }
    }


    private fun <T> singleUnwrapTransformer(): SingleTransformer<ApiResponseProduct<T>, T> {
        return SingleTransformer { source -> unwrapProductSingle(source) }
    }

    private fun <T> tripleUnwrapTransformer(): SingleTransformer<ApiResponseProduct<ApiResponseProduct<ApiResponseProduct<T>>>, T> {
        return SingleTransformer { source -> unwrapNestedProductSingle(source) }
    }

    fun echoWidget(widget: String): String = widget

    /**
     * The result is passed to saveVerifiedUser only on success, after any recaptcha retries, so a
     * failed attempt saves nothing.
     */
    fun registerUser(registerUserRequest: RegisterUserRequest) =
        registrationRetrofit.create(V2Client::class.java)
            .registerUser(registerUserRequest)
            .retryWhen(createRecaptchaRetryFunction())
            .doOnSuccess { response ->
                saveVerifiedUser(this, response)
            }

    /**
     * Cold flow: the request runs again on every collection, then passes through the shared side
     * effects and is unwrapped from its ApiResponseProduct wrapper.
     */
    suspend fun getRedeemedRewards(identifier: String): Flow<GoodPointsDataResponse> {
        return flow {
            emit(getRetrofitInstance().create(V2Client::class.java).getUnlockRewards(identifier, true))
        }.applyCommonSideEffects()
            .applyProductTransformer()
    }

    /**
     * Unwrapping is composed before retryWhen here, so errors raised while unwrapping also reach
     * the recaptcha retry function, and each retry repeats the request.
     */
    fun getWhereLookbookProducts(): Single<ProductResponse> {
        // The filter excludes entries whose parentId equals "0".
        return publicRetrofit.create(V2Client::class.java)
            .searchLookbookCategory(
                WhereLookbookRequest(
                    where = WhereLookbookRequest.Where(
                        parentId = WhereLookbookRequest.Where.ParentIdNeq("0")
                    )
                )
            )
            .compose(singleUnwrapTransformer())
            .retryWhen(createRecaptchaRetryFunction())
    }

    /**
     * With no consumer id stored, the request is still made with an empty string. The flow is
     * cold, so each collection makes a new request.
     */
    suspend fun getBountyDetails(): Flow<BountyDetailResponse> {
        return flow {
            emit(
                getRetrofitInstance().create(V2Client::class.java)
                    .getBountyDetail(getSharedPrefsManager().getConsumerId() ?: "")
            )
        }.applyCommonSideEffects()
            .applyProductTransformer()
    }

    /**
     * With no stored user, "identifier" is sent as an empty string rather than being left out.
     * Unwrap errors also go through retryWhen.
     */
    fun addGamificationReward(key: String, reward: String): Single<UserGamificationData> {
        val map = HashMap<String, String>()
        map["identifier"] = getSharedPrefsManager().getUser()?.id ?: ""
        map["key"] = key
        map["reward"] = reward
        map["vendorCode"] = getSharedPrefsManager().getVendorCode()
        map["country"] = getSharedPrefsManager().getCountryCode()
        map["language"] = getSharedPrefsManager().getCountryLang()

        return retrofit.create(V2Client::class.java)
            .claimReward(map)
            .compose(singleUnwrapTransformer())
            .retryWhen(createRecaptchaRetryFunction())
    }

    /**
     * retryWhen comes before unwrapping, so only errors from the raw call are retried; unwrapping
     * errors go straight to the subscriber.
     */
    fun getCouponList(identifier: String, fromGamification: Boolean) =
        retrofit.create(V2Client::class.java)
            .getRecommendedCoupons(identifier, fromGamification)
            .retryWhen(createRecaptchaRetryFunction())
            .compose(singleUnwrapTransformer())

    /**
     * Only the response's data is emitted, with no product unwrapping, unlike the other flow calls
     * here.
     */
    fun getLifestageArticleList(url: String) = flow {
        emit(
            getRetrofitInstance().create(V2Client::class.java)
                .getArticleHeaders(url).data
        )
    }.applyCommonSideEffects()


    fun getBiteSizedContentTagList(
        biteSizedContentTagListRequest: BiteSizedContentTagListRequest
    ) = retrofit.create(V2Client::class.java)
        .searchBiteSizedContent(biteSizedContentTagListRequest)
        .retryWhen(createRecaptchaRetryFunction())
        .compose(singleUnwrapTransformer())


    /**
     * The response is returned as received, with no unwrapping transformer.
     */
    fun syncContacts(requestContactsSync: RequestContactsSync): Single<SyncContactResponse> {
        return retrofit.create(V2Client::class.java)
            .syncContacts(requestContactsSync)
            .retryWhen(createRecaptchaRetryFunction())
    }

    /**
     * The filter is sent as a literal JSON string. "\$" keeps Kotlin from reading "$in" as a
     * string template, and the query keeps only entries whose statusId is in [1]. Unwrap errors
     * also go through retryWhen.
     */
    fun getKnowledgeBaseQuestions(catId: String): Single<KnowledgeBaseQuestionBaseModel> {
        return retrofit.create(V2Client::class.java)
            .getKnowledgeBaseQuestions(
                catId,
                "{\"where\":{\"statusId\":{\"\$in\":[1]}}}"
            )
            .compose(singleUnwrapTransformer())
            .retryWhen(createRecaptchaRetryFunction())
    }

    /**
     * A missing or non-numeric "bite_tabs_limit" falls back to 50: the default "" and a value like
     * "abc" both give null from toIntOrNull. Retries happen before unwrapping, as in
     * getCouponList.
     */
    fun getBiteSizedTabs(): Single<BiteSizedContentTagResponse> {
        return retrofit.create(V2Client::class.java)
            .getBiteSizedContentTags(
                getSharedPrefsManager().getStringOrDefault(
                    "bite_tabs_limit",
                    ""
                ).toIntOrNull() ?: 50, 0
            )
            .retryWhen(createRecaptchaRetryFunction())
            .compose(singleUnwrapTransformer())
    }

    /**
     * The answer is nested three wrappers deep, so the triple transformer strips every
     * ApiResponseProduct layer down to the list.
     */
    fun updateSkinPreferences(requestBody: InsertOrUpdateSkinPrefRequestBody): Single<List<QuestionnaireResponse>> {
        return retrofit.create(V2Client::class.java)
            .postQuestionnaireAnswer(requestBody)
            .retryWhen(createRecaptchaRetryFunction())
            .compose(tripleUnwrapTransformer())
    }

    companion object {
        private val productFilterFields = arrayOf(
            "price",
            "productTag",
            "cms",
            "assets",
            "inStock",
            "type"
        )
        /**
         * Returns the shared array itself, not a copy, so a caller's write is seen by every later
         * caller. The same holds for the other array getters below.
         */
        fun getProductFilterFields(): Array<String> {
            return productFilterFields
        }

        private val categoryFields = arrayOf("cms", "meta", "urlManager", "parentId")

        private val categoryFields2 = arrayOf(
            "categoryId",
            "cms.languages",
            "cms.content",
            "assets.url",
            "assets.imageUrl",
            "assets.type",
            "urlShortner.slug"
        )
        fun getCategoryFields2(): Array<String> {
            return categoryFields2
        }

        private val productFields = arrayOf(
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

        private val bundleFields = arrayOf(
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
        fun getBundleFields(): Array<String> {
            return bundleFields
        }

        private val categoryFieldsWithId = arrayOf("cms", "urlManager", "id", "parentId")
        fun getCategoryFieldsWithId(): Array<String> {
            return categoryFieldsWithId
        }


        private val apiVersion = "2"
        fun getApiVersion(): String {
            return apiVersion
        }

        private val whereKey = "where"
        fun getWhereKey(): String {
            return whereKey
        }

        private val eventKey = "key"
        fun getEventKey(): String {
            return eventKey
        }

        private val categoriesSlugKey = "urlShortner.slug"
        fun getCategoriesSlugKey(): String {
            return categoriesSlugKey
        }
        private val categoriesIdKey = "categoryId"
        fun getCategoriesIdKey(): String {
            return categoriesIdKey
        }
    }
}
