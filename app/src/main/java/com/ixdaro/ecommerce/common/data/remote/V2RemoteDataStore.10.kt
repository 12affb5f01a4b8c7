package com.ixdaro.ecommerce.common.data.remote

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.ixdaro.ecommerce.FacebookAnalytics
import com.ixdaro.ecommerce.common.data.local.AppLocalDataStore
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.periodtracker.QuestionnaireResponse
import com.ixdaro.ecommerce.common.request.InsertOrUpdateSkinPrefRequestBody
import com.ixdaro.ecommerce.common.response.BaseResponse
import com.ixdaro.ecommerce.common.response.product.ProductReviewsResponse
import com.ixdaro.ecommerce.v2.KnowledgeBaseDataModel
import com.ixdaro.ecommerce.v2.activereviews.models.AverageRatingResponseData
import com.ixdaro.ecommerce.v2.activereviews.models.ProductQuestionsRequestModel
import com.ixdaro.ecommerce.v2.activereviews.models.ProductQuestionsResponseModel
import com.ixdaro.ecommerce.v2.activereviews.models.QuestionsPDPModel
import com.ixdaro.ecommerce.v2.activereviews.models.SubRatingResponse
import com.ixdaro.ecommerce.v2.article.ArticleCategoryListResponse
import com.ixdaro.ecommerce.v2.article.ArticleResponse
import com.ixdaro.ecommerce.v2.cart.models.BankOfferResponse
import com.ixdaro.ecommerce.v2.cart.models.GetBankOffersRequest
import com.ixdaro.ecommerce.v2.cart.models.JusPayCardOffersRequest
import com.ixdaro.ecommerce.v2.cart.models.JusPayCardOffersResponse
import com.ixdaro.ecommerce.v2.cart.models.SavedCardsResponse
import com.ixdaro.ecommerce.v2.community.models.InfluencersListItem
import com.ixdaro.ecommerce.v2.product.models.HasShadesRequest
import com.ixdaro.ecommerce.v2.product.models.HasShadesResponse
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import com.ixdaro.ecommerce.v2.product.models.WarehouseResponse
import com.ixdaro.ecommerce.v2.product.models.searchsuggestions.SearchSuggestionsResponse
import com.orhanobut.logger.Logger
import io.reactivex.Single
import java.util.Arrays
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Retrofit

/**
 * Remote calls for the v2 API. The injected fields are lateinit, so any method run before
 * injection throws.
 */
class V2RemoteDataStore {
    @Inject
    lateinit var localDataStore: AppLocalDataStore

    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager

    @Inject
    lateinit var gson: Gson

    /**
     * Each client is built on first use and then reused for the life of this instance.
     */
    private val retrofit: Retrofit by lazy {
        getRetrofit()
    }

    private val publicRetrofit: Retrofit by lazy {
        // Receives this store, so the injected fields must be set before the first call that
        // touches it.
        getPublicRetrofit(this)
    }

    private val branchRetrofit: Retrofit by lazy {
        getBranchPublicRetrofit(this)
    }

    private val registrationRetrofit: Retrofit by lazy {
        getRegistrationRetrofit()
    }

    private val juspayRetrofit: Retrofit by lazy {
        getJusPayRetrofit()
    }

    private val facebookAnalytics: FacebookAnalytics by lazy {
        FacebookAnalytics(localDataStore)
    }

    internal fun getWarehouse(sku: String, sessionId: String?): Single<WarehouseResponse> {
        return retrofit
            .create(V2Client::class.java)
            .run {
                getWarehouseStock(
                    sku
                )
            }
            .compose(singleUnwrapTransformer())
            .retryWhen(createRecaptchaRetryFunction())
    }

    internal fun getProduct(request: JSONObject, sessionId: String?): Single<ProductResponse> {
        return retrofit
            .create(V2Client::class.java)
            .run {
                getProduct(
                    request
                )
            }
            .compose(singleUnwrapTransformer())
            .retryWhen(createRecaptchaRetryFunction())
    }

    internal fun getSubRatings(productId: String, sessionId: String?): Single<List<SubRatingResponse>> {
        return publicRetrofit
            .create(V2Client::class.java)
            .run {
                getSubRatings(
                    productId
                )
            }
            .compose(singleUnwrapTransformer())
            .retryWhen(createRecaptchaRetryFunction())
    }

