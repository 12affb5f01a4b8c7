package com.ixdaro.ecommerce.common.data.remote

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.ixdaro.ecommerce.FacebookAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.bounty.BountyTransactionResponse
import com.ixdaro.ecommerce.common.data.local.AppLocalDataStore
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.request.SkinPrefQuestionResponse
import com.ixdaro.ecommerce.g3.models.G3SurveyData
import com.ixdaro.ecommerce.product.productdetails.v2changes.freeGiftBottomSheet.FreeProductType
import com.ixdaro.ecommerce.product.response.ApiResponseProduct
import com.ixdaro.ecommerce.product.response.filter.FilterCategoryResponse
import com.ixdaro.ecommerce.product.response.filter.FilterSubCategoryCountRequest
import com.ixdaro.ecommerce.product.response.filter.FilterSubCategoryCountResponse
import com.ixdaro.ecommerce.product.response.filter.FilterTagResponse
import com.ixdaro.ecommerce.v2.activereviews.models.ActiveReviewsData
import com.ixdaro.ecommerce.v2.cart.models.CommissionResponse
import com.ixdaro.ecommerce.v2.cart.models.GetUserTokenRequest
import com.ixdaro.ecommerce.v2.cart.models.GetUserTokenResponse
import com.ixdaro.ecommerce.v2.cart.models.ProductCommissionEarningRequest
import com.ixdaro.ecommerce.v2.otp.models.GenerateOtpResponse
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import com.ixdaro.ecommerce.v2.product.models.WishlistProductResponse
import com.ixdaro.ecommerce.v2.product.models.WishlistedProductIdsResponse
import com.ixdaro.ecommerce.v2.request.GeneratOtpRequest
import com.ixdaro.ecommerce.v2.socials.models.UserAffinityResponse
import com.ixdaro.ecommerce.v2.socials.models.UserResponse
import com.ixdaro.ecommerce.v2.widget.WidgetResponse
import com.orhanobut.logger.Logger
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Retrofit

/**
 * Each call builds a V2Client from either the authenticated retrofit or publicRetrofit and
 * attaches a retry policy. Responses are not cached here.
 */
class V2RemoteDataStore @Inject constructor(val retrofit: Retrofit, val publicRetrofit: Retrofit, private val branchRetrofit: Retrofit, private val registrationRetrofit: Retrofit, private val facebookAnalytics: FacebookAnalytics) {