    internal fun getBankOffers(request: GetBankOffersRequest): Single<BankOfferResponse> {
        return retrofit
            .create(V2Client::class.java)
            .getBankOffers(request)
            .compose(singleUnwrapTransformer())
            .retryWhen(createRecaptchaRetryFunction())
    }

    internal fun getJusPayCardOffers(
        token: String,
        jusPayCardOffersRequest: JusPayCardOffersRequest
    ): Single<JusPayCardOffersResponse> {
        // Returns the client's response as is, with no unwrap and no recaptcha retry, unlike the
        // other calls here.
        return juspayRetrofit
            .create(V2Client::class.java)
            .run {
                getJusPayCardOffers(
                    token,
                    jusPayCardOffersRequest = jusPayCardOffersRequest
                )
            }
    }

    internal fun getSavedCards(
        enabled: Boolean
    ): Single<SavedCardsResponse> {
        return retrofit
            .create(V2Client::class.java)
            .getSavedCards(enabled)
            .compose(unwrapNestedTransformer())
            .retryWhen(createRecaptchaRetryFunction())
    }

    internal fun getAverageRating(productIds : ArrayList<String>, sessionId: String?): Single<AverageRatingResponseData>{
        // Starts with a blank so the trimmed result has no leading comma gap. For ["a", "b"] this
        // builds " a,b,", the trailing comma is cut to " a,b" and the trim gives "a,b". An empty
        // list leaves " ", which becomes "".
        var productId = " "
        productIds.forEach {
            productId += "$it,"
        }
        // Drops the trailing comma, then the surrounding blanks
        return publicRetrofit
            .create(V2Client::class.java)
            .getAverageRating(productId.substring(0, productId.length - 1).trim { it <= ' ' })
            .retryWhen(createRecaptchaRetryFunction())
    }

    internal fun getSearchSuggestions(
        query: String,
        limit: Int
    ): Single<SearchSuggestionsResponse> {
        val queryMap = HashMap<String, Any>()
        queryMap["limit"] = limit
        // Always asks for the first page; only the count is variable.
        queryMap["skip"] = 0
        return publicRetrofit
            .create(V2Client::class.java)
            .run {
                getSearchSuggestion(
                    query,
                    JSONObject(queryMap)
                )
            }
            .compose(singleUnwrapTransformer())
            .retryWhen(createRecaptchaRetryFunction())
    }

    internal fun getProductQuestions(
        limit: Int,
        skip: Int,
        productTag: String,
        extId: String?
    ): Single<QuestionsPDPModel> {
        val queryMap = HashMap<String, Any>()
        // Newest questions first, with rating breaking ties between equal timestamps.
        val order: List<String> = Arrays.asList("createdAt DESC","rating DESC")
        queryMap["order"] = JSONArray(order)
        queryMap["limit"] = limit
        queryMap["skip"] = skip
        val innerWhereMap = HashMap<String, Any>()
        innerWhereMap["productTag"] = productTag
        innerWhereMap["postType"] = "productQuestion"
        // Limits questions to the vendor stored in preferences, so the result depends on the
        // current vendorCode.
        innerWhereMap["vendorCode"] = sharedPreferencesManager.vendorCode
        queryMap["where"] = JSONObject(innerWhereMap)
        return publicRetrofit
            .create(V2Client::class.java)
            .run {
                // The whole filter, including the nested where object, goes to the client as one
                // serialized string.
                getProductQuestions(
                    queryMap.toJsonString()
                )
            }
            .retryWhen(createRecaptchaRetryFunction())
    }

    internal fun getArticleList(
        url : String
    ): Flow<List<ArticleResponse>> {
        return flow {
            emit(
                getRetrofit()
                    .create(V2Client::class.java)
                    .getArticles(url)
            )
        }.applyCommonSideEffects()
    }

    internal fun getArticleCategories(
        url : String
    ): Flow<List<ArticleCategoryListResponse>> {
        return flow {
            emit(
                getRetrofit()
                    .create(V2Client::class.java)
                    .getArticleCategoryList(url)
            )
        }.applyCommonSideEffects()
    }

    internal fun getPollResult(
        pollId: String
    ): Single<JsonElement> {
        val map = HashMap<Any, Any>()
       map["pollId"] = pollId
        return retrofit
            .create(V2Client::class.java)
            .getPollViewCount(map)
            .retryWhen(createRecaptchaRetryFunction())
    }

    internal fun getInfluencersList(
        limit: Int,
        skip: Int,
        search: String?,
        order: String?
    ): Single<List<InfluencersListItem>> {
        val queryMap = HashMap<Any , Any>()
        val whereMap = HashMap<Any , String>()
        queryMap["limit"] = limit
        queryMap["skip"] = skip
        if (search != null) {
            whereMap["search"] = search
        }
        if (order != null) {
            queryMap["order"] = arrayOf(order)
        }
        // The where clause is sent only for a non-empty search. An empty string still lands in
        // whereMap, but the map is never attached.
        if (!(search.isNullOrEmpty())) {
            queryMap["${getWhereKey()}"] = whereMap
        }
        // Retry sits before both unwraps, so it sees only the raw call's errors. The unwrap is
        // applied twice, and failures raised while unwrapping are not retried.
        return retrofit
            .create(V2Client::class.java)
            .run {
                getInfluencersListing(
                    JSONObject(queryMap)
                )
            }
            .retryWhen(createRecaptchaRetryFunction())
            .compose(singleUnwrapTransformer())
            .compose(singleUnwrapTransformer())
    }

    internal suspend fun getProductsByIds(
        ids: List<String>,
        detailedIDs: List<String>,
        skip: Int,
        limit: Int
    ) : Flow<ProductResponse> {
        return flow {
                    val queryMap = HashMap<String, Any>()
                    queryMap["id"] = mapOf(Pair("inq", ids))

                    // The detailed-field filter is added only when detailedIDs has entries. Ids
                    // always filter with "inq", even when the list is empty.
                    if (!detailedIDs.isNullOrEmpty()) {
                        queryMap[getDetailedProductFields()] =
                            mapOf(Pair("inq", detailedIDs))
                    }

                    val requestMap = HashMap<String, Any>()

                    requestMap[getWhereKey()] = queryMap
                    requestMap["include"] = getBannerFields()
                    requestMap["limit"] = limit
                    requestMap["skip"] = skip
                    // Logs the full request map, including all requested ids.
                    Logger.c("v2 requestMap is $requestMap")
                    emit(
                        publicRetrofit
                            .create(V2Client::class.java)
                            .getProducts(
                                JSONObject(requestMap),"false", "true")
                    )
            }.applyCommonSideEffects().applyProductTransformer()
    }

    internal fun postProductQuestion(productQuestionsRequestModel : ProductQuestionsRequestModel): Single<ProductQuestionsResponseModel> {
        return retrofit
            .create(V2Client::class.java)
            .run {
                postProductQuestion(
                    productQuestionsRequestModel
                )
            }
            .retryWhen(createRecaptchaRetryFunction())
    }

    internal fun postProductReviews(productReviewsResponse: ProductReviewsResponse): Single<BaseResponse> {
        return retrofit
            .create(V2Client::class.java)
            .run {
                postProductReview(
                    productReviewsResponse
                )
            }
            .retryWhen(createRecaptchaRetryFunction())
    }

    internal fun checkHasShades(
        identifier: String,
        skusForShades: List<String>
    ): Single<HasShadesResponse> {
        return retrofit.create(V2Client::class.java)
            .run {
                checkProductShades(
                    HasShadesRequest(
                        productId = identifier,
                        recommendedProducts = skusForShades
                    )
                )
            }
            .retryWhen(createRecaptchaRetryFunction())
    }

    internal fun updateSkinPref(
        answerId: String,
        requestBody: InsertOrUpdateSkinPrefRequestBody
    ): Single<List<QuestionnaireResponse>> {
        return retrofit
            .create(V2Client::class.java)
            .run {
                updateQuestionnaireAnswer(
                    prefId = answerId,
                    insertOrUpdateSkinPrefRequestBody = requestBody
                )
            }.retryWhen(createRecaptchaRetryFunction())
            .compose(tripleUnwrapTransformer())
    }

    internal fun getKnowledgeBase(key: String): Single<KnowledgeBaseDataModel> {
        return retrofit
            .create(V2Client::class.java)
            .run {
                getKnowledgeBaseCategory(
                    key
                )
            }
            .compose(singleUnwrapTransformer())
            .retryWhen(createRecaptchaRetryFunction())
    }

}