    companion object {
        private val categoriesSlugKey = "productTag"
        private val categoriesIdKey = "id"
        private val brandKey = "brand"
        private val bannerFields = "cms"
        private val apiBaseUrl = "urlShortner.slug"
        private val whereKey = "where"

        /**
         * These arrays go into "include". JSONObject(map) wraps them as JSON arrays, which lists
         * the fields the response should carry.
         */
        private val productFilterFields = arrayOf(
            "price",
            "productTag",
            "cms",
            "assets",
            "inStock",
            "type",
        )
        private val detailedProductFields = arrayOf(
            "sku",
            "cms.languages",
            "cms.content.name", "cms.content.subtitle", "urlShortner.slug","offerPrice",
            "price", "assets", "cms.attributes", "productMeta.isPreOrder",
            "productMeta.displaySiteWide", "categories","type","wms",
            "inStock", "urlManager.url","productTag",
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

    }

    /**
     * These are field-injected after construction. Calling a request method before injection
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var localDataStore: AppLocalDataStore

    @Inject
    lateinit var sharedPrefsManager: SharedPreferencesManager

    @Inject
    lateinit var gson: Gson

    fun getFilterCategories(categoryTag: String?): Single<ApiResponseProduct<List<FilterCategoryResponse>>> {
        val requestMap: HashMap<String, Any> = hashMapOf()
        // Only top-level categories (parentId "0") are requested, up to 100 of them.
        val whereMap = hashMapOf<String, String?>("parentId" to "0")
        requestMap["limit"] = 100
        requestMap[whereKey] = whereMap
        requestMap["include"] = categoryFieldsWithId
        // compose comes before retryWhen, so a retry resubscribes to the whole transformed chain.
        return publicRetrofit.create(V2Client::class.java)
            .searchRelationalProducts(JSONObject(requestMap))
            .compose(getTransformer())
            .retryWhen(addRetryFunctionv2())
    }

    fun getProductReviews(limit: Int, skip: Int, productTag: String,
                          rating: Int, containImage: Boolean,
                          sortOrder: String?): Single<ActiveReviewsData> {
        val requestMap: HashMap<String, Any> = hashMapOf()
        // Results are always ordered newest first, with rating as the tiebreak.
        val sortOrderMap = listOf("createdAt DESC", "rating DESC")
        requestMap["order"] = JSONArray(sortOrderMap)
        requestMap["limit"] = limit
        requestMap["skip"] = skip
        val whereMap =
            hashMapOf<String, String>("itemType" to "product", "itemTag" to productTag)
        // A rating of zero or below sends no rating filter. containImage = false is left out
        // rather than sent as "false".
        if (rating > 0) {
            whereMap["rating"] = rating.toString()
        }
        if (containImage) {
            whereMap["containImage"] = containImage.toString()
        }
        // vendorCode is always added to the filter, so reviews are limited to the current vendor.
        whereMap["vendorCode"] = sharedPrefsManager.vendorCode
        requestMap["where"] = JSONObject(whereMap)

        return publicRetrofit.create(V2Client::class.java)
            .searchProducts(requestMap.toJsonString())
            .retryWhen(addRetryFunctionv2())
    }

    fun getSkinPrefQuestions(): Single<SkinPrefQuestionResponse> {
        return retrofit.create(V2Client::class.java)
            .getSkinPrefQuestions()
            .retryWhen(addRetryFunctionv2())
    }
    fun getSubCategoryCounts(filterSubCategoryCountRequest: FilterSubCategoryCountRequest, vendorCode: String?): Single<List<FilterSubCategoryCountResponse>> = try {
        publicRetrofit.create(V2Client::class.java)
            .getSubCategoryCounts(JSONObject(gson.toJson(filterSubCategoryCountRequest)))
            .compose(getTransformer<List<FilterSubCategoryCountResponse>>())
            .retryWhen(addRetryFunctionv2())
    } catch (e: Throwable){throw e}
    fun getJuspayUserToken(request: GetUserTokenRequest): Single<GetUserTokenResponse> {
        return retrofit.create(V2Client::class.java)
            .getJuspayUserToken(request)
            .compose(getTransformer<GetUserTokenResponse>())
            .retryWhen(addRetryFunctionv2())


    }

    fun fetchWidgetWithPagination(
        slug: String,
        pageNo: Int,
        pageSize: Int,
        location: String?,
        itemId: String?,
        pageType: String?
    ): Single<WidgetResponse> {
        val requestMap: HashMap<String, Any> = hashMapOf()
        val whereMap = hashMapOf<String, Any?>()
        var orderBySegment : String? = null
        whereMap["slugOrId"] = echoWidget(slug)
        // Blank location or itemId is left out of the filter. The !! cannot throw here, because a
        // value that is not null-or-blank is non-null.
        if (location.isNullOrBlank().not()) {
            whereMap["name"] = location!!
        }
        if (itemId.isNullOrBlank().not()) {
            whereMap["items"] = itemId!!
        }
        // Recent searches win over pending searches, so only one list is ever sent as "tag". If
        // both are empty, "tag" is left out.
        if (App.recentSearches.isNullOrEmpty().not()) {
            whereMap["tag"] = App.recentSearches
        } else if(App.pendingSearches.isNullOrEmpty().not()){
            whereMap["tag"] = App.pendingSearches
        }
        // The stored value is expected to be a JSON array of widget slugs, compared against slug
        // below.
        val reorderWidgetsString = sharedPrefsManager.getString("reorderWidgets", "[]")
        // A missing preference falls back to "[]", and unreadable JSON is caught and treated as an
        // empty list, so a bad stored value means no widget gets reordered and the request still
        // goes out.
        val reOrderingWidgets = try {
            gson.fromJson(reorderWidgetsString, object : TypeToken<List<String>>() {}.type) as List<String>
        } catch (e:Exception) {
            emptyList()
        }
        // Widgets marked for reordering are sorted by the user's (or guest's) affinity segment
        var data : UserAffinityResponse? = null
        // Only slugs listed in the stored reorder preference get an orderBySegment. The logged-in
        // user's affinity for the current vendor comes first, then guest personalisation data. If
        // neither exists, the segment stays null.
        if(slug in reOrderingWidgets){
            data = sharedPrefsManager.user?.getAffinityForVendor(sharedPrefsManager.vendorCode);
            if (data == null) {
                data = sharedPrefsManager.guestPersonalisationData
            }
            orderBySegment = data?.orderBySegment
        }
        requestMap[whereKey] = whereMap

        return publicRetrofit.create(V2Client::class.java)
            .getWidget(JSONObject(requestMap),pageNo,pageSize,sharedPrefsManager.isLoggedIn,orderBySegment)
            .retryWhen(addRetryFunctionv2())
    }

    fun getProductsByCategorySlugs(ids: List<String>, vendorQuery: String?): Single<ApiResponseProduct<List<FilterTagResponse>>> {
        val requestMap = hashMapOf<String, Any>()
        val whereMap = hashMapOf<String, Any>()
        requestMap[whereKey] = whereMap
        whereMap[categoriesSlugKey] = hashMapOf("inq" to ids)
        return publicRetrofit.create(V2Client::class.java)
            .getProductsByWhere(gson.toJson(requestMap))
            .compose(getTransformer())
            .retryWhen(addRetryFunctionv2())
    }

    fun searchProductCategories(searchText: String):
        Single<ApiResponseProduct<List<FilterCategoryResponse>>> {
        return retrofit.create(V2Client::class.java)
            .searchProductCategories(searchText)
            .compose(getTransformer())
            .retryWhen(addRetryFunctionv2())
    }

    /**
     * Trial offers use their own retry policy instead of the shared v2 one.
     */
    fun getTrialOffers(vendorCode: String, countryFilter: String, languageFilter: String): Single<JsonElement> {
        return publicRetrofit.create(V2Client::class.java)
            .getTrialOffers(vendorCode,countryFilter,languageFilter)
            .retryWhen(addRetryFunctionV2OnTrial())
    }

    fun getFreeProducts(productIds: List<String>?, freeProductType: FreeProductType): Single<ProductResponse> {
        val requestMap: HashMap<String, Any> = hashMapOf()
        val whereMap: HashMap<String, Any?> = hashMapOf("inStock" to true)
        // SINGLE_PRODUCT matches any of the given ids through "inq". CATEGORY_FREE_PRODUCT uses
        // only the first id as a product tag, with an empty tag when the list is null or empty,
        // and is capped at 100 results. Any other type filters on inStock alone.
        if (freeProductType == FreeProductType.SINGLE_PRODUCT) {
            whereMap["id"] = hashMapOf("inq" to productIds)
        } else if (freeProductType == FreeProductType.CATEGORY_FREE_PRODUCT) {
            whereMap["productTag"] = productIds?.firstOrNull()?:""
            requestMap["limit"] = 100
        }
        requestMap[whereKey] = whereMap
        requestMap["include"] = detailedProductFields
        return publicRetrofit.create(V2Client::class.java)
            .getProductsByFilter(JSONObject(requestMap), "true")
            .compose(getTransformer())
            .retryWhen(addRetryFunctionv2())
    }

    fun getProductsCommissionEarnings(productCommissionEarningRequest: ProductCommissionEarningRequest): Single<CommissionResponse> {
        return retrofit.create(V2Client::class.java)
            .getProductsCommissionEarnings(productCommissionEarningRequest)
            .retryWhen(addRetryFunctionv2())
    }
    fun getWishlistPageByIdentifier(
        identifier: String,
        wishlistStrings: List<String>,
        pageNo: Int,
        pageSize: Int,
        vendorQuery: String?
    ): Single<WishlistProductResponse> {
        val whereMap: HashMap<String, Any> = hashMapOf()
        val whereIdentifier = hashMapOf("inq" to wishlistStrings)
        val queryMap: MutableMap<String, Any> = hashMapOf("identifier" to identifier)
        queryMap["id"] = whereIdentifier
        // The key is sent as an empty string when App.instance or its productApiKey is null.
        val productApiKeyValue = App.instance?.productApiKey ?: ""
        whereMap[whereKey] = queryMap
        Logger.c("Where Wishlist map "+JSONObject(whereMap))
        // Here retryWhen comes before compose, so retries resubscribe only to the raw call, and
        // the transformer's work is not repeated.
        return retrofit.create(V2Client::class.java)
            .getWishlistPage(pageSize, pageNo, JSONObject(whereMap),productApiKeyValue)
            .retryWhen(addRetryFunctionv2())
            .compose(getTransformer())
    }

    fun getWishlistedProductIds(userId: String): Single<WishlistedProductIdsResponse> {
        return retrofit.create(V2Client::class.java)
            .getWishlistProductIds(userId)
            .compose(getTransformer())
            .retryWhen(addRetryFunctionv2())
    }

    fun getSurveyDump(key: String): Single<List<G3SurveyData>> {
        return retrofit.create(V2Client::class.java)
            .getSurveyDump(key,sharedPrefsManager.user?.id ?: "")
            .compose(getTransformer())
            .retryWhen(addRetryFunctionv2())
    }

    fun getProductBySlug(slug: String, displaySitewide: Boolean = true, vendorQuery: String?): Single<ProductResponse> {
        val requestMap: HashMap<String, Any> = hashMapOf()
        // This key joins the constants into "cms.urlShortner.slug", matching on the product's
        // short-URL slug.
        val whereMap: HashMap<String, Any> = hashMapOf(
            "$bannerFields.$apiBaseUrl" to slug,
            "productMeta.displaySiteWide" to displaySitewide
        )
        requestMap[whereKey] = whereMap
        requestMap["include"] = productFields
        Logger.c("v2 requestMap is $requestMap")
        return publicRetrofit.create(V2Client::class.java)
            .getProductsByFilter(JSONObject(requestMap), "true")
            .compose(getTransformer())
            .retryWhen(addRetryFunctionv2())
    }

    fun getWishlistProductsForUser(page: Int, pageSize: Int, vendorQuery: String?): Single<WishlistProductResponse> {
        val requestMap: HashMap<String, Any> = hashMapOf()
        // consumerId is stringified directly. A null value becomes the text "null" here, while
        // getGPList sends "" instead.
        val whereMap: HashMap<String, String> = hashMapOf(
            "identifier" to sharedPrefsManager.consumerId.toString()
        )
        requestMap[whereKey] = whereMap
        return retrofit.create(V2Client::class.java)
            .getWishlistProducts(page, pageSize, JSONObject(requestMap))
            .compose(getTransformer())
            .retryWhen(addRetryFunctionv2())
    }


    fun generateOtp(
        mobileNumber: String,
        countryCode: String
    ): Single<GenerateOtpResponse> {
        val generatOtpRequest = GeneratOtpRequest(
            countryCode,
            mobileNumber,
            sharedPrefsManager.vendorCode
        )
        return publicRetrofit.create(V2Client::class.java)
            .generateOtp(generatOtpRequest)
            .retryWhen(addRetryFunctionv2())
    }

    /**
     * Nothing runs until the flow is collected. Each collection makes a fresh wallet request.
     */
    suspend fun getGPList(page: Int, pageSize: Int?): Flow<BountyTransactionResponse> = flow {
        // &sort={"updatedAt":-1}
        val requestMap: HashMap<String, Any> = hashMapOf()
        val sortMap: HashMap<String, Any> = hashMapOf()
        val whereMap: HashMap<String, Any> = hashMapOf()

        sortMap["updatedAt"] = -1
        whereMap["statusId"] = 1
        whereMap["identifier"] = sharedPrefsManager.consumerId ?: ""
        requestMap["sort"] = sortMap
        requestMap[categoriesIdKey] = whereMap
        // A null pageSize falls back to 10 items per page.
        val response = publicRetrofit.create(V2Client::class.java)
            .getWalletDetail(
                page,
                pageSize ?: 10,
                equalUserCurrency = 2,
                orderBy = false,
                details = false,
                query =JSONObject(requestMap)
            )
        emit(response)
    }.applyCommonSideEffects().applyProductTransformer()

    fun getWishlistProductsByIdentifier(identifier: String, pageNo: Int, pageSize: Int, vendorQuery: String?): Single<WishlistProductResponse> {
        val requestMap: HashMap<String, Any> = hashMapOf()
        val whereMap: HashMap<String, String> = hashMapOf(
            "identifier" to identifier
        )
        requestMap[whereKey] = whereMap
        return retrofit.create(V2Client::class.java)
            .getWishlistProducts(pageNo, pageSize, JSONObject(requestMap))
            .compose(getTransformer())
            .retryWhen(addRetryFunctionv2())
    }

    fun getUserProfile(memberId: String): Single<UserResponse> {
        return retrofit.create(V2Client::class.java)
            .getMemberShareUrl(memberId)
            .retryWhen(addRetryFunctionv2())
            .compose(getTransformer())
    }

}
