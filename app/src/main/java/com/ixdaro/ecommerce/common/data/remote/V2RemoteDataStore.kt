/*
 * Turns app-level requests into v2 backend calls. Each method builds a filter map or request
 * object, creates a V2Client from one of five injected Retrofit instances, and returns an RxJava
 * Single or a cold Kotlin Flow whose request runs on Dispatchers.IO. Most Singles attach one of
 * four retryWhen policies: addRetryFunctionv2, createRecaptchaRetryFunction,
 * createCouponErrorHandler or the trial-offer policy. Many also strip ApiResponseProduct wrappers
 * with the unwrap transformers, and the Flows share applyCommonSideEffects and
 * applyProductTransformer. Cart, address and login calls write their answers to the local stores
 * and preferences in doOnSuccess or doAfterSuccess. The stores are field-injected in init and
 * injected again whenever a 498 session error rebuilds the app component, while the Retrofit
 * instances stay the ones passed to the constructor.
 */
package com.ixdaro.ecommerce.common.data.remote

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.FacebookAnalytics
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.analytics.WebEngageAnalytics
import com.ixdaro.ecommerce.common.analytics.clevertap.ClevertapAnalytics
import com.ixdaro.ecommerce.common.analytics.clevertap.PrepareAnalyticsMap
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.bounty.BountyContactsSync
import com.ixdaro.ecommerce.common.bounty.BountyDetailResponse
import com.ixdaro.ecommerce.common.bounty.BountyGiftResponse
import com.ixdaro.ecommerce.common.bounty.BountyNonRegisteredResponse
import com.ixdaro.ecommerce.common.bounty.BountyRewardResponse
import com.ixdaro.ecommerce.common.bounty.BountyTransactionResponse
import com.ixdaro.ecommerce.common.bounty.BuzzContactListRequest
import com.ixdaro.ecommerce.common.bounty.BuzzContactRequest
import com.ixdaro.ecommerce.common.bounty.BuzzedContactResponse
import com.ixdaro.ecommerce.common.constants.Constants
import com.ixdaro.ecommerce.common.data.local.AppLocalDataStore
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.firebase.Firebase
import com.ixdaro.ecommerce.common.payment.paymentmethod.giftcard.GiftCardData
import com.ixdaro.ecommerce.common.periodtracker.QuestionnaireAnswerResponse
import com.ixdaro.ecommerce.common.periodtracker.QuestionnaireResponse
import com.ixdaro.ecommerce.common.request.CheckGlammPointsRequest
import com.ixdaro.ecommerce.common.request.InsertOrUpdateSkinPrefRequestBody
import com.ixdaro.ecommerce.common.request.RequestSocialShareGlammPoints
import com.ixdaro.ecommerce.common.request.RequestVerifySignature
import com.ixdaro.ecommerce.common.request.SimplEligibilityRequest
import com.ixdaro.ecommerce.common.request.SkinPrefAnswerResponse
import com.ixdaro.ecommerce.common.request.SkinPrefQuestionResponse
import com.ixdaro.ecommerce.common.request.contacts.RequestContactsSync
import com.ixdaro.ecommerce.common.response.BaseResponse
import com.ixdaro.ecommerce.common.response.CheckGlammPointsResponse
import com.ixdaro.ecommerce.common.response.ResponseAddress
import com.ixdaro.ecommerce.common.response.ResponseVerifyUser
import com.ixdaro.ecommerce.common.response.address.CityResponse
import com.ixdaro.ecommerce.common.response.contacts.SyncContactResponse
import com.ixdaro.ecommerce.common.response.product.ProductReviewsResponse
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.common.utility.RecaptchaException
import com.ixdaro.ecommerce.common.utility.isCurrencyAvailable
import com.ixdaro.ecommerce.country.model.CountryAndLanguageResponseItem
import com.ixdaro.ecommerce.g3.models.G3SurveyData
import com.ixdaro.ecommerce.product.productdetails.models.PDPSwipeProductModel
import com.ixdaro.ecommerce.product.productdetails.shadeselection.modelClasses.ShadeFamilyData
import com.ixdaro.ecommerce.product.productdetails.v2changes.freeGiftBottomSheet.FreeProductType
import com.ixdaro.ecommerce.product.response.ApiResponseProduct
import com.ixdaro.ecommerce.product.response.filter.FilterCategoryResponse
import com.ixdaro.ecommerce.product.response.filter.FilterSubCategoryCountRequest
import com.ixdaro.ecommerce.product.response.filter.FilterSubCategoryCountResponse
import com.ixdaro.ecommerce.product.response.filter.FilterTagResponse
import com.ixdaro.ecommerce.product.response.filter.PriceFilterRequest
import com.ixdaro.ecommerce.social.communityxo.PollAction
import com.ixdaro.ecommerce.v2.GenericResponse
import com.ixdaro.ecommerce.v2.KnowledgeBaseDataModel
import com.ixdaro.ecommerce.v2.KnowledgeBaseQuestionBaseModel
import com.ixdaro.ecommerce.v2.UserSegmentModel
import com.ixdaro.ecommerce.v2.activereviews.models.ActiveReviewsData
import com.ixdaro.ecommerce.v2.activereviews.models.AverageRatingResponseData
import com.ixdaro.ecommerce.v2.activereviews.models.ProductQuestionsRequestModel
import com.ixdaro.ecommerce.v2.activereviews.models.ProductQuestionsResponseModel
import com.ixdaro.ecommerce.v2.activereviews.models.QuestionsPDPModel
import com.ixdaro.ecommerce.v2.activereviews.models.SubRatingResponse
import com.ixdaro.ecommerce.v2.article.ArticleCategoryListResponse
import com.ixdaro.ecommerce.v2.article.ArticleResponse
import com.ixdaro.ecommerce.v2.bitesizedcontent.models.SingleBiteSizedContentTagListResponse
import com.ixdaro.ecommerce.v2.bitesizedcontent.models.BiteSizedContentTagListRequest
import com.ixdaro.ecommerce.v2.bitesizedcontent.models.BiteSizedContentTagResponse
import com.ixdaro.ecommerce.v2.cart.models.BankOfferResponse
import com.ixdaro.ecommerce.v2.cart.models.BuyRewardRequest
import com.ixdaro.ecommerce.v2.cart.models.BuyRewardResponse
import com.ixdaro.ecommerce.v2.cart.models.CartMasterResponse
import com.ixdaro.ecommerce.v2.cart.models.CommissionResponse
import com.ixdaro.ecommerce.v2.cart.models.CouponList
import com.ixdaro.ecommerce.v2.cart.models.DSBucketUpsellRequest
import com.ixdaro.ecommerce.v2.cart.models.DSUpsellResponse
import com.ixdaro.ecommerce.v2.cart.models.DeleteSavedCardResponse
import com.ixdaro.ecommerce.v2.cart.models.EditSavedCardRequest
import com.ixdaro.ecommerce.v2.cart.models.EditSavedCardResponse
import com.ixdaro.ecommerce.v2.cart.models.GetBankOffersRequest
import com.ixdaro.ecommerce.v2.cart.models.GetUserTokenRequest
import com.ixdaro.ecommerce.v2.cart.models.GetUserTokenResponse
import com.ixdaro.ecommerce.v2.cart.models.JusPayCardOffersRequest
import com.ixdaro.ecommerce.v2.cart.models.JusPayCardOffersResponse
import com.ixdaro.ecommerce.v2.cart.models.JuspayCardTokenResponse
import com.ixdaro.ecommerce.v2.cart.models.MemberResponse
import com.ixdaro.ecommerce.v2.cart.models.ProductCommissionEarningRequest
import com.ixdaro.ecommerce.v2.cart.models.RetryPaymentResponseData
import com.ixdaro.ecommerce.v2.cart.models.SavedCardsResponse
import com.ixdaro.ecommerce.v2.cart.models.getFirstNonBlankProductName
import com.ixdaro.ecommerce.v2.checkout.GuestUserTokenResponse
import com.ixdaro.ecommerce.v2.collection.models.CollectionMasterResponse
import com.ixdaro.ecommerce.v2.community.models.InfluencersListItem
import com.ixdaro.ecommerce.v2.contest.ContestUserVoteParentModel
import com.ixdaro.ecommerce.v2.contest.ContestantListModel
import com.ixdaro.ecommerce.v2.contest.ContestantListParentModel
import com.ixdaro.ecommerce.v2.contest.ContestantVoteRequest
import com.ixdaro.ecommerce.v2.creditpoints.request.V2CreditPointsRequest
import com.ixdaro.ecommerce.v2.creditpoints.response.V2CreditPointsResponse
import com.ixdaro.ecommerce.v2.gamification.models.GamificationContestData
import com.ixdaro.ecommerce.v2.gamification.models.UserGamificationAvailResponse
import com.ixdaro.ecommerce.v2.gamification.models.UserGamificationData
import com.ixdaro.ecommerce.v2.lookbook.models.LookbookMasterResponse
import com.ixdaro.ecommerce.v2.offers.models.response.BaseOffersResponse
import com.ixdaro.ecommerce.v2.orderlisting.OrderListingResponse
import com.ixdaro.ecommerce.v2.orderlisting.models.response.ExchangeOrderRequestModel
import com.ixdaro.ecommerce.v2.orderlisting.models.response.ExchangeOrderResponseModel
import com.ixdaro.ecommerce.v2.orderlisting.models.response.OrderListingDataResponse
import com.ixdaro.ecommerce.v2.otp.models.GenerateOtpResponse
import com.ixdaro.ecommerce.v2.otp.models.VerifyOtpResponse
import com.ixdaro.ecommerce.v2.otp.models.VerifyTruecallerRequest
import com.ixdaro.ecommerce.v2.pincode.models.CitiesBasedOnPincodeResponse
import com.ixdaro.ecommerce.v2.popxo.model.PollsResponse
import com.ixdaro.ecommerce.v2.popxo.model.QuestionsResponse
import com.ixdaro.ecommerce.v2.product.models.AddWishlistProductRequest
import com.ixdaro.ecommerce.v2.product.models.AutoSuggestionsResponse
import com.ixdaro.ecommerce.v2.product.models.BranchLinkData
import com.ixdaro.ecommerce.v2.product.models.CardBinResponse
import com.ixdaro.ecommerce.v2.product.models.DailyTipResponse
import com.ixdaro.ecommerce.v2.product.models.EligibilityResponseObject
import com.ixdaro.ecommerce.v2.product.models.FingerprintResponse
import com.ixdaro.ecommerce.v2.product.models.GetGiftCardBalanceRequest
import com.ixdaro.ecommerce.v2.product.models.GoodPointsDataResponse
import com.ixdaro.ecommerce.v2.product.models.HasShadesRequest
import com.ixdaro.ecommerce.v2.product.models.HasShadesResponse
import com.ixdaro.ecommerce.v2.product.models.IsCod
import com.ixdaro.ecommerce.v2.product.models.PaymentMethodEligibilityRequest
import com.ixdaro.ecommerce.v2.product.models.PaymentMethodResponse
import com.ixdaro.ecommerce.v2.product.models.PhotoslurpQueryKeys
import com.ixdaro.ecommerce.v2.product.models.PhotoslurpResponse
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import com.ixdaro.ecommerce.v2.product.models.SearchResult
import com.ixdaro.ecommerce.v2.product.models.SimplEligibilityResponse
import com.ixdaro.ecommerce.v2.product.models.ValidateVPAResponse
import com.ixdaro.ecommerce.v2.product.models.WarehouseResponse
import com.ixdaro.ecommerce.v2.product.models.WishlistProductResponse
import com.ixdaro.ecommerce.v2.product.models.WishlistedProductIdsResponse
import com.ixdaro.ecommerce.v2.product.models.bottomnavmenus.BottomNavMenuResponse
import com.ixdaro.ecommerce.v2.product.models.searchsuggestions.SearchSuggestionsResponse
import com.ixdaro.ecommerce.v2.profile.models.EditUserDobGender
import com.ixdaro.ecommerce.v2.profile.models.EditUserInfoRequest
import com.ixdaro.ecommerce.v2.profile.models.ProfilePictureUploadResponse
import com.ixdaro.ecommerce.v2.profile.models.ProfileRewardLevelResponse
import com.ixdaro.ecommerce.v2.profile.models.RewardPointsResponse
import com.ixdaro.ecommerce.v2.referral.models.ReferralResponse
import com.ixdaro.ecommerce.v2.request.CreateOrderRequest
import com.ixdaro.ecommerce.v2.request.GeneratOtpRequest
import com.ixdaro.ecommerce.v2.request.RegisterUserRequest
import com.ixdaro.ecommerce.v2.request.RequestMergeCartV2
import com.ixdaro.ecommerce.v2.request.SocialLoginRequest
import com.ixdaro.ecommerce.v2.request.VerifyOtpRequest
import com.ixdaro.ecommerce.v2.request.WhereLookbookRequest
import com.ixdaro.ecommerce.v2.request.WherePincodeRequest
import com.ixdaro.ecommerce.v2.single_blog_category.models.GlammStudioItemDataResponse
import com.ixdaro.ecommerce.v2.single_blog_category.models.request.GlammStudioItemRequest
import com.ixdaro.ecommerce.v2.socials.models.AddressResponse
import com.ixdaro.ecommerce.v2.socials.models.GuestUserResponse
import com.ixdaro.ecommerce.v2.socials.models.UserAffinityResponse
import com.ixdaro.ecommerce.v2.socials.models.UserResponse
import com.ixdaro.ecommerce.v2.unusedcoupon.models.UnusedReferralCouponResponse
import com.ixdaro.ecommerce.v2.unusedcoupon.models.UsedRefCouponMainDataResponse
import com.ixdaro.ecommerce.v2.widget.WidgetResponse
import com.orhanobut.logger.Logger
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retryWhen
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Retrofit

/**
 * Sends v2 API calls through four Retrofit instances. Lookbook reads use publicRetrofit, branch
 * link lookups use branchRetrofit, and the rest use retrofit.
 *
 * Endpoints are split across the clients by call. Card BIN and fingerprint lookups use
 * juspayRetrofit, search, product, category, shade and social login calls use publicRetrofit, and
 * member, cart, wishlist, address and reward calls use retrofit.
 *
 * Each call builds a V2Client from either the authenticated retrofit or publicRetrofit and
 * attaches a retry policy. Responses are not cached here.
 *
 * Catalogue and guest calls use publicRetrofit, consumer-scoped calls use registrationRetrofit,
 * and the rest use retrofit.
 *
 * Remote calls for the v2 API. The injected fields are lateinit, so any method run before
 * injection throws.
 */
class V2RemoteDataStore @Inject constructor(
    private val retrofit: Retrofit,
    private val publicRetrofit: Retrofit,
    private val branchRetrofit: Retrofit,
    private val registrationRetrofit: Retrofit,
    private val juspayRetrofit: Retrofit,
    private val firebase: Firebase,
    private val facebookAnalytics: FacebookAnalytics
) {

    /**
     * Holds the include lists, query keys and static helpers shared by the request builders below.
     * The arrays go into a query's "include" entry and the strings are map keys. The helpers that
     * touch the stores take the V2RemoteDataStore as a parameter, because companion code cannot
     * reach instance fields on its own.
     */
    companion object {

        /**
         * Product fields for listing queries, covering bundle children ("products"), thumbnail and
         * shade-image attribute names, video assets and warehouse data.
         */
        val productListFields = arrayOf(
            "id",
            "products",
            "price",
            "sku",
            "categories",
            "brand",
            "productMeta",
            "offerPrice",
            "type",
            "urlShortner.slug",
            "urlShortner.shortUrl",
            "urlManager.url",
            "cms.languages",
            "cms.attributes",
            "cms.attributes.productAttributeSetThumbnail.name",
            "cms.attributes.productAttributeSetShadeImage.name",
            "cms.content",
            "assets.imageUrl",
            "assets.name",
            "assets.type",
            "wms.warehouses",
            "assets.properties.thumbnailUrl",
            "assets.properties.videoId",
            "assets.url",
            "productTag",
            "inStock"
        )

        /**
         * buildProductQuery falls back to this include list when its caller passes none. It asks
         * for only the pre-order flag of productMeta rather than the whole of it.
         */
        val defaultProductIncludes = arrayOf(
            "sku",
            "categories",
            "cms.languages",
            "cms.attributes",
            "urlShortner.slug",
            "productMeta.isPreOrder",
            "inStock",
            "type",
            "wms",
            "urlManager.url",
        )

        @JvmField val productFilterFields = arrayOf(
            "price",
            "productTag",
            "cms",
            "assets",
            "inStock",
            "type"
        )
        /**
         * Also served as categoryTreeFields, which getCategoriesForCollectionProducts sends as its
         * include list.
         */
        val categoryFields = arrayOf(
            "cms",
            "meta",
            "urlManager",
            "parentId"
        )

        /**
         * getLookbookProducts sends this include list, so lookbook items come back with their
         * category id, content and image assets.
         */
        @JvmField val categoryFields2 = arrayOf(
            "categoryId", "cms.languages", "cms.content", "assets.url", "assets.imageUrl", "assets.type", "urlShortner.slug"
        )
        /**
         * Holds the same entries in the same order as the private productFields, but as a separate
         * array, so editing one list leaves the other unchanged. getFreeProducts and the suspend
         * getProductsByIds send this one.
         */
        val detailedProductFields = arrayOf(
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
            "productTag",
            )
        /**
         * Fields for a bundle: its child products, type, content, languages, image assets, short
         * URLs and meta, with no price fields.
         */
        @JvmField val bundleFields = arrayOf(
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
         * Like categoryFields, but with "id" in place of "meta". Both getFilterCategories
         * overloads send it, so each category comes back with its own id.
         */
        @JvmField val categoryFieldsWithId = arrayOf(
            "cms",
            "urlManager",
            "id",
            "parentId"
        )
        /**
         * Joined with slugKey into the where key "urlShortner.slug" in getLookbookBySlug.
         */
        val lookbookEntity = "urlShortner"
        /**
         * Joined with apiBaseUrl into "urlManager.url", the key that the slug-based product
         * lookups match a slug against.
         */
        val bannerFields = "urlManager"
        val apiBaseUrl = "url"
        val slugKey = "slug"
        /**
         * Key of the condition map in almost every filter built below.
         */
        @JvmField val whereKey = "where"
        /**
         * filterProducts and getFilteredProducts put their list of price filter objects under this
         * "or" key inside the where map.
         */
        @JvmField val apiVersion = "or"
        /**
         * The listing queries match this key with "inq" against a tag list, and the bundle-shade
         * getSimilarProducts matches it against one tag.
         */
        @JvmField val eventKey = "tag.name"
        /**
         * The listing queries match this key with "inq" against category slugs; the
         * exchange-screen getSimilarProducts matches it against one slug.
         */
        @JvmField val categoriesSlugKey = "categories.slug"
        /**
         * getCategoriesForCollectionProducts and getGPList put their conditions under this key at
         * the top level of the filter, beside limit and skip, not inside the where map.
         */
        @JvmField val categoriesIdKey = "categories.id"
        /**
         * getFilteredProducts puts the brand list under this key as it is, without an "inq"
         * wrapper.
         */
        val brandKey = "brand.name"
        /**
         * Prefix of the sort entry: a sort order "ASC" becomes the order entry "priceOffer ASC" in
         * both listing queries.
         */
        val sortKey = "priceOffer"

        /**
         * The default include list for single-product and slug lookups; buildJsonParams puts it
         * first, followed by the caller's extra fields.
         */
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

        /**
         * Alias of categoryFields. Both names return the same array instance, so an element
         * changed through one shows through the other.
         */
        val categoryTreeFields: Array<String>
            get() = categoryFields

        /**
         * listKey, idKey and entityIdKey are getters over slugKey, apiBaseUrl and bannerFields, so
         * on each read they return "slug", "url" and "urlManager".
         */
        val listKey: String
            get() = slugKey

        val idKey: String
            get() = apiBaseUrl

        val entityIdKey: String
            get() = bannerFields

        /**
         * Persists a cart answer only when shouldSync is set. The cart, its identifier and its
         * details go to appLocalDataStore, and then the user-specific discount is reconciled into
         * preferences. With shouldSync false the answer passes through untouched. It runs inside
         * doOnSuccess, so an exception thrown here turns the Single into an error even though the
         * request succeeded.
         */
        private fun syncCartMaster(shouldSync: Boolean, sdfdf: V2RemoteDataStore, it: CartMasterResponse) {
            if(shouldSync) {
                with(sdfdf.appLocalDataStore) {
                    saveCart(it)
                    setCartIdentifier(it.data?.cart?.identifier)
                }
                sdfdf.appLocalDataStore.saveCartDetails(it)
                sdfdf.updateUserSpecificDiscount(it)
            }
        }

        /**
         * Maps each ApiResponseProduct to its data field and loses the type parameter;
         * singleUnwrapTransformer casts the result back. When data is null, the mapper returns
         * null, and RxJava's map rejects that with a NullPointerException, so the Single fails.
         */
        private fun unwrapProductSingle(apiResponseProductObservable: Single<ApiResponseProduct<*>>): SingleSource<*> {
            return apiResponseProductObservable.map(Function { tApiResponseProduct ->
                unwrapProduct(tApiResponseProduct)
            })
        }

        private fun unwrapProduct(tApiResponseProduct: ApiResponseProduct<*>): Any? {
            return tApiResponseProduct.data
        }

        /**
         * Three-level unwrap, data of data of data, used by tripleUnwrapTransformer.
         */
        private fun unwrapNestedProductSingle(apiResponseProductObservable: Single<ApiResponseProduct<*>>): SingleSource<*> {
            return apiResponseProductObservable.map(Function { tApiResponseProduct ->
                unwrapNestedProduct(
                        tApiResponseProduct
                )
            })
        }

        /**
         * Each cast assumes that the next level is another ApiResponseProduct. Any other shape
         * fails with a ClassCastException inside map, and a null level fails the cast as well, so
         * the Single ends in error.
         */
        private fun unwrapNestedProduct(tApiResponseProduct: ApiResponseProduct<*>): Any? {
            return ((tApiResponseProduct.data as ApiResponseProduct<*>).data as ApiResponseProduct<*>).data
        }


        /**
         * Tracks the user with Facebook analytics only when the OTP answer says the user already
         * exists and carries a user object. An answer for a number with no account is not tracked
         * here.
         */
        private fun trackVerifiedUser(sdfdf: V2RemoteDataStore, it: VerifyOtpResponse) {
            if(it.userExists) {
                it.user?.let { it1 ->
                    sdfdf.facebookAnalytics.trackUser(it1)
                }
            }
        }

        /**
         * Called from getUserAddress's doAfterSuccess, so the store is written after the
         * subscriber has received the addresses.
         */
        private fun saveAddress(sdfdf: V2RemoteDataStore, it: ResponseAddress) {
            sdfdf.appLocalDataStore.saveAddress(it)
        }

        /**
         * Used by mergeCart. It stores the cart and its details but, unlike syncCartMaster,
         * neither sets the cart identifier nor reconciles the discount preferences.
         */
        private fun saveCartResponse(sdfdf: V2RemoteDataStore, it: CartMasterResponse?) {
            sdfdf.appLocalDataStore.saveCart(it)
            sdfdf.appLocalDataStore.saveCartDetails(it)
        }

        // The keys' values are not part of this source; they stay empty.
        private val bannerKey: String = ""

        val urlShortnerKey: String = ""
        /** The dump key the member's segments are kept under. */
        private const val USER_SEGMENT_KEY = "userSegment"
        /** Where a reward is bought from, sent with buyReward. */
        private const val REDEEM_FROM_APP = "app"
        /** The config identifier the trial offers are kept under. */
        private const val TRIAL_OFFERS_IDENTIFIER = "trialOffers"
        /** The query key a filter is sent under. */
        const val filterKey = "filter"
        /** The status of a published product, as the product queries filter on it. */
        fun getProductStatus(): Int = 1
        /** The product fields the product page's queries include by default. */
        fun defaultProductFields(): Array<String> = productFields
        /** The default product field list, for a query's "include". */
        fun includeFields(): Array<String> = productFields
        /** The product field the collection's tag filter matches. */
        private const val PRODUCT_TAG_KEY = "productTag"
        /**
         * These hold the same entries as categoryFields and categoryFieldsWithId, but as separate
         * private arrays.
         */
        private val metaFilterFields = arrayOf("cms", "meta", "urlManager", "parentId")
        private val idFilterFields = arrayOf("cms", "urlManager", "id", "parentId")
        /**
         * These Java-facing getters return the shared arrays themselves, not copies, so a caller
         * that edits an element changes every later query that uses the list.
         */
        fun getProductFilterFields(): Array<String> {
            return productFilterFields
        }
        fun getCategoryFields2(): Array<String> {
            return categoryFields2
        }
        fun getBundleFields(): Array<String> {
            return bundleFields
        }
        fun getCategoryFieldsWithId(): Array<String> {
            return categoryFieldsWithId
        }
        fun getApiVersion(): String {
            return apiVersion
        }
        fun getWhereKey(): String {
            return whereKey
        }
        fun getEventKey(): String {
            return eventKey
        }
        fun getCategoriesSlugKey(): String {
            return categoriesSlugKey
        }
        fun getCategoriesIdKey(): String {
            return categoriesIdKey
        }
    }


    /**
     * Filled in init, and filled again whenever a 498 response rebuilds the app component. A
     * reference kept from an earlier read may therefore point at the old component's instance.
     */
    @Inject
    lateinit var localDataStore : AppLocalDataStore

    /**
     * Three fields (sharedPreferencesManager, sharedPrefsManager, mPrefs) are injected with
     * SharedPreferencesManager, and the methods below use them interchangeably. Whether they are
     * one instance depends on how the component scopes the type.
     */
    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager

    /**
     * Serializes filter maps into query strings and parses JSON lists stored in preferences.
     */
    @Inject
    lateinit var gson : Gson

    /**
     * A second AppLocalDataStore field. syncCartMaster, saveAddress, saveCartResponse and the Flow
     * retry path use this one, while saveCartMasterLocally and the Single retry policies use
     * localDataStore.
     */
    @Inject
    lateinit var appLocalDataStore: AppLocalDataStore
    @Inject
    lateinit var sharedPrefsManager: SharedPreferencesManager

    @Inject
    lateinit var mPrefs: SharedPreferencesManager

    /**
     * Field injection runs during construction, after the constructor parameters are assigned, so
     * every lateinit field is set before any method of a constructed instance can run.
     * App.appComponent must already exist when this class is created.
     */
    init {
        App.appComponent.inject(this)
    }

    /**
     * After registration, this tracks the returned user with Facebook analytics, without the
     * userExists check that trackVerifiedUser applies to OTP logins. Nothing is written to storage
     * here.
     */
    private fun saveVerifiedUser(response : VerifyOtpResponse) {
        response.user?.let {
            facebookAnalytics.trackUser(it)
        }
    }

    /**
     * Builds a product filter for one productTag: products shown site-wide, in stock only when
     * asked, with the given ids excluded through "nin". When whereFilter is passed, the keys are
     * written into that map itself. The caller's map is therefore changed, and any productTag,
     * inStock or displaySiteWide entries it already held are overwritten.
     */
    private fun buildProductQuery(
        productTag: String,
        excludedProductIds: List<String>,
        includes: Array<String>? = null,
        inStockOnly: Boolean = false,
        whereFilter: HashMap<String, Any>? = null,
        limit: Int = 200
    ): JSONObject {
        val query = HashMap<String, Any>()
        val where = whereFilter ?: HashMap()
        // An empty exclusion list adds no id condition at all, rather than an empty "nin".
        if (excludedProductIds.isNotEmpty()) {
            where["id"] = mapOf("nin" to excludedProductIds)
        }
        where["productMeta.displaySiteWide"] = true
        where["productTag"] = productTag
        if (inStockOnly) {
            where["inStock"] = true
        }
        query[whereKey] = where
        // A negative limit falls back to the default page size
        query["limit"] = if (limit < 0) 200 else limit
        // A null includes falls back to defaultProductIncludes. An explicit empty array is sent as
        // it is.
        query["include"] = includes ?: defaultProductIncludes
        return JSONObject(query)
    }

    /**
     * Retry policy for cart calls that carry a coupon. A 498 stores the session error and retries.
     * A 422 whose message matches a configured coupon error is tracked; then the coupon in
     * requestMap is swapped or blanked and the call is retried. Any other error, and any 422 that
     * matches no configured error, fails the call. No attempt counter is kept in this policy.
     */
    private fun createCouponErrorHandler(requestMap: HashMap<String, Any?>): Function<Flowable<out Throwable>, Flowable<*>> {
        return Function<Flowable<out Throwable>, Flowable<*>> { throwableObservable ->
            throwableObservable.flatMap k@{ throwable ->
                val errorUtil = NetworkUtil
                // The server message is stored, the app component is rebuilt and this object is
                // reinjected, so the retried call reads fresh store and preference instances. The
                // Retrofit instances are constructor fields and stay unchanged.
                if (errorUtil.getHttpStatusCode(throwable) == 498) {
                    localDataStore.saveSessionError(errorUtil.getServerErrorMessage(throwable))
                    App.resetAppComponent()
                    App.appComponent.inject(this)
                    Flowable.just("Error")
                } else if (errorUtil.getHttpStatusCode(throwable) == 422) {
                    // The configured coupon error messages come from the "cartCouponErrors"
                    // preference, read as a JSON array of strings. The array is parsed once for
                    // its length and again for each element.
                    val errorList = ArrayList(
                        Array(JSONArray(sharedPreferencesManager.getStringOrDefault("cartCouponErrors", "")).length()) {
                            JSONArray(sharedPreferencesManager.getStringOrDefault("cartCouponErrors", "")).getString(it)
                        }.asList()
                    )
                    if(errorList.isNotEmpty()){
                        val errorMessage = errorUtil.getErrorMessage(throwable)
                        // The match is a case-insensitive substring test through
                        // containsCouponError. For example, a configured entry "expired" matches
                        // the server message "Coupon EXPIRED for this cart".
                        if(containsCouponError(errorList, errorMessage)){
                            val couponCode= requestMap["coupon"]
                            val shopingCartMaster = sharedPreferencesManager.getShoppingCartMaster()
                            val props = PrepareAnalyticsMap.prepareCouponErrorProperties(shopingCartMaster, couponCode.toString(), errorMessage, false,sharedPreferencesManager.getPromoCodeProduct()).toMutableMap()
                            WebEngageAnalytics.trackCouponApplicationFailed(props)
                            // CleverTap receives the same failure event only when
                            // isCurrencyAvailable returns non-null. In that case the Currency
                            // property is removed and the cart items in the map are replaced
                            // first.
                            isCurrencyAvailable()?.let {
                                props.remove("Currency")
                                PrepareAnalyticsMap.replaceCartItems(props,shopingCartMaster?.data?.cart,sharedPreferencesManager.getPromoCodeProduct(),true)
                                ClevertapAnalytics.trackCouponApplicationFailed(props)
                            }

                            // When the coupon code equals the cart's first non-blank product name,
                            // the code is added to App.recentQueries, the coupon is blanked and
                            // the call is retried. This is checked before either of the promo-code
                            // branches below.
                            shopingCartMaster?.getFirstNonBlankProductName()?.let {name->
                                if(name?.isNotBlank() == true && couponCode == shopingCartMaster.getFirstNonBlankProductName()){
                                    App.recentQueries.add(couponCode.toString())
                                    requestMap["coupon"] = ""
                                    requestMap["showAutoApplyInvalidCouponMessage"] = false
                                    return@k Flowable.just("Error")
                                }

                            }


                            when  {
                                // The failing coupon is the app promo code, but a different coupon
                                // is stored as applied. The app promo preference is dropped, and
                                // the request falls back to the applied coupon, or to a blank
                                // coupon when none is stored. Example: app promo "A", applied "B"
                                // and request coupon "A" give a retried request with coupon "B".
                                couponCode == sharedPreferencesManager.getAppPromoCode() && sharedPreferencesManager.getAppliedCouponCode() != sharedPreferencesManager.getAppPromoCode() -> {
                                    sharedPreferencesManager.setAppPreference(null)

                                    //  set appliedCoupon as coupon
                                    if(sharedPreferencesManager.getAppliedCouponCode()?.isNotBlank() == true) {
                                        if (requestMap.containsKey("coupon")) {
                                            requestMap["coupon"] = sharedPreferencesManager.getAppliedCouponCode() ?: ""
                                            // showAutoApplyInvalidCouponMessage is switched off
                                            // only when the substituted coupon is blank. A
                                            // fallback to a real applied coupon keeps the flag the
                                            // request already had.
                                            if( requestMap["coupon"].toString().isBlank()) {
                                                requestMap["showAutoApplyInvalidCouponMessage"] = false
                                            }
                                        }
                                    }else{
                                        if (requestMap.containsKey("coupon")) {
                                            requestMap["coupon"] = ""
                                            if( requestMap["coupon"].toString().isBlank()) {
                                                requestMap["showAutoApplyInvalidCouponMessage"] = false
                                            }
                                        }
                                    }
                                    Flowable.just("Error")
                                }
                                // The failing coupon is the stored applied coupon. The applied
                                // code and its promo product are cleared, and the call is retried
                                // with a blank coupon and no invalid-coupon message.
                                couponCode == sharedPreferencesManager.getAppliedCouponCode()  && !sharedPreferencesManager.getAppliedCouponCode().isNullOrBlank() -> {
                                    //  set requestMap.coupon = ""
                                    sharedPreferencesManager.setPromoCodeProduct(null)
                                    sharedPreferencesManager.setAppliedPromoCode(null)
                                    if (requestMap.containsKey("coupon")) {
                                        requestMap["coupon"] = ""
                                        if( requestMap["coupon"].toString().isBlank()) {
                                            requestMap["showAutoApplyInvalidCouponMessage"] = false
                                        }
                                    }

                                    Flowable.just("Error")
                                }
                                else -> {
                                    // A matched coupon error for a code that is neither the app
                                    // promo nor the applied coupon is not retried; the error
                                    // reaches the caller.
                                    Flowable.error(throwable)
                                }
                            }
                        }else{
                            Flowable.error(throwable)
                        }
                    }else{
                        Flowable.error(throwable)
                    }
                } else {
                    Flowable.error(throwable)
                }
            }
        }
    }

    /**
     * Reconciles the server's user-specific discount with the promo preferences. With a discount
     * value, a coupon code different from the applied one replaces the applied promo, drops any
     * promo product, and raises the show-message flag when the discount has a message. The same
     * code only refreshes the stored discount. Without a discount value, or without a
     * userSpecificDiscount at all, the applied promo and the promo product are cleared.
     */
    private fun updateUserSpecificDiscount(response: CartMasterResponse) {
        response.data?.userSpecificDiscount?.let { discount ->
            if (discount.discountValue != null) {
                // The comparison is by coupon code alone, so the same code with a changed value
                // takes the else branch: the discount is stored again, but the message flag is not
                // raised.
                if (sharedPreferencesManager.getAppliedPromoCode()?.couponCode != discount.couponCode) {
                    if (discount.message != null) {
                        sharedPreferencesManager.setShowUserDiscountMessage(true)
                    }
                    if (sharedPreferencesManager.getPromoCodeProduct() != null) {
                        sharedPreferencesManager.setPromoCodeProduct(null)
                    }
                    if (discount.discountValue != null) {
                        sharedPreferencesManager.setAppliedPromoCode(discount)
                    }
                } else if (discount.discountValue != null) {
                    sharedPreferencesManager.setAppliedPromoCode(discount)
                }
                // The comparison ignores case, so a discount "SAVE10" clears an app promo stored
                // as "save10".
                if (discount.couponCode.equals(sharedPreferencesManager.getAppPromoCode(), ignoreCase = true)) {
                    sharedPreferencesManager.setAppPreference(null)
                }
            } else {
                if (sharedPreferencesManager.getAppliedPromoCode() != null) {
                    sharedPreferencesManager.setAppliedPromoCode(null)
                }
                if (sharedPreferencesManager.getPromoCodeProduct() != null) {
                    sharedPreferencesManager.setPromoCodeProduct(null)
                }
            }
        } ?: run {
            // A cart answer with no userSpecificDiscount clears both preferences, whatever they
            // held.
            sharedPreferencesManager.setAppliedPromoCode(null)
            sharedPreferencesManager.setPromoCodeProduct(null)
        }
    }

    /**
     * Saves the cart, its id and its identifier (the hash a guest's next cart requests name) before
     * notifying, so listeners read the new cart. The id is null when the response has no cart.
     */
    private fun saveCartMasterLocally(cartMaster: CartMasterResponse) {
        localDataStore.saveCartMaster(cartMaster)
        localDataStore.saveCartId(cartMaster.data?.cart?.id)
        localDataStore.setCartIdentifier(cartMaster.data?.cart?.identifier)
        localDataStore.notifyCartUpdated(cartMaster)
    }

    /**
     * The trial offers' retry policy: up to three more attempts on network failures only, with no
     * session or reCAPTCHA handling, so a failing offer call never resets the session.
     */
    private fun addRetryFunctionV2OnTrial(): Function<Flowable<out Throwable>, Flowable<*>> {
        return Function<Flowable<out Throwable>, Flowable<*>> { errors ->
            val attempts = AtomicInteger()
            // Resubscribes at once, with no delay. Example: three IOExceptions and then a success
            // make four requests; a fourth IOException fails the call.
            errors.flatMap { throwable ->
                if (throwable is IOException && attempts.getAndIncrement() < 3) Flowable.just("Retry")
                else Flowable.error(throwable)
            }
        }
    }

    // Retries up to three times; unknown hosts are not retried
    private fun addRetryFunctionv2() : Function<Flowable<out Throwable>, Flowable<*>> {
        // The standard retry policy for most Single calls. Each subscription gets its own counter,
        // and the counter check comes before any error-type test, so the fourth error fails the
        // call whatever it is, a 498 included. Retries resubscribe immediately, with no backoff.
        return Function<Flowable<out Throwable>, Flowable<*>> { observableFlatable ->
            val concurrentCount = AtomicInteger()
            observableFlatable.flatMap { throwable ->
                val errorUtil = NetworkUtil
                // getAndIncrement returns the count before the increment. Errors one to three see
                // 0, 1 and 2 and may retry; error four sees 3 and fails, so at most four requests
                // are made.
                if (concurrentCount.getAndIncrement() == 3) {
                    Flowable.error(throwable)
                } else if (throwable is SocketException) {
                    firebase.logConfigRetry(throwable.message ?: "")
                    Flowable.just("SocketException")
                } else if(errorUtil.getHttpStatusCode(throwable) == 498) {
                    localDataStore.saveSessionError(errorUtil.getServerErrorMessage(throwable))
                    App.resetAppComponent()
                    App.appComponent.inject(this)
                    Flowable.just("Error")
                } else if (throwable is UnknownHostException) {
                    Flowable.error(throwable)
                } else {
                    firebase.logConfigRetry(throwable.message ?: "")
                    Flowable.just("Error")
                }
            }
        }
    }

    /**
     * Retry policy for calls guarded by reCAPTCHA. Only two cases retry: a 498 session error,
     * which does not touch the counter, and a RecaptchaException flagged as retryable, up to the
     * configured count. Network and HTTP errors fail at once, unlike with addRetryFunctionv2.
     */
    private fun createRecaptchaRetryFunction(): Function<Flowable<out Throwable>, Flowable<*>> {
        return Function<Flowable<out Throwable>, Flowable<*>> { observableFlatable ->
            val concurrentCount = AtomicInteger()
            observableFlatable.flatMap { throwable ->
                val errorUtil = NetworkUtil
                if (errorUtil.getHttpStatusCode(throwable) == 498) {
                    localDataStore.saveSessionError(errorUtil.getServerErrorMessage(throwable))
                    App.resetAppComponent()
                    App.appComponent.inject(this)
                    Flowable.just("Error")
                } else if (throwable is RecaptchaException) {
                    // Falls back to 3 retries when App.sharedPreferencesManager is null.
                    val maxRetries = App.sharedPreferencesManager?.getRecaptchaRetryCount() ?: 3
                    // Example: with a configured count of 2, two retryable reCAPTCHA failures are
                    // retried and the third fails the call. A non-retryable one fails on its first
                    // occurrence.
                    if (throwable.isRetryable && concurrentCount.getAndIncrement() < maxRetries) {
                        Flowable.just("Error")
                    } else {
                        Flowable.error(throwable)
                    }
                } else {
                    Flowable.error(throwable)
                }
            }
        }
    }

    /**
     * Two-level unwrap: emits data.data of a nested response. unwrapNestedTransformer wraps this.
     */
    private fun <T> unwrapApiResponseProduct(apiResponseProductObservable: Single<ApiResponseProduct<ApiResponseProduct<T>>>): SingleSource<T> {
        return apiResponseProductObservable.map(
            Function { tApiResponseProduct ->
                tApiResponseProduct.data.data
            }
        )
    }

    /**
     * The Flow counterpart of the Single retry policies. A 498 stores the server message through
     * setServerError rather than saveSessionError, rebuilds the component, reinjects and retries.
     * A retryable RecaptchaException retries, and anything else ends the flow with the error. No
     * attempt count is kept, and flowOn runs the upstream request on Dispatchers.IO.
     */
    private fun <T> Flow<T>.applyCommonSideEffects(): Flow<T> {
        return this
            .retryWhen { cause, _ ->
                var canRetry = false
                // HTTP 498: store the server error, rebuild the app component and retry
                if (NetworkUtil.getHttpStatusCode(cause) == 498) {
                    appLocalDataStore.setServerError(NetworkUtil.getServerErrorMessage(cause))
                    App.resetAppComponent()
                    App.appComponent.inject(this@V2RemoteDataStore)
                    canRetry = true
                } else if (cause is RecaptchaException && cause.isRetryable) {
                    canRetry = true
                }
                canRetry
            }
            .flowOn(Dispatchers.IO)
    }

    /**
     * Maps each emitted ApiResponseProduct to its data. It is applied after
     * applyCommonSideEffects, so the retries cover the raw call. Chaining it twice, as
     * getDSSwipeProducts does, strips two wrapper levels.
     */
    private fun <T> Flow<ApiResponseProduct<T>>.applyProductTransformer(): Flow<T> {
        return this
            .map { it.data }
            .flowOn(Dispatchers.IO)
    }
    /**
     * Resolves a link through branchRetrofit and unwraps data. No retry policy is attached, so any
     * failure reaches the caller at once.
     */
    fun fetchBranchLink(url: String): Single<BranchLinkData> {
        return branchRetrofit.create(V2Client::class.java)
            .getBranchLink(url).compose(singleUnwrapTransformer())
    }

    /**
     * Builds a lookbook page. where.categoryId is added only when a category is given, and order
     * only when given, as a one-element Gson JsonArray; then limit and skip. Example: (null, 10,
     * 20, "createdAt DESC") sends {order:["createdAt DESC"], limit:10, skip:20} with no where
     * clause.
     */
    fun getLookbookByCategory(
        categoryId: String?,
        limit: Int,
        skip: Int,
        order: String?
    ): Single<LookbookMasterResponse> {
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
            .searchLookbook(params, "false")
            .retryWhen(addRetryFunctionv2())
    }

    /**
     * Referrals of a member. includeCoupon is passed to the client as it is, null included.
     */
    fun fetchReferrals(memberId: String, includeCoupon: Boolean?): Single<ReferralResponse> {
        return retrofit.create(V2Client::class.java)
                .getReferrals(memberId, includeCoupon)
                .retryWhen(addRetryFunctionv2())
    }

    /**
     * The first page of up to 50 product categories, unwrapped one level to the ApiResponseProduct
     * that holds the list. This call goes through retrofit, while the other category searches use
     * publicRetrofit.
     */
    fun fetchFilterCategories(): Single<ApiResponseProduct<List<FilterCategoryResponse>>>
    {
        val params = HashMap<String, Any>().apply {
            put("limit", 50)
            put("skip", 0)
        }
        return retrofit.create(V2Client::class.java).getProductCategorySearch(JSONObject(params), null).compose(singleUnwrapTransformer()).retryWhen(addRetryFunctionv2())
    }

    /**
     * Looks up a lookbook by its short-URL slug, under the where key "urlShortner.slug".
     */
    fun getLookbookBySlug(slugUrl: String): Single<LookbookMasterResponse>
    {
        val params = HashMap<String, Any>().apply {
            put(
                whereKey,
                HashMap<String, Any>().apply {
                    put("$lookbookEntity.$slugKey", slugUrl)
                }
            )
        }
        return publicRetrofit.create(V2Client::class.java)
            .searchLookbook(params, "true")
            .retryWhen(addRetryFunctionv2())
    }

    /**
     * Removes productId from the member's wishlist and returns the remaining wishlisted ids,
     * unwrapped from data.
     */
    fun removeFromWishlist(
        consumerId: String,
        wishlistId: String,
        productId: String
    ): Single<WishlistedProductIdsResponse> {
        return retrofit.create(V2Client::class.java)
            .removeWishlistProduct(consumerId, wishlistId, productId)
            .compose(singleUnwrapTransformer())
            .retryWhen(addRetryFunctionv2())
    }

    /**
     * Sends a like, hide or report for a poll; each action goes to its own endpoint with the same
     * body {pollId: postId}. The when is used as an expression, so it must cover every PollAction
     * value, and a new enum value will not compile until it is handled here.
     */
    fun submitPollAction(pollAction: PollAction, postId: String): Single<JsonElement> {
        val params = HashMap<String, String>().apply {
            put("pollId", postId)
        }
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

    /**
     * Asks whether cash on delivery applies to the cart. The applied coupon (an empty string when
     * none) and the applied points are read from preferences at call time, not passed in. The
     * retry wraps the raw call, and the unwrap follows it.
     */
    fun checkCod(identifier: String, userId: String?, addressId: String, parentRefCode: String, cartId:String?): Single<IsCod>{
        return retrofit.create(V2Client::class.java)
            .checkCodApplicable(identifier, userId,
                    sharedPrefsManager.getAppliedCouponCode() ?: "", sharedPrefsManager.getAppliedGlammPoints(), addressId, parentRefCode, cartId)
            .retryWhen(addRetryFunctionv2())
            .compose(singleUnwrapTransformer())
    }

    /**
     * Lookbooks of the same category other than productId, excluded with "neq" on id. The filter
     * map is logged before the call.
     */
    fun getRecommendedLookbook(productId: String, categoryId: String): Single<LookbookMasterResponse>
    {
        val params = HashMap<String, Any>().apply {
            put(
                    whereKey,
                    HashMap<String, Any>().apply {
                        put("categoryId", categoryId)
                        put("id", hashMapOf("neq" to productId))
                    }
            )
        }

        Logger.d("Recommended Map "+params)

        return publicRetrofit.create(V2Client::class.java)
                .searchLookbook(params, "false")
                .retryWhen(addRetryFunctionv2())
    }

    /**
     * Lookbook items that contain productId, with categoryFields2 as the include list.
     */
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
                .searchLookbookItems(params, "true")
                .retryWhen(addRetryFunctionv2())
    }

    /**
     * Submits an exchange (replacement) request for an order with the standard retry.
     */
    fun exchangeOrder(exchangeOrderRequestModel: ExchangeOrderRequestModel): Single<ExchangeOrderResponseModel> {
        return retrofit.create(V2Client::class.java)
            .replaceOrder(exchangeOrderRequestModel)
            .retryWhen(addRetryFunctionv2())
    }

    @JvmName("toJsonStringOf")
    private fun HashMap<String, Any>.toJsonString(): String = toJsonString(this)

    /**
     * Copies entries one at a time, so a value that JSONObject rejects with JSONException (such as
     * a non-finite number) is logged and dropped instead of failing the whole request body.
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

    /**
     * Looks up card details from the leading digits of a card number through juspayRetrofit. No
     * retry policy is attached, so errors reach the caller at once.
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

    /**
     * Retries payment for the order described in the map, unwrapped from data, with the standard
     * retry policy.
     */
    fun retryPayment(orderId: HashMap<String, String>) : Single<RetryPaymentResponseData> {
        return retrofit.create(V2Client::class.java).retryPayment(orderId).compose(singleUnwrapTransformer())
            .retryWhen(addRetryFunctionv2())
    }

    /**
     * Adds an address for a signed-in member. The AddressResponse passed in is changed in place
     * before it is sent: identifier is set to the consumer id and selected is cleared. A guest, or
     * a member without a consumer id, gets a successful Single holding an empty AddressResponse,
     * and no request is made.
     */
    fun updateAddress(addressResponse: AddressResponse): Single<ApiResponseProduct<AddressResponse>> {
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

    /**
     * Adds productId to the wishlist of identifier (which may be null and is sent as given) and
     * returns the updated ids.
     */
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
     * Fetches a card fingerprint through juspayRetrofit with the client auth token and customer
     * id; no retry policy is attached.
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

    /**
     * The member's full record, still wrapped in ApiResponseProduct; getUserDetails makes the same
     * call.
     */
    fun fetchUser(memberId: String): Single<ApiResponseProduct<UserResponse>> {
        return retrofit.create(
            V2Client::class.java
        ).getMemberDetails(memberId).retryWhen(addRetryFunctionv2())
    }

    /**
     * Reads bounty rewards for the stored consumer id (empty when none): the "expiringSoon" list
     * when expiringSoon is set, otherwise "list". A null limit asks for 10. The request runs when
     * the flow is collected, not when this function returns.
     */
    suspend fun getRewardList(skip: Int, limit: Int?, expiringSoon: Boolean) : Flow<BountyRewardResponse> {
        return flow {
            emit(retrofit.create(V2Client::class.java).getBountyRewards(mPrefs.getConsumerId() ?: "", if (expiringSoon) "expiringSoon" else "list", skip, limit ?: 10))
        }.applyCommonSideEffects().applyProductTransformer()
    }

    /**
     * Runs the checkout wrapper endpoint with the applied points read from preferences, and stores
     * the answer through saveCartMasterLocally before the subscriber receives it.
     */
    fun getCartMaster(
        requestMap: HashMap<String, Any>,
        refresh: Boolean,
        identifier: String?
    ): Single<CartMasterResponse> {
        return retrofit.create(V2Client::class.java)
            .callCheckoutWrapper(
                requestMap,
                mPrefs.getAppliedGlammPoints(),
                refresh
            ).retryWhen(addRetryFunctionv2())
            .doOnSuccess {
                saveCartMasterLocally(it)
            }
    }

    /**
     * Applies couponCode to the cart of the member, or of the guest by hash. The invalid-coupon
     * message flag is on only for a non-blank code. isRetry picks the path in fetchCartMaster:
     * false reads the cart under createCouponErrorHandler, true under the reCAPTCHA policy only.
     * The work subscribes on the io scheduler and delivers on the main thread.
     */
    fun applyCoupon(couponCode: String, maxGlammPoints: Double? = null, isRetry: Boolean, isLoaderShown: Boolean): Single<CartMasterResponse> {
        val identifier = mPrefs.getConsumerId() ?: mPrefs.getHash()
        return callCheckoutWrapper(
            hashMapOf<String, Any>(
                "identifier" to identifier.toString(),
                "coupon" to couponCode,
                "maxGlammPoints" to (maxGlammPoints ?: 0),
                "showAutoApplyInvalidCouponMessage" to couponCode.isNotBlank()
            ), isRetry, isLoaderShown = isLoaderShown
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * A page of reward levels, requested with directData set; the filter is logged before the
     * call.
     */
    fun getRewardLevel(skip : Int, limit : Int, memberId: String): Single<ProfileRewardLevelResponse>{
        val map = HashMap<String,Any>()
        map["skip"]= skip
        map["limit"]= limit
        map["directData"] = true
        Logger.d("Reward circle map "+JSONObject(map))
        return retrofit.create(V2Client::class.java).getGlammCircleRewardLevel(memberId,JSONObject(map)).retryWhen(addRetryFunctionv2())

    }

    /**
     * Search results for searchText on page, optionally inside categoryId, unwrapped from data.
     */
    fun searchResults(
        searchText: String,
        page: Int,
        categoryId: String?
    ): Single<SearchResult> {
        return publicRetrofit.create(V2Client::class.java)
            .getSearchSuggestions(searchText, page, categoryId)
            .compose(singleUnwrapTransformer()).retryWhen(addRetryFunctionv2())
    }

    /**
     * Submits skin-preference answers with the standard retry; the raw BaseResponse is returned.
     */
    fun updateSkinPreference(requestBody: InsertOrUpdateSkinPrefRequestBody): Single<BaseResponse> {
        return retrofit.create(V2Client::class.java).submitSkinPrefAnswer(requestBody)
            .retryWhen(addRetryFunctionv2())
    }

    /**
     * Sends {where:{all:true}, price:{gte:price}}; the price condition sits beside the where
     * clause, not inside it. Example: price 500 adds price {gte:500}.
     */
    fun getProductsAbovePrice(price: Int): Single<ProductResponse> {
        val map = HashMap<String, Any>()
        val inWhere = hashMapOf("all" to true)
        val priceFilter = hashMapOf("gte" to price)
        map[whereKey] = inWhere
        map["price"] = priceFilter

        return publicRetrofit.create(
            V2Client::class.java
        ).getCategoryProducts(map).compose(singleUnwrapTransformer())
            .retryWhen(addRetryFunctionv2())
    }

    /**
     * Reward level of a member, without paging, through the standard retry.
     */
    fun fetchRewardLevel(memberId: String): Single<ProfileRewardLevelResponse> {
        return retrofit.create(V2Client::class.java).getRewardLevel(memberId)
            .retryWhen(addRetryFunctionv2())
    }

    /**
     * Text search with filters, ten products a page from offset skip. Each filter is added only
     * when its list is non-empty, and the where clause is left out when no filter was added.
     * Example: tags ["new"], one price filter p and sort "DESC" give {limit:10, skip,
     * order:["priceOffer DESC"], where:{"tag.name":{inq:["new"]}, "or":[p]}}. The map is
     * serialized with Gson, not org.json.
     */
    fun filterProducts(
        query: String,
        skip: Int,
        variant: String,
        eventValues: List<String>?,
        categorySlugs: List<String>?,
        priceFilters: List<PriceFilterRequest>?,
        sortOrder: String?
    ): Single<ProductResponse> {
        val where = HashMap<String, Any>()
        if (!eventValues.isNullOrEmpty()) where[eventKey] =
            hashMapOf("inq" to eventValues)
        if (!priceFilters.isNullOrEmpty()) where[apiVersion] = priceFilters
        if (!categorySlugs.isNullOrEmpty()) where[categoriesSlugKey] = hashMapOf("inq" to categorySlugs)
        val requestMap = HashMap<String, Any>().apply {
            this["limit"] = 10
            this["skip"] = skip
            if (!sortOrder.isNullOrBlank())
                this["order"] = listOf("$sortKey $sortOrder")
            if (where.isNotEmpty())
                this[whereKey] = where
        }
        return publicRetrofit.create(
            V2Client::class.java
        ).searchProductsByText(query, gson.toJson(requestMap), variant, null)
            .compose(singleUnwrapTransformer())
            .retryWhen(addRetryFunctionv2())
    }

    /**
     * A page of the products matching the typed [query]: page [pageIndex] (of 10, as
     * filterProducts), narrowed by [brand] (brand category slugs), [color] (shade tags) and [price],
     * in [sort] order ("" = relevance); [variant] is the A/B search variant.
     */
    fun getSearchProducts(
        query: String,
        pageIndex: Int,
        variant: String,
        brand: List<String>?,
        color: List<String>?,
        price: List<PriceFilterRequest>?,
        sort: String?
    ): Single<ProductResponse> = filterProducts(query, pageIndex * 10, variant, color, brand, price, sort)

    /**
     * Verifies a social login through publicRetrofit with the standard retry.
     */
    fun verifySocialLogin(socialLoginRequest: SocialLoginRequest) : Single<ResponseVerifyUser>{
        return publicRetrofit.create(
            V2Client::class.java
        ).socialLogin(socialLoginRequest).retryWhen(addRetryFunctionv2())
    }

    /**
     * Reads the subchild categories among ids. The conditions {category:"subchild", id:{inq:ids}}
     * go under the "categories.id" key at the top of the filter, next to limit, skip and include.
     * A null ids list sends an empty inq.
     */
    suspend fun getCategoriesForCollectionProducts(
        ids: List<String>?,
        skip: Int,
        limit: Int
    ) : Flow<ProductResponse> {
        return flow {
            val whereKeys = HashMap<String, Any>().apply {
                this["inq"] = ids ?: listOf<String>()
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
            emit(publicRetrofit
                .create(V2Client::class.java)
                .getProductCategoryAsync(JSONObject(filterMap)))
        }.applyCommonSideEffects().applyProductTransformer()
    }

    /**
     * A page of reward point entries within timeFrame for the member; the filter is logged before
     * the call.
     */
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
        Logger.d("Member rewards map " + JSONObject(map))
        return retrofit.create(V2Client::class.java)
            .getRewardPoints(memberId, JSONObject(map)).retryWhen(addRetryFunctionv2())
    }

    // The shade argument is not forwarded; the client's default is used.
    fun getShadeFamily(productTag: String, shade: String?): Single<ShadeFamilyData> {
        return publicRetrofit.create(V2Client::class.java)
            .getShadeFamily(productTag, null)
            .compose(singleUnwrapTransformer())
            .retryWhen(addRetryFunctionv2())

    }

    /**
     * Takes .data of the vote answer before emitting it, and applyProductTransformer takes .data
     * again, so two wrapper levels are stripped.
     */
    suspend fun submitVoteForContestant(contestantVoteRequest: ContestantVoteRequest): Flow<ContestantListModel?> = flow {
        val apiService = retrofit.create(V2Client::class.java)
        emit(apiService.submitContestantVote(contestantVoteRequest).data)
    }.applyCommonSideEffects().applyProductTransformer()

    /**
     * The search filter for products whose [field] is one of [ids]: the requested [fields] (after
     * the default product fields when [withDefaults]), any [categoryParams] added to the where
     * clause, and the [page] to read.
     */
    private fun buildJsonParams(
        field: String,
        ids: List<String>,
        fields: Array<String>? = null,
        withDefaults: Boolean = true,
        categoryParams: HashMap<String, Any>? = null,
        page: Int = 0
    ): JSONObject {
        val where = HashMap<String, Any>()
        where[field] = hashMapOf("inq" to ids)
        // categoryParams are merged after the id filter, so an entry keyed by the same field
        // replaces the inq condition.
        categoryParams?.let { where.putAll(it) }
        // Example: withDefaults true and fields ["sku","meta"] give productFields followed by
        // "meta"; distinct keeps the first "sku" and drops the repeat.
        val include = (if (withDefaults) productFields.toList() else emptyList()) + fields.orEmpty()
        val requestMap = hashMapOf<String, Any>(whereKey to where, "include" to include.distinct(), "page" to page)
        return JSONObject(requestMap as Map<*, *>)
    }

    /**
     * Fetches one product. buildJsonParams is given productTag as the field to match productId
     * against, adds the default fields, and sends count as the page.
     */
    fun getProductByTag(
        productTag: String,
        productId: String,
        count: Int,
        slug: String?
    ): Single<ProductResponse> {
        return retrofit.create(V2Client::class.java).searchProducts(
            buildJsonParams(
                productTag,
                listOf(productId),
                page = count
            ), null
        ).compose(singleUnwrapTransformer()).retryWhen(addRetryFunctionv2())
    }

    /**
     * Sends the raw card data to juspayRetrofit for a token. No retry policy is attached, so a
     * failed attempt is not resent with the card details.
     */
    fun tokenizeCard(
        cardNumber: String,
        expiryYear: String,
        expiryMonth: String,
        cvv: String,
        merchantId: String,
        nameOnCard: String
    ): Single<JuspayCardTokenResponse> {
        return juspayRetrofit.create(V2Client::class.java)
            .tokenizeCard(cardNumber, expiryYear, expiryMonth, cvv, merchantId, nameOnCard)
    }

    /**
     * The pincode is wrapped in a one-element list inside WherePincodeRequest and sent as a Gson
     * JSON string; the cities come back unwrapped.
     */
    fun getCitiesByPincode(skuPincode: Int): Single<List<CitiesBasedOnPincodeResponse>> {
    return retrofit.create(V2Client::class.java).getPincodeDetails(gson.toJson(WherePincodeRequest(where = WherePincodeRequest.Where(listOf(skuPincode)))))
            .retryWhen(addRetryFunctionv2())
            .compose(singleUnwrapTransformer())
    }

    /**
     * Products whose productTag field is among productId. The extra fields follow the defaults
     * when withDefaults is set, and count is sent as the page.
     */
    fun getProductsByIds(
        productTag: String,
        productId: List<String>,
        fields: Array<String>?,
        withDefaults: Boolean,
        count: Int,
        slug: String?
    ): Single<ProductResponse> {
        return retrofit.create(V2Client::class.java).searchProducts(
            buildJsonParams(productTag, productId, fields, withDefaults, page = count), null
        ).compose(singleUnwrapTransformer()).retryWhen(addRetryFunctionv2())
    }

    /**
     * Updates an existing address. It needs a signed-in member, a stored user id and an address
     * id; the passed object is changed in place (identifier set, selected cleared) before it is
     * sent. Otherwise an empty BaseResponse is returned and no request is made.
     */
    fun updateAddress2(addressResponse: AddressResponse): Single<BaseResponse> {
        return if (sharedPrefsManager.isLoggedIn() && sharedPrefsManager.getStoredUserId() != null && addressResponse.idValue != null) {
            addressResponse.identifier = sharedPrefsManager.getStoredUserId()
            addressResponse.selected = null
            return retrofit.create(V2Client::class.java).updateAddress(
                addressResponse.idValue!!,
                addressResponse
            ).retryWhen(addRetryFunctionv2())
        } else {
            Single.just(BaseResponse())
        }
    }

    /**
     * Cities that match the caller's filter, unwrapped from data.
     */
    fun getCities(jsonObject: JSONObject): Single<List<CityResponse>> {
        return retrofit.create(V2Client::class.java).getCities(jsonObject)
            .compose(singleUnwrapTransformer())
            .retryWhen(addRetryFunctionv2())
    }


    /**
     * The flow emits the raw BaseResponse; no unwrap is applied, only the common retry and IO
     * dispatch.
     */
    suspend fun updateBabyDetails(
        memberId: String,
        info: EditUserInfoRequest
    ): Flow<BaseResponse> = flow {
        val apiService = retrofit.create(V2Client::class.java)
        emit(apiService.updateMemberInfo(memberId, info))
    }.applyCommonSideEffects()

    /**
     * Records the member's choice of optionId on a poll, with the standard retry.
     */
    fun voteOnPoll(postId: String, optionId: String): Single<JsonElement> {
        val mapOfRequest = HashMap<String, String>()
        mapOfRequest["pollId"] = postId
        mapOfRequest["optionId"] = optionId
        return retrofit.create(V2Client::class.java).votePoll(mapOfRequest)
            .retryWhen(addRetryFunctionv2())
    }

    /**
     * The client takes page before limit, the reverse of this method's parameter order.
     */
    fun getUsedReferralCoupons(
        memberId: String, key: String, limit: Int, page: Int
    ): Single<UsedRefCouponMainDataResponse> {
        return retrofit.create(V2Client::class.java).getContestDashboard(memberId, key, page, limit)
            .retryWhen(addRetryFunctionv2())
    }

    /**
     * Syncs contacts for bounty and emits the non-registered members, unwrapped one level.
     */
    suspend fun getNonRegisteredMember(bodyData: BountyContactsSync): Flow<BountyNonRegisteredResponse> {
        return flow {
            val apiService = retrofit.create(V2Client::class.java)
            emit(apiService.syncNonRegisteredContacts(bodyData))
        }.applyCommonSideEffects().applyProductTransformer()
    }

    //updateCommunicationPreferences
    fun updateCommunicationPreferences(
        emailEnabled: Boolean?,
        WAenabled: Boolean?,
        smsEnabled: Boolean?,
        appNotificationEnabled: Boolean?
    ): Single<BaseResponse> {
        // Only the channels passed as non-null go into the body, so a null leaves that channel out
        // of the update. Example: (null, true, null, null) sends {whatsApp:true}.
        val requestList = JsonObject().run {
            emailEnabled?.let { addProperty("email", emailEnabled) }
            WAenabled?.let { addProperty("whatsApp", WAenabled) }
            smsEnabled?.let { addProperty("sms", smsEnabled) }
            appNotificationEnabled?.let { addProperty("pushNotification", appNotificationEnabled) }
            this
        }
        Logger.d("Communication preference map $requestList")
        // The member id comes from stored user info and is empty when none is stored.
        return retrofit.create(V2Client::class.java)
            .updateCommunicationsData(sharedPrefsManager.getUserInfo()?.getUserId() ?: "", requestList)
            .retryWhen(addRetryFunctionv2())
    }

    /**
     * A page of a collection by id, from offset skip; the raw response is emitted without
     * unwrapping.
     */
    suspend fun getCollectionDataWithFlow(categoryId: String, offset: Int, limit: Int, q: String?): Flow<CollectionMasterResponse> = flow {
        val apiService = retrofit.create(V2Client::class.java)
        val filter = hashMapOf<String, Any>(whereKey to hashMapOf("id" to categoryId), "skip" to offset, "limit" to limit)
        emit(apiService.searchCollection(JSONObject(filter as Map<*, *>), "true", null))
    }.applyCommonSideEffects()

    /**
     * Offer categories from publicRetrofit, unwrapped after the retry.
     */
    fun getPublicProducts(): Single<ProductResponse> {
        return publicRetrofit.create(V2Client::class.java).getOfferCategories().retryWhen(addRetryFunctionv2()).compose(singleUnwrapTransformer())
    }

    /**
     * Products whose fetchedField is among productId, built by buildJsonParams with count as the
     * page, unwrapped one level.
     */
    suspend fun getSimilarProductsWithFlow(
        fetchedField: String,
        productId: List<String>,
        fields: Array<String>?,
        withDefaults: Boolean,
        categoryParams: HashMap<String, Any>?,
        count: Int
    ): Flow<ProductResponse> = flow {
        val apiService = retrofit.create(V2Client::class.java)
        val params = buildJsonParams(
            fetchedField,
            productId,
            fields,
            withDefaults,
            categoryParams,
            count
        )
        emit(apiService.fetchProducts(params))
    }.applyCommonSideEffects().applyProductTransformer()

    /**
     *  Discounts and Coupon Code
     * */

    /** The offers active for the member (their discounts, user-specific coupons included), from offset [page]. */
    fun getOffers(page: Int, limit: Int, userID: String): Single<BaseOffersResponse> =
        searchDiscountCodes(page, limit, "")

    /**
     * The sort order comes from the "sortDiscountCodes" preference, with a string resource as the
     * fallback; the three fixed flags are passed to the client as they are.
     */
    fun searchDiscountCodes(
        count: Int,
        limit: Int,
        searchText: String
    ): Single<BaseOffersResponse> {
        return retrofit.create(V2Client::class.java).getMemberDiscounts(
            count, limit, searchText, true, false, true,
            sharedPrefsManager.getStringResolved("sortDiscountCodes", R.string.sort_discount_codes)
        ).retryWhen(addRetryFunctionv2()).compose(singleUnwrapTransformer())
    }


    /**
     * Moves an order to orderStatusId. The cancel reason goes into meta only when given. The
     * member id comes from stored user info and is empty when absent.
     */
    fun cancelOrder(
        orderId: String,
        orderStatusId: Int,
        cancelReason: String?
    ): Single<GenericResponse<OrderListingDataResponse>> {
        val param = HashMap<String, Any>()
        cancelReason?.run {
            param["meta"] = mapOf(Pair("cancelReason", cancelReason))
        }
        return retrofit.create(V2Client::class.java)
            .updateOrderStatus(
                this@V2RemoteDataStore.sharedPrefsManager.getUserInfo()?.getUserId() ?: "",
                orderId,
                orderStatusId,
                param
            ).retryWhen(addRetryFunctionv2())
    }

    /**
     * Buys a reward with the redeem source "app", unwrapped from data after the retry.
     */
    fun buyReward(buyRewardRequest: BuyRewardRequest): Single<BuyRewardResponse> {
        return retrofit.create(V2Client::class.java).buyReward(buyRewardRequest, REDEEM_FROM_APP)
            .retryWhen(addRetryFunctionv2())
            .compose(singleUnwrapTransformer())
    }

    /**
     * Sends where {type:2, hidden:false, and:[{products:productId}, {products:{length:2}}]} with
     * limit 10 through publicRetrofit, under the reCAPTCHA retry policy.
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

    /**
     * Cancellation reasons for orders, returned as the client types them.
     */
    fun fetchOrderCancellation() =
        retrofit.create(V2Client::class.java).getOrderCancelReasons()
            .retryWhen(createRecaptchaRetryFunction())

    /**
     * The same request as getSingleBiteSizedContentTagList, with the retry and the unwrap in the
     * same order.
     */
    fun fetchBiteSizedContentTags(biteSizeID: String) =
        retrofit.create(V2Client::class.java).getSingleBiteSizedContentTag(biteSizeID).retryWhen(createRecaptchaRetryFunction()).compose(
            singleUnwrapTransformer()
        )

    /*Bounty BUZZ Contact code api*/
    suspend fun postBuzzContact(buzzContactRequest: BuzzContactRequest): Flow<BuzzedContactResponse> {
        // Goes through registrationRetrofit with the stored access token (empty when none) as its
        // first argument; buzzContacts sends the consumer id through retrofit instead.
        return flow {
            emit(
                registrationRetrofit.create(V2Client::class.java)
                    .sendBuzzContact(
                        sharedPrefsManager.getAccessToken() ?: "",
                        buzzContactRequest
                    )
            )
        }.applyCommonSideEffects().applyProductTransformer()
    }

    /**
     * One order by id, under the reCAPTCHA policy.
     */
    fun fetchSingleOrder(orderId: String) = retrofit.create(V2Client::class.java)
        .getOrderById(orderId)
        .retryWhen(createRecaptchaRetryFunction())

    /**
     * Replaces a product in the cart. No retry policy is attached and nothing is stored locally,
     * unlike the other cart calls.
     */
    fun postCart(request: HashMap<String, Any>): Single<CartMasterResponse> =
        retrofit.create(V2Client::class.java).replaceProductInCart(request)

    /**
     * Chooses the endpoint and the retry policy. checkout uses checkoutCart with coupon handling;
     * refresh reads the cart under the reCAPTCHA policy only; otherwise the cart is read with
     * coupon handling. checkout wins when both flags are set. With syncLocal, syncCartMaster
     * persists the answer before subscribers see it.
     */
    fun fetchCartMaster(
        requestMap: HashMap<String, Any>,
        checkout: Boolean,
        refresh: Boolean,
        validateOnly: Boolean,
        syncLocal: Boolean
    ) = when {
        checkout -> retrofit.create(V2Client::class.java)
            .checkoutCart(requestMap, true, true, validateOnly)
            .retryWhen(createCouponErrorHandler(requestMap as HashMap<String, Any?>))
        refresh -> retrofit.create(V2Client::class.java)
            .getCartMaster(requestMap, validateOnly)
            .retryWhen(createRecaptchaRetryFunction())
        else -> retrofit.create(V2Client::class.java)
            .getCartMaster(requestMap, validateOnly)
            .retryWhen(createCouponErrorHandler(requestMap as HashMap<String, Any?>))
    }.doOnSuccess { syncCartMaster(syncLocal,this,it) }

    /**
     * The cart for the cart and checkout screens: a checkout call when [isCheckout], else the
     * cart itself; the result is stored on the device. The offer and free-product flags shape how
     * the caller lists the cart, not the request.
     */
    fun callCheckout(
        requestMap: HashMap<String, Any>,
        isCheckout: Boolean,
        isOffersApplied: Boolean,
        fetchForAllNonGiftProducts: Boolean,
        fetchAvailableProduct: Boolean
    ): Single<CartMasterResponse> =
        fetchCartMaster(requestMap, checkout = isCheckout, refresh = false, validateOnly = false, syncLocal = true)

    /**
     * The cart with a coupon applied or removed. A retry reads the cart again without the coupon
     * error handling, so a failing coupon is not retried twice; the loader is the caller's.
     */
    fun callCheckoutWrapper(
        requestMap: HashMap<String, Any>,
        isRetry: Boolean,
        isLoaderShown: Boolean = true
    ): Single<CartMasterResponse> =
        fetchCartMaster(requestMap, checkout = false, refresh = isRetry, validateOnly = false, syncLocal = true)

    /**
     * The checkout call that drops the lines in error (out of stock, invalid), free products of
     * every line when [missingProductFreeProducts]; the new cart is stored on the device.
     */
    fun removeInvalidProducts(requestMap: HashMap<String, Any>, missingProductFreeProducts: Boolean): Single<CartMasterResponse> =
        retrofit.create(V2Client::class.java)
            .checkoutCartRemoveErrors(requestMap, true, missingProductFreeProducts, true)
            .retryWhen(createRecaptchaRetryFunction())
            .doOnSuccess { syncCartMaster(true, this, it) }

    /**
     * Commission earnings of consumerId after afterTime.
     */
    fun fetchCommission(afterTime: Int, consumerId: String) =
        retrofit.create(V2Client::class.java).getCommissionEarnings(consumerId, afterTime)
            .retryWhen(createRecaptchaRetryFunction())

    /**
     * Invoice of an order, under the reCAPTCHA policy.
     */
    fun fetchOrderInvoice(orderId: String) =
        retrofit.create(V2Client::class.java).getOrderInvoice(orderId)
            .retryWhen(createRecaptchaRetryFunction())

    /**
     * Subscription offers for a sku, with coupons when fetchCoupon is set, unwrapped from data.
     */
    fun fetchSubscriptionAndCoupon(
        sku: String,
        key: String,
        fetchCoupon:Boolean
    ) = retrofit.create(V2Client::class.java).getSubscriptionOffers(sku, key,fetchCoupon)
        .retryWhen(createRecaptchaRetryFunction())
        .compose(singleUnwrapTransformer())

    /**
     * Updates the skin-preference answer answerId; the raw response is returned.
     */
    fun updateSkinPref(
        requestBody: InsertOrUpdateSkinPrefRequestBody,
        answerId: String
    ) = retrofit.create(V2Client::class.java)
        .updateSkinPrefAnswer(answerId, requestBody).retryWhen(createRecaptchaRetryFunction())

    /**
     * The filter is written as a JSON string by hand. JSONObject.quote escapes and quotes the
     * member id, so an id a"b is sent as "a\"b". Example: limit 10 and offset 20 end the string
     * with "limit":10,"offset":20,"order":"orderPlaced DESC"}.
     */
    fun fetchOrderListing(memberId: String, limit: Int, offset: Int,apiVersion:Int): Single<OrderListingResponse> {
            val orderRequest = "{\"where\":{\"userInfo.identifier\":${JSONObject.quote(memberId)}},\"limit\":$limit,\"offset\":$offset,\"order\":\"orderPlaced DESC\"}"
            return retrofit.create(V2Client::class.java).getOrderListing(orderRequest,apiVersion).retryWhen(createRecaptchaRetryFunction())
    }

    /**
     * The member's subscriptions; isPrimaryAddress is passed as it is.
     */
    fun fetchSubscription(memberId: String,isPrimaryAddress: Int) =
        retrofit.create(V2Client::class.java).getSubscriptions(memberId, isPrimaryAddress)
            .compose(singleUnwrapTransformer()).retryWhen(createRecaptchaRetryFunction())

    /**
     * Sends the access token (empty when none) as the first argument and id as the third;
     * updateUserLanguage passes the consumer id first instead.
     */
    fun updateLanguage(languageCode: String, id: String?): Single<BaseResponse> {
        val headerMap = sharedPrefsManager.getAccessToken()
        val jsonObject = JsonObject().apply {
            addProperty("currentLanguage", languageCode)
        }
        return retrofit.create(V2Client::class.java)
            .updateMemberLanguage(headerMap ?: "", jsonObject, id)
            .retryWhen(createRecaptchaRetryFunction())
    }

    /**
     * The try covers only building the Single. An exception while creating the client or the call
     * is logged and returned as a failed Single holding JsonSyntaxException. Errors during the
     * request arrive through the Single itself and are not converted.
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

    fun fetchOrderStatus(orderId: String) =
        retrofit.create(V2Client::class.java).getPaymentOrderStatus(orderId).compose(
            singleUnwrapTransformer()
        ).retryWhen(createRecaptchaRetryFunction())

    /**
     * The first queryLimit suggestions for query, starting at skip 0.
     */
    fun fetchAutoSuggestions(
        query: String,
        queryLimit: Int
    ): Single<AutoSuggestionsResponse> {
        val where = HashMap<String, Any>()
        where["limit"] = queryLimit
        where["skip"] = 0
        return publicRetrofit.create(V2Client::class.java)
            .getAutoSuggestions(query, true, JSONObject(where))
            .compose(singleUnwrapTransformer()).retryWhen(createRecaptchaRetryFunction())
    }

    /**
     * The upload endpoint comes from the "uploadImageEndpoint" preference, with a resource
     * default. The file goes as the multipart form field "my_file" under its own name, and its
     * bytes are read from disk when the body is written, so the file must still exist when the
     * request runs.
     */
    fun uploadProfilePicture(file: File, id: String?): Single<List<ProfilePictureUploadResponse>> {
        val server = sharedPrefsManager.getStringWithDefault("uploadImageEndpoint",R.string.default_upload_image_endpoint)
        val fileBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val bodyPart = MultipartBody.Part.createFormData("my_file", file.name, fileBody)
        return retrofit.create(V2Client::class.java).uploadProfilePicture(server, bodyPart, null).retryWhen(createRecaptchaRetryFunction())
    }

    /**
     * Checks how many points the request may use, unwrapped from data.
     */
    fun checkGlammPoints(checkGlammPointsRequest: CheckGlammPointsRequest): Single<CheckGlammPointsResponse> {
        return retrofit.create(V2Client::class.java).checkGlammPoints(checkGlammPointsRequest).retryWhen(createRecaptchaRetryFunction()).compose(singleUnwrapTransformer())
    }

    /**
     * The contest's gamification rewards for memberId, through registrationRetrofit, unwrapped one
     * level.
     */
    suspend fun getContestRewards(
        contestId: String,
        memberId: String
    ): Flow<List<UserGamificationData>> {
        return flow {
            emit(
                registrationRetrofit.create(V2Client::class.java)
                    .getDumpUserGamification(contestId,memberId)
            )
        }.applyCommonSideEffects().applyProductTransformer()
    }

    /**
     * Tracking data for one product of a member's order.
     */
    fun fetchTrackingData(memberId: String, productId: String) =
        retrofit.create(V2Client::class.java).getOrderTracking(memberId, productId)
            .retryWhen(createRecaptchaRetryFunction())

    /**
     * Asks publicRetrofit whether emailId already has an account.
     */
    fun validateEmail(emailId: String) =
        publicRetrofit.create(V2Client::class.java).checkEmailExists(emailId).retryWhen(createRecaptchaRetryFunction())

    /**
     * Looks up the member who owns referenceCode.
     */
    fun fetchMemberByReferenceCode(referenceCode: String): Single<MemberResponse> =
        retrofit.create(V2Client::class.java).checkMemberReference(referenceCode).retryWhen(createRecaptchaRetryFunction())
    /**
     * Details of one contestant, through registrationRetrofit, unwrapped one level.
     */
    suspend fun getContestantDetails(id: String): Flow<ContestantListParentModel> {
        return flow {
            emit(
                registrationRetrofit.create(V2Client::class.java)
                    .getContestant(id)
            )
        }.applyCommonSideEffects().applyProductTransformer()
    }

    /**
     * Which payment methods the request is eligible for, as a list unwrapped from data.
     */
    fun checkPaymentMethodEligibility(request: PaymentMethodEligibilityRequest): Single<List<EligibilityResponseObject>> {
        return retrofit.create(V2Client::class.java)
            .checkPaymentMethodEligibility(request)
            .compose(singleUnwrapTransformer())
            .retryWhen(createRecaptchaRetryFunction())
    }

    /**
     * Not a suspend function: the flow is cold and calls the client each time it is collected. The
     * response keeps its wrapper.
     */
    fun validatePartnershipCoupon(productId: String, couponCode: String): Flow<ApiResponseProduct<CouponList>> = flow {
        emit(publicRetrofit.create(V2Client::class.java).getPartnershipDiscount(productId, couponCode))
    }.applyCommonSideEffects()

    /**
     * The response is typed Any, so callers must cast it to the shape they expect.
     */
    fun createOrder(createOrderRequest: CreateOrderRequest): Single<Any> {
        return retrofit.create(V2Client::class.java)
            .createOrder(createOrderRequest)
            .retryWhen(createRecaptchaRetryFunction())
    }

    /**
     * The client takes page before limit; the leaderboard page is unwrapped one level.
     */
    suspend fun getContestantLeaderBoard(limit:Int, page: Int): Flow<ContestantListParentModel> = flow {
            emit(retrofit.create(V2Client::class.java).getContestLeaderBoard(page,limit))
    }.applyCommonSideEffects().applyProductTransformer()

    /**
     * Available payment methods, unwrapped from data.
     */
    fun getPaymentMethods(): Single<PaymentMethodResponse> =
        retrofit.create(V2Client::class.java)
            .getPaymentMethods()
            .compose(singleUnwrapTransformer())
            .retryWhen(createRecaptchaRetryFunction())

    /**
     * Validates a UPI address sent as the body {vpa}.
     */
    fun validateVpa(vpa: String): Single<ValidateVPAResponse> =
        retrofit.create(V2Client::class.java)
            .verifyVpa(hashMapOf("vpa" to vpa))
            .compose(singleUnwrapTransformer())
            .retryWhen(createRecaptchaRetryFunction())


    /**
     * Guests, and members without a consumer id, get an empty BaseResponse, and no request is
     * made.
     */
    fun setDefaultAddress(addressId: String): Single<BaseResponse> =
        if (sharedPrefsManager.isLoggedIn && sharedPrefsManager.consumerId != null) {
            retrofit.create(V2Client::class.java)
                .deleteAddress(sharedPrefsManager.consumerId ?: "", addressId).retryWhen(createRecaptchaRetryFunction())
        } else {
            Single.just(BaseResponse())
        }



    /**
     * Contests of type, unwrapped one level; the list may be null.
     */
    suspend fun getContestantRewards(type: String): Flow<List<GamificationContestData>?> =
        flow {
            emit(retrofit.create(V2Client::class.java).getContests(type))
        }.applyCommonSideEffects().applyProductTransformer()

    /**
     * The period-tracker questionnaire, requested with the fixed arguments "periodtracker" and
     * "1"; two wrapper levels are stripped.
     */
    fun getQuestionnaires(): Single<List<QuestionnaireResponse>> =
        retrofit.create(V2Client::class.java)
            .getQuestionnaireList("periodtracker", "1")
            .compose(unwrapNestedTransformer())
            .retryWhen(createRecaptchaRetryFunction())

    /**
     * Verifies the OTP through publicRetrofit; on success, an existing user is tracked before the
     * subscriber receives the answer.
     */
    fun verifyOtp(verifyOtpRequest: VerifyOtpRequest): Single<VerifyOtpResponse> =
        publicRetrofit.create(V2Client::class.java)
            .verifyOtpLogin(verifyOtpRequest)
            .retryWhen(createRecaptchaRetryFunction())
            .doOnSuccess { trackVerifiedUser(this@V2RemoteDataStore, it) }

    /**
     * Deletes the saved card cardReference; two wrapper levels are stripped.
     */
    fun deleteSavedCard(cardReference: String): Single<DeleteSavedCardResponse> =
        retrofit.create(V2Client::class.java)
            .deleteSavedCard(cardReference)
            .compose(unwrapNestedTransformer())
            .retryWhen(createRecaptchaRetryFunction())

    /**
     * The client takes page before limit; the contestant page is unwrapped one level.
     */
    suspend fun getContestantsList(limit:Int, page: Int): Flow<ContestantListParentModel> = flow {
        emit(retrofit.create(V2Client::class.java).getContestantList(page, limit))
    }.applyCommonSideEffects().applyProductTransformer()

    /**
     * Period-tracker answers of the stored user, whose id is sent empty when no user is stored.
     */
    fun getPeriodTrackerAnswers(): Single<QuestionnaireAnswerResponse> =
        retrofit.create(V2Client::class.java)
            .getQuestionnaireAnswer(
                "periodtracker",
                sharedPrefsManager.user?.id ?: "",
                "v2"
            )
            .compose(unwrapNestedTransformer())
            .retryWhen(createRecaptchaRetryFunction())

    /**
     * Edits a saved card; two wrapper levels are stripped from the answer.
     */
    fun editSavedCard(editSavedCardRequest: EditSavedCardRequest): Single<EditSavedCardResponse> =
        retrofit.create(V2Client::class.java)
            .editSavedCard(editSavedCardRequest)
            .compose(unwrapNestedTransformer())
            .retryWhen(createRecaptchaRetryFunction())

    /** The app configuration of the vendor, country and language; a missing country or language is sent empty. */
    fun getConfiguration(vendorCode: String, countryFilter: String?, languageFilter: String?, identifierFilter: String): Single<JsonElement> =
        publicRetrofit.create(V2Client::class.java)
            .getConfiguration(vendorCode, countryFilter.orEmpty(), languageFilter.orEmpty(), identifierFilter)
            .retryWhen(createRecaptchaRetryFunction())

    /**
     * All country and language options, unwrapped from data.
     */
    fun getCountriesAndLanguages(): Single<List<CountryAndLanguageResponseItem>> =
        retrofit.create(V2Client::class.java)
            .getCountrySelections(null)
            .compose(singleUnwrapTransformer())
            .retryWhen(createRecaptchaRetryFunction())

    /**
     * Personalised cart picks for the request, unwrapped from data.
     */
    fun getUpsellOffers(dsBucketUpsellRequest: DSBucketUpsellRequest): Single<DSUpsellResponse> =
        retrofit.create(V2Client::class.java).getPersonalisedCartPicks(dsBucketUpsellRequest)
            .compose(singleUnwrapTransformer())
            .retryWhen(createRecaptchaRetryFunction())

    /**
     * Overwrites the request's gateway with the country "IND" and the selected pay mode's v2Type
     * before sending, so the caller's object keeps that change.
     */
    fun verifySignature(
        requestVerifySignature: RequestVerifySignature,
        selectedPayModeEcom: Constants.PayModeEcom
    ): Single<BaseResponse> {
        requestVerifySignature.gateway =
            RequestVerifySignature.Gateway("IND", selectedPayModeEcom.v2Type)
        return retrofit.create(V2Client::class.java)
            .verifyPaymentSignature(requestVerifySignature)
            .retryWhen(createRecaptchaRetryFunction())
    }

    /**
     * Updates date of birth and gender and returns the updated user.
     */
    fun updateUserDobGender(
        memberId: String,
        editUserDobGender: EditUserDobGender
    ): Single<UserResponse> =
        retrofit.create(V2Client::class.java).updateUserDobGender(memberId, editUserDobGender)
            .retryWhen(createRecaptchaRetryFunction())

    /**
     * countryId is parsed as an integer, and a missing or non-numeric id sends 0. Example: "91"
     * sends 91, "IN" sends 0.
     */
    fun getCountriesForUser(): Single<List<CountryAndLanguageResponseItem>> =
        retrofit.create(V2Client::class.java).getCountryLanguageDetails(sharedPrefsManager.countryId?.toIntOrNull() ?: 0)
            .compose(singleUnwrapTransformer())
            .retryWhen(createRecaptchaRetryFunction())

    /**
     * A page of the Photoslurp feed described by [meta] (the widget's stored query), offset by
     * [page], for the vendor [vendorCode] (none when null). [source] (the page asking) is not sent.
     */
    fun getPhotoslurpData(
        meta: String,
        page: Int = 0,
        vendorCode: String? = null,
        source: String? = null
    ): Single<PhotoslurpResponse> {
        // meta must be a JSON object of string values. A parse failure, a null parse result and a
        // non-numeric stored page all land in the catch and become a failed Single holding
        // JsonSyntaxException.
        return try {
            val queryParams: HashMap<String, String?> =
                gson.fromJson(meta, object : TypeToken<HashMap<String, String?>?>() {}.type)
            // Offset the page number of the stored query by the requested page
            if (!queryParams.containsKey(PhotoslurpQueryKeys.PAGE.value)) {
                // Example: with no stored page, page 0 sends page "1"; a stored page "3" with page
                // 2 sends "5".
                queryParams[PhotoslurpQueryKeys.PAGE.value] = (page + 1).toString()
            } else {
                val pageNo = queryParams[PhotoslurpQueryKeys.PAGE.value]?.toInt() ?: 1
                queryParams[PhotoslurpQueryKeys.PAGE.value] = (pageNo + page).toString()
            }
            return publicRetrofit.create(V2Client::class.java).getPhotoslurp(queryParams as HashMap<String, String>, vendorCode)
                .retryWhen(createRecaptchaRetryFunction())
        } catch (exception: Exception) {
            ExceptionLogger.logException(exception)
            Single.error(JsonSyntaxException("Invalid JSON"))
        }
    }

    /**
     * Good points from urlPath through getGoodPointsByUrl. Unlike fetchGoodPoints, it has no try
     * around building the call.
     */
    fun getGoodPointsData(urlPath: String): Single<GoodPointsDataResponse> =
        retrofit.create(V2Client::class.java)
            .getGoodPointsByUrl(urlPath)
            .compose(singleUnwrapTransformer())
            .retryWhen(createRecaptchaRetryFunction())
    
    /**
     * Verifies a Truecaller login. Unlike verifyOtp, no analytics tracking is attached.
     */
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
            .updateUserInfo(memberId, editUserInfoRequest)
            .retryWhen(createRecaptchaRetryFunction())
    }

    /**
     * applyProductTransformer is chained twice, so the swipe products are two wrapper levels deep
     * in the response.
     */
    suspend fun getDSSwipeProducts(slug: String): Flow<List<PDPSwipeProductModel>> =
        flow {
            val data = publicRetrofit.create(V2Client::class.java)
                .getPdpProductSwipe(slug)
            emit(
                data
            )
        }.applyCommonSideEffects().applyProductTransformer().applyProductTransformer()


    /**
     * Unused referral coupons of the member, returned as the client types them.
     */
    fun getUnusedReferralCoupons(memberId: String): Single<UnusedReferralCouponResponse> {
        return retrofit.create(V2Client::class.java)
            .getUnusedReferralCoupons(memberId)
            .retryWhen(createRecaptchaRetryFunction())
    }

    /**
     * Menus whose slug is slugName and whose statusId is 1, for vendorCode.
     */
    fun getBottomNavMenus(slugName: String, vendorCode: String?): Single<List<BottomNavMenuResponse>> {
        val where = hashMapOf(
            whereKey to hashMapOf(
                slugKey to slugName, "statusId" to 1
            )
        )
        return publicRetrofit.create(V2Client::class.java)
            .getNavigationMenusByVendor(JSONObject(where), vendorCode)
            .retryWhen(createRecaptchaRetryFunction())
            .compose(singleUnwrapTransformer())
    }

    /**
     * Upsell picks from the endpoint urlEndpoint, unwrapped from data.
     */
    fun getDSUpsell(
        urlEndpoint: String,
        dsBucketUpsellRequest: DSBucketUpsellRequest
    ): Single<DSUpsellResponse> {
        return retrofit.create(V2Client::class.java)
            .getBucketUpsell(urlEndpoint, dsBucketUpsellRequest)
            .compose(singleUnwrapTransformer())
            .retryWhen(createRecaptchaRetryFunction())
    }

    /**
     * Popular rewards. As in fetchGoodPoints, only errors while building the call become a failed
     * Single with JsonSyntaxException.
     */
    fun getGoodPointsData(): Single<GoodPointsDataResponse> {
        return try {
            retrofit.create(V2Client::class.java)
                .getPopularRewards("true")
                .retryWhen(createRecaptchaRetryFunction())
                .compose(singleUnwrapTransformer())
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
            Single.error(
                JsonSyntaxException(
                    "Invalid JSON"
                )
            )
        }
    }

    /**
     * Builds a glammPoints credit request from the share request. Meta with the stored user's
     * phone number and display name is attached for every module except EARN, which sends none.
     * vendorCode comes from preferences, and the request is logged.
     */
    fun submitSocialShareCreditPoints(requestSocialShareGlammPoints: RequestSocialShareGlammPoints): Single<V2CreditPointsResponse> {
        val actionType = requestSocialShareGlammPoints.actionType
        val module = requestSocialShareGlammPoints.module
        val req =
            V2CreditPointsRequest(
                actionType = actionType,
                meta = if (module != Constants.GoodPointsModule.EARN.value) V2CreditPointsRequest.Meta(
                    sharedPrefsManager.getUser()?.phoneNumber ?: "",
                    sharedPrefsManager.getUser()?.getDisplayName() ?: ""
                ) else null,
                module = requestSocialShareGlammPoints.module,
                platform = requestSocialShareGlammPoints.platform,
                slug = requestSocialShareGlammPoints.slug,
                type = "glammPoints",
                vendorCode = sharedPrefsManager.getVendorCode(),
                comment = ""
            )
        Logger.d("V2 Credit Points Request $req")
        return retrofit.create(V2Client::class.java).submitCreditPoints(req)
            .retryWhen(createRecaptchaRetryFunction())
    }

    suspend fun getDailyTips(

    ): Flow<ApiResponseProduct<ApiResponseProduct<List<DailyTipResponse>?>>> =
        flow { emit(retrofit.create(V2Client::class.java).getDailyTips()) }
            .applyCommonSideEffects()

    /**
     * A page of the polls feed. A non-empty url adds where.urlManager.url, and an identifier, or
     * the category slug when the identifier is blank, adds where.identifier. The product api key
     * is sent only when that identifier differs from the stored poll identifier.
     */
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
            if (it.isNotEmpty()) {
                where["urlManager.url"] = it
                // The where map is wrapped into a new JSONObject each time it changes, so the
                // identifier step replaces the url-only object with one that holds both keys.
                params[whereKey] = JSONObject(where)
            }
        }
        var apiKey = ""
        // Example: identifier null, categorySlug "skin" and stored poll identifier "hair" give
        // where.identifier "skin", and the product api key is sent.
        if (identifier.isNullOrBlank().not() || categorySlug.isNullOrBlank().not()) {
            val request = if (identifier.isNullOrBlank()) categorySlug else identifier
            where["identifier"] = request
            params[whereKey] = JSONObject(where)
            if (request != sharedPrefsManager.getPollIdentifier()) {
                apiKey = App.instance?.productApiKey ?: ""
            }
        }
        Logger.d("Request params $params")
        return retrofit.create(V2Client::class.java)
            .getPollsFeed(
                apiKey,
                JSONObject(params)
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

    /**
     * The product-listing page's products from offset [page] (see getFilteredProducts); [source]
     * (the listing's category type) has no request field and is not sent.
     */
    fun getProducts(
        limit: Int,
        page: Int,
        tagList: List<String>,
        categoryList: List<String>,
        brandsList: List<String>,
        sortOrder: String,
        priceFilterRequest: List<PriceFilterRequest>,
        source: String?,
        variant: String
    ): Single<ProductResponse>? =
        getFilteredProducts(page, limit, tagList, categoryList, brandsList, sortOrder, priceFilterRequest, null, variant)

    /**
     * A listing page from offset skip. Each filter enters the where map only when its list, or the
     * sort, is non-empty, but unlike filterProducts the where map is always attached, and brands
     * go under "brand.name" as a plain list. Example: sortOrder "ASC" and categories ["lips"] give
     * order ["priceOffer ASC"] and where {"categories.slug":{inq:["lips"]}}.
     */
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
        // filter holds params by reference, so the entries added below still reach the serialized
        // request.
        filter[whereKey] = params
        if (priceFilterRequest.isNotEmpty())
            params[apiVersion] = priceFilterRequest
        if (sortOrder.isNotEmpty())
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
                variant,
                null
            )
            .compose(singleUnwrapTransformer())
            .retryWhen(createRecaptchaRetryFunction())
    }

    /**
     * Raw JSON from urlPath, with header passed to the client.
     */
    fun fetchRawJson(
        urlPath: String,
        header: String
    ): Single<JsonElement> =
        retrofit.create(V2Client::class.java)
            .getJsonByUrl(urlPath, header).retryWhen(createRecaptchaRetryFunction())

    /**
     * Gamification data under key for the stored user (an empty id when no user is stored).
     */
    fun getUserGamificationData(key: String): Single<List<UserGamificationData>> =
        retrofit.create(V2Client::class.java)
            .getUserGamificationData(key, sharedPrefsManager.getUser()?.id ?: "")
            .compose(singleUnwrapTransformer())
            .retryWhen(createRecaptchaRetryFunction())

    /**
     * The same menu filter as getBottomNavMenus, through the endpoint without a vendor argument.
     */
    fun getBottomNavMenusBySlug(slugName: String): Single<List<BottomNavMenuResponse>> {
        val where = hashMapOf(
            whereKey to hashMapOf(
                slugKey to slugName,
                "statusId" to 1
            )
        )
        return publicRetrofit.create(V2Client::class.java)
            .getNavigationMenus(JSONObject(where))
            .retryWhen(createRecaptchaRetryFunction())
            .compose(singleUnwrapTransformer())
    }

    /**
     * Categories whose parentId is among listOfParentCategory, up to 100, with ids included.
     */
    fun getFilterCategories(
        listOfParentCategory: List<String>,
        vendorCode: String?
    ): Single<ApiResponseProduct<List<FilterCategoryResponse>>> {
        val filter: HashMap<String, Any?> = hashMapOf()
        val where: HashMap<String, Any?> = hashMapOf()
        val inValues: HashMap<String, Any?> = hashMapOf()
        filter["limit"] = 100
        filter[whereKey] = where
        where["parentId"] = inValues
        inValues["inq"] = listOfParentCategory
        filter["include"] = categoryFieldsWithId
        return publicRetrofit.create(V2Client::class.java)
            .getProductCategorySearch(JSONObject(filter), null)
            .compose(singleUnwrapTransformer())
            .retryWhen(createRecaptchaRetryFunction())
    }

    /**
     * Question posts (postType "question", statusId 1). identifier takes precedence over
     * categorySlug, and with neither, no identifier condition is added. The product api key goes
     * with every call.
     */
    fun getQuestions(
        skip: Int,
        limit: Int,
        identifier: String?,
        categorySlug: String?
    ): Single<List<QuestionsResponse>> {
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
        val params: HashMap<String, Any?> = hashMapOf<String, Any?>(
            "limit" to limit,
            "skip" to skip
        ).apply {
            put(whereKey, where)
        }
        return retrofit.create(V2Client::class.java)
            .getPostsFeed(JSONObject(params), App.instance?.productApiKey ?: "")
            .compose(unwrapNestedTransformer())
            .retryWhen(createRecaptchaRetryFunction())
    }

    /**
     * A page of the polls feed ([size] a page), in [sortBy] order, or the one poll [pollId]. A
     * member's call ([bearerToken] set) goes without the app's apikey, so the client's token
     * interceptor sends the member's token; a guest's goes with the apikey.
     */
    fun getPollsPage(page: Int = 0, size: Int = 10, bearerToken: String? = null, sortBy: String? = null, pollId: String? = null): Single<PollsResponse> {
        // Example: page 2 with size 10 sends skip 20.
        val filter = hashMapOf<String, Any>("limit" to size, "skip" to page * size)
        sortBy?.takeIf { it.isNotBlank() }?.let { filter["order"] = it }
        pollId?.takeIf { it.isNotBlank() }?.let { filter[whereKey] = JSONObject(mapOf("id" to it)) }
        return retrofit.create(V2Client::class.java)
            .getPollsFeed(if (bearerToken == null) App.instance?.productApiKey ?: "" else "", JSONObject(filter as Map<*, *>))
            .compose(singleUnwrapTransformer())
            .retryWhen(createRecaptchaRetryFunction())
    }

    /** A page of the community questions ([size] a page) in [sortBy] order; the token as in getPolls. */
    fun getQuestionsPage(page: Int, size: Int, bearerToken: String?, sortBy: String?): Single<List<QuestionsResponse>> {
        val filter = hashMapOf<String, Any>(
            "limit" to size,
            "skip" to page * size,
            whereKey to JSONObject(mapOf("postType" to "question", "statusId" to 1))
        )
        sortBy?.takeIf { it.isNotBlank() }?.let { filter["order"] = it }
        return retrofit.create(V2Client::class.java)
            .getPostsFeed(JSONObject(filter as Map<*, *>), if (bearerToken == null) App.instance?.productApiKey ?: "" else "")
            .compose(unwrapNestedTransformer())
            .retryWhen(createRecaptchaRetryFunction())
    }

    /**
     * The member's segments, stored under the "userSegment" key, unwrapped from data.
     */
    fun getUserSegments(identifier: String, vendorCode: String?): Single<ArrayList<UserSegmentModel>> {
        return retrofit.create(V2Client::class.java)
            .getUserSegments(identifier, USER_SEGMENT_KEY, vendorCode)
            .compose(singleUnwrapTransformer())
            .retryWhen(createRecaptchaRetryFunction())
    }

    /**
     * Skin-preference answers of identifier for "myprofile", version "v2".
     */
    fun getSkinPrefAnswer(identifier: String): Single<SkinPrefAnswerResponse> {
        return retrofit.create(V2Client::class.java)
            .getSkinPrefAnswers(identifier, "myprofile", "v2")
            .retryWhen(createRecaptchaRetryFunction())
            .compose(singleUnwrapTransformer())
    }

    /**
     * Top-level categories, with parentId sent as the string "0": up to 100, with ids included.
     */
    fun getFilterCategories(categoryTag: String?): Single<ApiResponseProduct<List<FilterCategoryResponse>>> {
        val requestMap: HashMap<String, Any> = hashMapOf()
        val whereMap = hashMapOf<String, String?>("parentId" to "0")
        requestMap["limit"] = 100
        requestMap[whereKey] = whereMap
        requestMap["include"] = categoryFieldsWithId
        return publicRetrofit.create(V2Client::class.java)
            .getProductCategorySearch(JSONObject(requestMap), null)
            .compose(singleUnwrapTransformer())
            .retryWhen(addRetryFunctionv2())
    }

    /**
     * Reviews of products tagged productTag, newest first and then by rating. Every where value is
     * a string: rating 4 adds "4", containImage adds "true" only when set, and a rating of 0 or
     * less adds no rating filter. vendorCode falls back to the stored vendor code, and the body is
     * built through toJsonString.
     */
    fun getProductReviews(limit: Int, skip: Int, productTag: String,
                          rating: Int, containImage: Boolean,
                          sortOrder: String?, vendorCode: String? = null): Single<ActiveReviewsData> {
        val requestMap: HashMap<String, Any> = hashMapOf()
        val sortOrderMap = listOf("createdAt DESC", "rating DESC")
        requestMap["order"] = JSONArray(sortOrderMap)
        requestMap["limit"] = limit
        requestMap["skip"] = skip
        val whereMap =
            hashMapOf<String, String>("itemType" to "product", "itemTag" to productTag)
        if (rating > 0) {
            whereMap["rating"] = rating.toString()
        }
        if (containImage) {
            whereMap["containImage"] = containImage.toString()
        }
        whereMap["vendorCode"] = vendorCode ?: sharedPrefsManager.vendorCode
        requestMap["where"] = JSONObject(whereMap)

        return publicRetrofit.create(V2Client::class.java)
            .getActiveReviews(requestMap.toJsonString(), null)
            .retryWhen(addRetryFunctionv2())
    }

    /**
     * Skin-preference questions, returned as the client types them.
     */
    fun getSkinPrefQuestions(): Single<SkinPrefQuestionResponse> {
        return retrofit.create(V2Client::class.java)
            .getSkinPrefQuestions()
            .retryWhen(addRetryFunctionv2())
    }
    /**
     * The request is serialized with Gson and parsed again into a JSONObject. The catch rethrows
     * unchanged, so a failure while building escapes to the caller as an exception, not as a
     * failed Single.
     */
    fun getSubCategoryCounts(filterSubCategoryCountRequest: FilterSubCategoryCountRequest, vendorCode: String?): Single<List<FilterSubCategoryCountResponse>> = try {
        publicRetrofit.create(V2Client::class.java)
            .getMultipleSearchCounts(JSONObject(gson.toJson(filterSubCategoryCountRequest)), vendorCode)
            .compose(singleUnwrapTransformer<List<FilterSubCategoryCountResponse>>())
            .retryWhen(addRetryFunctionv2())
    } catch (e: Throwable){throw e}
    /**
     * Juspay user token through retrofit, not juspayRetrofit, unwrapped from data.
     */
    fun getJuspayUserToken(request: GetUserTokenRequest): Single<GetUserTokenResponse> {
        return retrofit.create(V2Client::class.java)
            .getJuspayUserToken(request)
            .compose(singleUnwrapTransformer<GetUserTokenResponse>())
            .retryWhen(addRetryFunctionv2())


    }

    /**
     * A page of the widget page [slug], passed to the widget call in the same order as
     * fetchWidgetWithPagination; the member's segments, a sort and filters narrow it when given.
     */
    fun getWidgetData(
        slug: String,
        page: Int,
        pageSize: Int,
        userSegments: String? = null,
        sortBy: String? = null,
        filters: String? = null
    ): Single<WidgetResponse> {
        // echoWidget returns the slug unchanged. The segment, sort and filter values are added
        // only when non-blank, and the login state from preferences goes with each call.
        val whereMap = hashMapOf<String, Any>("slugOrId" to echoWidget(slug))
        userSegments?.takeIf { it.isNotBlank() }?.let { whereMap["userSegment"] = it }
        sortBy?.takeIf { it.isNotBlank() }?.let { whereMap["sortBy"] = it }
        filters?.takeIf { it.isNotBlank() }?.let { whereMap["filters"] = it }
        return publicRetrofit.create(V2Client::class.java)
            .getWidget(JSONObject(mapOf(whereKey to whereMap)), pageSize, page, sharedPrefsManager.isLoggedIn, null, null)
            .retryWhen(addRetryFunctionv2())
    }

    /**
     * A page of widgets for slug. A non-blank location and itemId narrow it, recent or pending
     * searches become the tag filter, and widgets listed for reordering carry an affinity segment
     * to order by.
     */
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
        if (location.isNullOrBlank().not()) {
            whereMap["name"] = location!!
        }
        if (itemId.isNullOrBlank().not()) {
            whereMap["items"] = itemId!!
        }
        // Recent searches take precedence over pending ones as the tag filter; with neither, no
        // tag is sent.
        if (App.recentSearches.isNullOrEmpty().not()) {
            whereMap["tag"] = App.recentSearches
        } else if(App.pendingSearches.isNullOrEmpty().not()){
            whereMap["tag"] = App.pendingSearches
        }
        // The slugs to reorder are a JSON array in the "reorderWidgets" preference. A malformed
        // value counts as an empty list, so then no widget is reordered.
        val reorderWidgetsString = sharedPrefsManager.getString("reorderWidgets", "[]")
        val reOrderingWidgets = try {
            gson.fromJson(reorderWidgetsString, object : TypeToken<List<String>>() {}.type) as List<String>
        } catch (e:Exception) {
            emptyList()
        }
        // Widgets marked for reordering are sorted by the user's (or guest's) affinity segment
        var data : UserAffinityResponse? = null
        // Example: a slug "home-top" listed in reorderWidgets takes orderBySegment from the
        // member's affinity for the current vendor, or from the guest personalisation data when
        // the member has none. An unlisted slug sends null.
        if(slug in reOrderingWidgets){
            data = sharedPrefsManager.user?.getAffinityForVendor(sharedPrefsManager.vendorCode);
            if (data == null) {
                data = sharedPrefsManager.guestPersonalisationData
            }
            orderBySegment = data?.orderBySegment
        }
        requestMap[whereKey] = whereMap

        return publicRetrofit.create(V2Client::class.java)
            .getWidget(JSONObject(requestMap),pageSize,pageNo,sharedPrefsManager.isLoggedIn,orderBySegment, null)
            .retryWhen(addRetryFunctionv2())
    }

    /**
     * Tags of products in the given category slugs, serialized with Gson, unwrapped from data.
     */
    fun getProductsByCategorySlugs(ids: List<String>, vendorQuery: String?): Single<ApiResponseProduct<List<FilterTagResponse>>> {
        val requestMap = hashMapOf<String, Any>()
        val whereMap = hashMapOf<String, Any>()
        requestMap[whereKey] = whereMap
        whereMap[categoriesSlugKey] = hashMapOf("inq" to ids)
        return publicRetrofit.create(V2Client::class.java)
            .getPlpTags(gson.toJson(requestMap), vendorQuery)
            .compose(singleUnwrapTransformer())
            .retryWhen(addRetryFunctionv2())
    }

    /** The brands the listing filter offers, in the category answer's shape. */
    fun getBrands(): Single<ApiResponseProduct<List<FilterCategoryResponse>>> =
        publicRetrofit.create(V2Client::class.java)
            .getBrandList(JSONObject())
            .compose(singleUnwrapTransformer())
            .retryWhen(addRetryFunctionv2())

    /**
     * Searches categories by text through retrofit, unwrapped one level.
     */
    fun searchProductCategories(searchText: String):
        Single<ApiResponseProduct<List<FilterCategoryResponse>>> {
        return retrofit.create(V2Client::class.java)
            .searchProductCategories(searchText)
            .compose(singleUnwrapTransformer())
            .retryWhen(addRetryFunctionv2())
    }

    /**
     * Reads the "trialOffers" configuration under the IOException-only retry, so a 498 here fails
     * the call instead of resetting the session.
     */
    fun getTrialOffers(vendorCode: String, countryFilter: String, languageFilter: String): Single<JsonElement> {
        return publicRetrofit.create(V2Client::class.java)
            .getConfiguration(vendorCode, countryFilter, languageFilter, TRIAL_OFFERS_IDENTIFIER)
            .retryWhen(addRetryFunctionV2OnTrial())
    }

    /**
     * In-stock free products. SINGLE_PRODUCT matches the ids with inq. CATEGORY_FREE_PRODUCT uses
     * the first id as a product tag (empty when the list is null or empty) with limit 100. Any
     * other type filters on stock alone.
     */
    fun getFreeProducts(productIds: List<String>?, freeProductType: FreeProductType): Single<ProductResponse> {
        val requestMap: HashMap<String, Any> = hashMapOf()
        val whereMap: HashMap<String, Any?> = hashMapOf("inStock" to true)
        if (freeProductType == FreeProductType.SINGLE_PRODUCT) {
            whereMap["id"] = hashMapOf("inq" to productIds)
        } else if (freeProductType == FreeProductType.CATEGORY_FREE_PRODUCT) {
            whereMap["productTag"] = productIds?.firstOrNull()?:""
            requestMap["limit"] = 100
        }
        requestMap[whereKey] = whereMap
        requestMap["include"] = detailedProductFields
        return publicRetrofit.create(V2Client::class.java)
            .searchRelationalProducts(JSONObject(requestMap), "true", null)
            .compose(singleUnwrapTransformer())
            .retryWhen(addRetryFunctionv2())
    }

    /** The product page's product for [slug]; a preview also finds products not displayed site-wide. */
    fun getProductDetailsForSlug(slug: String, isPreview: Boolean, vendorCode: String?): Single<ProductResponse> {
        // A non-preview request delegates to getProductBySlug, which also requires displaySiteWide
        // true; the preview query leaves that condition out.
        if (!isPreview) return getProductBySlug(slug, true, vendorCode)
        val requestMap = hashMapOf<String, Any>(
            whereKey to hashMapOf<String, Any>("$bannerFields.$apiBaseUrl" to slug),
            "include" to productFields
        )
        return publicRetrofit.create(V2Client::class.java)
            .searchRelationalProducts(JSONObject(requestMap as Map<*, *>), "true", vendorCode)
            .compose(singleUnwrapTransformer())
            .retryWhen(addRetryFunctionv2())
    }

    /** A page of [limit] reviews of the products tagged [productTag] from offset [skip], newest first, all ratings. */
    fun fetchActiveReviews(limit: Int, skip: Int, productTag: String, vendorCode: String? = null): Single<ActiveReviewsData> =
        getProductReviews(limit, skip, productTag, 0, false, null, vendorCode)

    /**
     * The other shades of a product: the products sharing the product tag [slug] except the ids in
     * [statuses], with the fields [availability] included.
     */
    fun fetchSimilarShades(slug: String, statuses: List<String>, availability: Array<String>, vendorCode: String?): Single<ProductResponse> {
        val where = hashMapOf<String, Any>("productTag" to slug)
        // Blank ids are dropped, and when none remain, no exclusion is sent. Example: ["", "12"]
        // sends id {nin:["12"]}.
        statuses.filter { it.isNotBlank() }.takeIf { it.isNotEmpty() }?.let { where["id"] = hashMapOf("nin" to it) }
        val filter = hashMapOf<String, Any>(whereKey to where, "include" to availability.toList())
        return publicRetrofit.create(V2Client::class.java)
            .searchProducts(JSONObject(filter as Map<*, *>), vendorCode)
            .compose(singleUnwrapTransformer())
            .retryWhen(addRetryFunctionv2())
    }

    /** The warehouse stock of [sku] for the vendor. */
    fun fetchWarehouse(sku: String, vendorCode: String?): Single<WarehouseResponse> =
        retrofit.create(V2Client::class.java)
            .getWarehouseStock(sku, vendorCode)
            .compose(singleUnwrapTransformer())
            .retryWhen(addRetryFunctionv2())

    /** The member's commission on a product (as getProductsCommissionEarnings). */
    fun fetchProductCommission(request: ProductCommissionEarningRequest): Single<CommissionResponse> =
        getProductsCommissionEarnings(request)

    /**
     * Commission the member earns on the products in the request, returned as the client types it.
     */
    fun getProductsCommissionEarnings(productCommissionEarningRequest: ProductCommissionEarningRequest): Single<CommissionResponse> {
        return retrofit.create(V2Client::class.java)
            .getProductsCommissionEarnings(productCommissionEarningRequest)
            .retryWhen(addRetryFunctionv2())
    }
    /** The products of a member's wishlist among [wishlist], page [page] of [limit], in [sort] order. */
    fun getWishlistProductsByIds(identifier: String, wishlist: List<String>, page: Int, limit: Int, sort: String?): Single<WishlistProductResponse> {
        // The products among wishlist for identifier; order is added only when sort is non-blank.
        val filter = hashMapOf<String, Any>(whereKey to hashMapOf("identifier" to identifier, "id" to hashMapOf("inq" to wishlist)))
        sort?.takeIf { it.isNotBlank() }?.let { filter["order"] = it }
        return retrofit.create(V2Client::class.java)
            .getWishlistPage(page, limit, JSONObject(filter as Map<*, *>), App.instance?.productApiKey ?: "", null)
            .retryWhen(addRetryFunctionv2())
            .compose(singleUnwrapTransformer())
    }

    /**
     * The same identifier and id inq filter as getWishlistProductsByIds, with no sort; the filter
     * is logged before the call.
     */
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
        val productApiKeyValue = App.instance?.productApiKey ?: ""
        whereMap[whereKey] = queryMap
        Logger.d("Where Wishlist map "+JSONObject(whereMap))
        return retrofit.create(V2Client::class.java)
            .getWishlistPage(pageSize, pageNo, JSONObject(whereMap),productApiKeyValue, null)
            .retryWhen(addRetryFunctionv2())
            .compose(singleUnwrapTransformer())
    }

    /**
     * All product ids in userId's wishlist, unwrapped from data.
     */
    fun getWishlistedProductIds(userId: String): Single<WishlistedProductIdsResponse> {
        return retrofit.create(V2Client::class.java)
            .getWishlistProductIds(userId)
            .compose(singleUnwrapTransformer())
            .retryWhen(addRetryFunctionv2())
    }

    /**
     * Survey entries under key for the stored user (an empty id when no user is stored).
     */
    fun getSurveyDump(key: String): Single<List<G3SurveyData>> {
        return retrofit.create(V2Client::class.java)
            .getSurveyDump(key,sharedPrefsManager.user?.id ?: "")
            .compose(singleUnwrapTransformer())
            .retryWhen(addRetryFunctionv2())
    }

    /**
     * Matches the slug against "urlManager.url" together with the displaySiteWide flag. Example:
     * slug "red-lipstick" sends where {"urlManager.url":"red-lipstick",
     * "productMeta.displaySiteWide":true} with productFields included.
     */
    fun getProductBySlug(slug: String, displaySitewide: Boolean = true, vendorQuery: String?): Single<ProductResponse> {
        val requestMap: HashMap<String, Any> = hashMapOf()
        val whereMap: HashMap<String, Any> = hashMapOf(
            "$bannerFields.$apiBaseUrl" to slug,
            "productMeta.displaySiteWide" to displaySitewide
        )
        requestMap[whereKey] = whereMap
        requestMap["include"] = productFields
        Logger.d("v2 requestMap is $requestMap")
        return publicRetrofit.create(V2Client::class.java)
            .searchRelationalProducts(JSONObject(requestMap), "true", vendorQuery)
            .compose(singleUnwrapTransformer())
            .retryWhen(addRetryFunctionv2())
    }

    /**
     * The signed-in member's wishlist, keyed by the stored consumer id.
     */
    fun getWishlistProductsForUser(page: Int, pageSize: Int, vendorQuery: String?): Single<WishlistProductResponse> {
        val requestMap: HashMap<String, Any> = hashMapOf()
        val whereMap: HashMap<String, String> = hashMapOf(
            "identifier" to sharedPrefsManager.consumerId.toString()
        )
        requestMap[whereKey] = whereMap
        return retrofit.create(V2Client::class.java)
            .getWishlistProducts(page, pageSize, JSONObject(requestMap), App.instance?.productApiKey ?: "", null)
            .compose(singleUnwrapTransformer())
            .retryWhen(addRetryFunctionv2())
    }


    /**
     * Requests an OTP for the number, sending the stored vendor code with it.
     */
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
     * A bounty transaction page, newest update first (updatedAt -1), for the stored consumer id
     * with statusId 1. The conditions go under "categories.id", a null page size becomes 10, and
     * the other fixed arguments are passed to the client as they are.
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
        val response = publicRetrofit.create(V2Client::class.java)
            .getWalletDetail(
                page,
                pageSize ?: 10,
                2,
                false,
                false,
                JSONObject(requestMap)
            )
        emit(response)
    }.applyCommonSideEffects().applyProductTransformer()

    /**
     * A wishlist page for any identifier, unlike getWishlistProductsForUser, which reads the
     * stored consumer id.
     */
    fun getWishlistProductsByIdentifier(identifier: String, pageNo: Int, pageSize: Int, vendorQuery: String?): Single<WishlistProductResponse> {
        val requestMap: HashMap<String, Any> = hashMapOf()
        val whereMap: HashMap<String, String> = hashMapOf(
            "identifier" to identifier
        )
        requestMap[whereKey] = whereMap
        return retrofit.create(V2Client::class.java)
            .getWishlistProducts(pageNo, pageSize, JSONObject(requestMap), App.instance?.productApiKey ?: "", null)
            .compose(singleUnwrapTransformer())
            .retryWhen(addRetryFunctionv2())
    }

    /**
     * The member with their share URL, unwrapped from data.
     */
    fun getUserProfile(memberId: String): Single<UserResponse> {
        return retrofit.create(V2Client::class.java)
            .getMemberShareUrl(memberId)
            .retryWhen(addRetryFunctionv2())
            .compose(singleUnwrapTransformer())
    }

    /**
     * All gamification contests, unwrapped from data.
     */
    fun fetchGamificationContests(): Single<List<GamificationContestData>> {
        return retrofit.create(V2Client::class.java)
            .getContestsList()
            .compose(singleUnwrapTransformer())
            .retryWhen(addRetryFunctionv2())
    }

    /**
     * A product by slug through the relational endpoint, with pdp sent as "true" or "false";
     * unwrapped one level.
     */
    suspend fun getProductDetailBySlugWithFlow(slug: String, pdp: Boolean = false): Flow<ProductResponse> {
        return flow {
            emit(
                publicRetrofit.create(V2Client::class.java)
                    .fetchProductsWithRelationalData(
                        JSONObject(mapOf(whereKey to mapOf("$bannerFields.$apiBaseUrl" to slug), "include" to productFields)),
                        pdp.toString()
                    ))
        }.applyCommonSideEffects()
            .applyProductTransformer()
    }

    /**
     * The same golden-buzz call as getBuzzContactList, but through registrationRetrofit.
     */
    suspend fun goldenBuzz(request: BuzzContactListRequest): Flow<BuzzedContactResponse> {
        return flow {
            emit(
                registrationRetrofit.create(V2Client::class.java)
                .sendGoldenBuzz(sharedPreferencesManager.consumerId ?: "", request))
        }.applyCommonSideEffects()
            .applyProductTransformer()
    }

    /**
     * Requests a guest token for the phone number through publicRetrofit.
     */
    fun requestGuestUserToken(mobileNumber: String): Single<GuestUserTokenResponse> {
        val requestMap = hashMapOf<String, Any>("phoneNumber" to mobileNumber)
        return publicRetrofit.create(V2Client::class.java).loginGuestUser(requestMap)
            .retryWhen(addRetryFunctionv2())
    }

    /**
     * Card number and pin are sent in GetGiftCardBalanceRequest. The standard policy may resend
     * them up to three more times on failure.
     */
    fun getGiftCardBalance(giftCardNumber: String, pin: String): Single<GiftCardData> {
        val request = GetGiftCardBalanceRequest(giftCardNumber, pin)
        return retrofit.create(V2Client::class.java)
            .getGiftCardBalance(request)
            .compose(singleUnwrapTransformer())
            .retryWhen(addRetryFunctionv2())
    }

    /** The product of a cart line, by the line's product id. */
    fun getCartProduct(productId: Int): Single<ProductResponse> = getProductById(productId.toString(), null)

    /**
     * A product by id, returned only when it is displayed site-wide.
     */
    fun getProductById(id: String, sourcePage: String?): Single<ProductResponse> {
        val requestMap = HashMap<String, Any>()
        requestMap[whereKey] = HashMap<String, Any?>().also {
            it["id"] = id
            it["productMeta.displaySiteWide"] = true
        }
        requestMap["include"] = productFields
        Logger.d("v2 requestMap is $requestMap")
        return publicRetrofit.create(V2Client::class.java)
            .searchRelationalProducts(JSONObject(requestMap), "true", null)
            .compose(singleUnwrapTransformer())
            .retryWhen(addRetryFunctionv2())
    }

    /**
     * The member's contest vote through registrationRetrofit; getUserContestVotes makes the same
     * call through retrofit.
     */
    suspend fun hasUserVoted(): Flow<ContestUserVoteParentModel> {
        return flow {
            emit(registrationRetrofit.create(V2Client::class.java).getContestUserVote())
        }.applyCommonSideEffects()
            .applyProductTransformer()
    }

    fun getOffers(
        skip: Int,
        limit: Int,
        categoryIds: List<String>
    ): Single<BaseOffersResponse> {
        val requestMap = HashMap<String, Any>()
        val subRequestMap = HashMap<String, Any>()
        // Only the first id is checked: [""] sends no category filter, while ["5", ""] sends inq
        // with both entries. The where entry is a JSONObject either way, empty when no filter was
        // added.
        if(categoryIds.isNotEmpty() && categoryIds[0].isNotEmpty()){
            subRequestMap["categoryId"] = hashMapOf("inq" to categoryIds)
        }

        requestMap["limit"] = limit
        requestMap["skip"] = skip
        requestMap[whereKey] = JSONObject(subRequestMap)
        Logger.d("Request params $requestMap")
        return publicRetrofit.create(V2Client::class.java).getOffers(
            JSONObject(requestMap)
        )
            .retryWhen(addRetryFunctionv2())
            .compose(singleUnwrapTransformer())
    }

    /**
     * Bounty gifts for the stored consumer id through registrationRetrofit; a null limit asks for
     * 10.
     */
    suspend fun getGiftList(skip: Int, limit: Int? = null): Flow<BountyGiftResponse> {
        return flow {
            emit(
                registrationRetrofit.create(V2Client::class.java)
                .getBountyGifts(sharedPreferencesManager.consumerId ?: "", skip, limit ?: 10))
        }.applyCommonSideEffects()
            .applyProductTransformer()
    }

    /**
     * Site-wide products among ids, most recently updated first.
     */
    fun getProductsByIds(ids: List<String>): Single<ProductResponse> {
        val requestMap = HashMap<String, Any>()
        requestMap[whereKey] = HashMap<String, Any?>().also {
            it["id"] = hashMapOf("inq" to ids)
            it["productMeta.displaySiteWide"] = true
        }
        requestMap["include"] = productFields
        requestMap["order"] = arrayOf("updatedAt DESC")
        Logger.d("v2 requestMap is $requestMap")
        return publicRetrofit.create(V2Client::class.java).searchRelationalProducts(
            JSONObject(requestMap), "true", null
        )
            .compose(singleUnwrapTransformer())
            .retryWhen(addRetryFunctionv2())
    }

    /**
     * True when message contains any configured entry, ignoring case; an empty list gives false.
     */
    fun containsCouponError(couponErrors: List<String>, message: String): Boolean{
        for(errors in couponErrors){
            if (message.contains(errors, true))
                return true
        }
        return false
    }

    /**
     * Products sharing [productTag] other than [sku] (in the [category] when given), page [page]:
     * what the exchange screen offers in place of a product.
     */
    fun getSimilarProducts(productTag: String, sku: String, page: Int, category: String?): Single<ProductResponse> {
        val where = hashMapOf<String, Any>("productTag" to productTag, "sku" to hashMapOf("neq" to sku))
        category?.takeIf { it.isNotBlank() }?.let { where[categoriesSlugKey] = it }
        val filter = hashMapOf<String, Any>(whereKey to where, "include" to productFields, "page" to page)
        return publicRetrofit.create(V2Client::class.java)
            .searchProducts(JSONObject(filter as Map<*, *>), null)
            .compose(singleUnwrapTransformer())
            .retryWhen(addRetryFunctionv2())
    }

    /**
     * The shades of a bundle's child: the products sharing [productTag] among [productIds] with
     * the given [status], only those in stock when [inStockOnly], narrowed to the shade [tag]
     * when given.
     */
    fun getSimilarProducts(productTag: String, productIds: List<String>, status: Int, inStockOnly: Boolean, tag: String? = null): Single<ProductResponse> {
        val where = hashMapOf<String, Any>("productTag" to productTag, "statusId" to status)
        if (productIds.isNotEmpty()) where["id"] = hashMapOf("inq" to productIds)
        if (inStockOnly) where["inStock"] = true
        tag?.takeIf { it.isNotBlank() }?.let { where[eventKey] = it }
        val filter = hashMapOf<String, Any>(whereKey to where, "include" to productFields)
        return publicRetrofit.create(V2Client::class.java)
            .searchProducts(JSONObject(filter as Map<*, *>), null)
            .compose(singleUnwrapTransformer())
            .retryWhen(addRetryFunctionv2())
    }

    /** Saves the address the product page checks delivery to (as updateAddress). */
    fun fetchAddressForProductDetail(address: AddressResponse): Single<ApiResponseProduct<AddressResponse>> = updateAddress(address)

    /** Removes one of the member's saved addresses. */
    fun deleteAddress(addressId: String): Single<BaseResponse> =
        retrofit.create(V2Client::class.java)
            .deleteAddress(sharedPreferencesManager.getConsumerId() ?: "", addressId)
            .retryWhen(addRetryFunctionv2())

    /**
     * Active addresses (statusId inq [1]) of the signed-in member, newest first, at most 50.
     * doAfterSuccess stores them after the subscriber has received them. Guests get an empty
     * ResponseAddress, no request is made and nothing is stored.
     */
    fun getUserAddress(): Single<ResponseAddress> {
        if (sharedPreferencesManager.isLoggedIn && sharedPreferencesManager.consumerId != null) {
            val requestMap = HashMap<String, Any>()
            val whereMap = HashMap<String, Any?>()
            val statusIdMap = HashMap<String, Any?>()
            whereMap["identifier"] = sharedPreferencesManager.consumerId?:""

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
                .compose(singleUnwrapTransformer())
                .doAfterSuccess { saveAddress(this, it) }
        } else
            return Single.just(ResponseAddress())
    }

    /**
     * Searches Glamm Studio items in the index indice, unwrapped from data.
     */
    fun getGlammStudioItems(
        indice: String,
        requestBody: GlammStudioItemRequest
    ): Single<GlammStudioItemDataResponse> {
        return retrofit.create(V2Client::class.java).searchGlammStudioItems(indice, requestBody)
            .retryWhen(addRetryFunctionv2())
            .compose(singleUnwrapTransformer())

    }

    /**
     * Discount codes come from the "gamificationDiscountCodes" preference as a JSON list and are
     * sent comma-joined, so ["A","B"] sends "A,B". A malformed value counts as no codes, and a
     * JSON null sends an empty string.
     */
    fun isUserValidForGamification(): Single<UserGamificationAvailResponse> {
        val codesJson = sharedPreferencesManager.getStringOrDefault(
                "gamificationDiscountCodes", "[]")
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
                .compose(singleUnwrapTransformer())
                .retryWhen(addRetryFunctionv2())
    }

    /**
     * A product by id through the relational endpoint, with the flag "true"; unwrapped one level.
     */
    suspend fun getProductDetailsByIDWithFlow(id: String): Flow<ProductResponse> {
        return flow {
            emit(
                publicRetrofit.create(V2Client::class.java)
                    .fetchProductsWithRelationalData(
                        JSONObject(mapOf(whereKey to mapOf("id" to id), "include" to productFields)),
                        "true"
                    ))
        }.applyCommonSideEffects()
            .applyProductTransformer()
    }

    /**
     * Merges carts and stores the result through saveCartResponse, which skips the identifier and
     * discount updates that syncCartMaster makes.
     */
    fun mergeCart(requestMergeCartV2: RequestMergeCartV2): Single<CartMasterResponse> {
        return retrofit.create(V2Client::class.java).mergeCart(requestMergeCartV2)
            .retryWhen(addRetryFunctionv2())
            .doOnSuccess { saveCartResponse(this,it) }
    }

    /**
     * The guest user for mcvId, still wrapped in ApiResponseProduct.
     */
    fun getGuestUser(mcvId: String): Single<ApiResponseProduct<GuestUserResponse>> {
        return retrofit.create(V2Client::class.java)
            .getGuestUser(mcvId)
            .retryWhen(addRetryFunctionv2())
    }
    /**
     * Only the part of sku before the first underscore is matched: "ABC_12" looks up "ABC", and a
     * sku without an underscore is used whole.
     */
    fun getProductBySku(sku: String): Single<ProductResponse> {
        val requestMap = HashMap<String, Any>()
        val prodId =  sku.split("_")[0]
        requestMap[whereKey] = HashMap<String, Any?>().also {
            it["sku"] = prodId
            it["productMeta.displaySiteWide"] = true
        }
        requestMap["include"] = productFields
        Logger.d("v2 requestMap is $requestMap")

        return publicRetrofit.create(V2Client::class.java).searchRelationalProducts(
            JSONObject(requestMap),
            "true",
            null
        )
            .compose(singleUnwrapTransformer())
            .retryWhen(addRetryFunctionv2())
    }

    /**
     * Warehouse stock for sku with no vendor code, under the reCAPTCHA policy.
     */
    internal fun getWarehouse(sku: String, sessionId: String?): Single<WarehouseResponse> {
        return retrofit
            .create(V2Client::class.java)
            .run {
                getWarehouseStock(
                    sku,
                    null
                )
            }
            .compose(singleUnwrapTransformer())
            .retryWhen(createRecaptchaRetryFunction())
    }

    /**
     * Runs a caller-built product filter through retrofit, unwrapped from data.
     */
    internal fun getProduct(request: JSONObject, sessionId: String?): Single<ProductResponse> {
        return retrofit
            .create(V2Client::class.java)
            .run {
                searchProducts(
                    request,
                    null
                )
            }
            .compose(singleUnwrapTransformer())
            .retryWhen(createRecaptchaRetryFunction())
    }

    /**
     * Sub-ratings of productId through publicRetrofit, unwrapped from data.
     */
    internal fun getSubRatings(productId: String, sessionId: String?): Single<List<SubRatingResponse>> {
        return publicRetrofit
            .create(V2Client::class.java)
            .run {
                getSubRatings(
                    productId,
                    null
                )
            }
            .compose(singleUnwrapTransformer())
            .retryWhen(createRecaptchaRetryFunction())
    }

    /**
     * Bank offers for the request, unwrapped from data.
     */
    internal fun getBankOffers(request: GetBankOffersRequest): Single<BankOfferResponse> {
        return retrofit
            .create(V2Client::class.java)
            .getBankOffers(request)
            .compose(singleUnwrapTransformer())
            .retryWhen(createRecaptchaRetryFunction())
    }

    /**
     * Sends the token and the fixed content type "application/json" through juspayRetrofit; no
     * retry policy is attached.
     */
    internal fun getJusPayCardOffers(
        token: String,
        jusPayCardOffersRequest: JusPayCardOffersRequest
    ): Single<JusPayCardOffersResponse> {
        return juspayRetrofit
            .create(V2Client::class.java)
            .getJusPayCardOffers(token, "application/json", jusPayCardOffersRequest)
    }

    /**
     * Saved cards, enabled ones or not as asked; two wrapper levels are stripped.
     */
    internal fun getSavedCards(
        enabled: Boolean
    ): Single<SavedCardsResponse> {
        return retrofit
            .create(V2Client::class.java)
            .getSavedCards(enabled)
            .compose(unwrapNestedTransformer())
            .retryWhen(createRecaptchaRetryFunction())
    }

    /**
     * Example: ids ["7","9"] build " 7,9,", the substring drops the trailing comma and trim
     * removes the leading blank, so "7,9" is sent.
     */
    internal fun getAverageRating(productIds : ArrayList<String>, sessionId: String?): Single<AverageRatingResponseData>{
        var productId = " "
        productIds.forEach {
            productId += "$it,"
        }
        // Drops the trailing comma, then the surrounding blanks
        return publicRetrofit
            .create(V2Client::class.java)
            .getAverageRating(productId.substring(0, productId.length - 1).trim { it <= ' ' }, null)
            .retryWhen(createRecaptchaRetryFunction())
    }

    /**
     * The first limit search suggestions for query, unwrapped from data.
     */
    internal fun getSearchSuggestions(
        query: String,
        limit: Int
    ): Single<SearchSuggestionsResponse> {
        val queryMap = HashMap<String, Any>()
        queryMap["limit"] = limit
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

    /**
     * Product questions for productTag and the stored vendor, newest first and then by rating; the
     * body is built through toJsonString.
     */
    internal fun getProductQuestions(
        limit: Int,
        skip: Int,
        productTag: String,
        extId: String?
    ): Single<QuestionsPDPModel> {
        val queryMap = HashMap<String, Any>()
        val order: List<String> = Arrays.asList("createdAt DESC","rating DESC")
        queryMap["order"] = JSONArray(order)
        queryMap["limit"] = limit
        queryMap["skip"] = skip
        val innerWhereMap = HashMap<String, Any>()
        innerWhereMap["productTag"] = productTag
        innerWhereMap["postType"] = "productQuestion"
        innerWhereMap["vendorCode"] = sharedPreferencesManager.vendorCode
        queryMap["where"] = JSONObject(innerWhereMap)
        return publicRetrofit
            .create(V2Client::class.java)
            .run {
                getProductQuestionsFeed(
                    queryMap.toJsonString(), null
                )
            }
            .retryWhen(createRecaptchaRetryFunction())
    }

    /**
     * Articles from url; the list is emitted without unwrapping.
     */
    internal fun getArticleList(
        url : String
    ): Flow<List<ArticleResponse>> {
        return flow {
            emit(
                retrofit
                    .create(V2Client::class.java)
                    .getArticles(url)
            )
        }.applyCommonSideEffects()
    }

    /**
     * Article categories from url; the list is emitted without unwrapping.
     */
    internal fun getArticleCategories(
        url : String
    ): Flow<List<ArticleCategoryListResponse>> {
        return flow {
            emit(
                retrofit
                    .create(V2Client::class.java)
                    .getArticleCategoryList(url)
            )
        }.applyCommonSideEffects()
    }

    /**
     * Posts a view for pollId and returns the raw JSON; updatePollViewCount delegates here.
     */
    internal fun getPollResult(
        pollId: String
    ): Single<JsonElement> {
        val map = HashMap<Any, Any>()
       map["pollId"] = pollId
        return retrofit
            .create(V2Client::class.java)
            .postPollViewCount(map)
            .retryWhen(createRecaptchaRetryFunction())
    }

    /**
     * A page of influencers. order is wrapped in a one-element array, and two wrapper levels are
     * stripped from the answer.
     */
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
        // search is put into whereMap whenever it is non-null, but the where clause is attached
        // only when search is non-empty, so an empty search sends no where clause.
        if (!(search.isNullOrEmpty())) {
            queryMap["${getWhereKey()}"] = whereMap
        }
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

    /**
     * Products among ids, and also among detailedIDs as product tags when that list is non-empty,
     * with the detailed include list; unwrapped one level.
     */
    internal suspend fun getProductsByIds(
        ids: List<String>,
        detailedIDs: List<String>,
        skip: Int,
        limit: Int
    ) : Flow<ProductResponse> {
        return flow {
                    val queryMap = HashMap<String, Any>()
                    queryMap["id"] = mapOf(Pair("inq", ids))

                    // detailedIDs is a non-null List, so this test amounts to isNotEmpty.
                    if (!detailedIDs.isNullOrEmpty()) {
                        queryMap[PRODUCT_TAG_KEY] =
                            mapOf(Pair("inq", detailedIDs))
                    }

                    val requestMap = HashMap<String, Any>()

                    requestMap[getWhereKey()] = queryMap
                    requestMap["include"] = detailedProductFields
                    requestMap["limit"] = limit
                    requestMap["skip"] = skip
                    Logger.d("v2 requestMap is $requestMap")
                    emit(
                        publicRetrofit
                            .create(V2Client::class.java)
                            .getCollectionProducts(
                                JSONObject(requestMap),"false", "true", null)
                    )
            }.applyCommonSideEffects().applyProductTransformer()
    }

    /**
     * Posts a question on a product, under the reCAPTCHA policy.
     */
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

    /**
     * Posts a product review and returns the raw BaseResponse.
     */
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

    /**
     * Asks which of the skus have shades, for identifier.
     */
    internal fun checkHasShades(
        identifier: String,
        skusForShades: List<String>
    ): Single<HasShadesResponse> {
        return retrofit.create(V2Client::class.java)
            .run {
                checkProductShades(
                    HasShadesRequest(
                        identifier = identifier,
                        skuList = skusForShades
                    )
                )
            }
            .retryWhen(createRecaptchaRetryFunction())
    }

    /**
     * Updates a questionnaire answer; three wrapper levels are stripped.
     */
    internal fun updateSkinPref(
        answerId: String,
        requestBody: InsertOrUpdateSkinPrefRequestBody
    ): Single<List<QuestionnaireResponse>> {
        return retrofit
            .create(V2Client::class.java)
            .run {
                updateQuestionnaireAnswer(
                    answerId,
                    requestBody
                )
            }.retryWhen(createRecaptchaRetryFunction())
            .compose(tripleUnwrapTransformer())
    }

    /**
     * Knowledge base category for key, unwrapped from data.
     */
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

    /**
     * Two-level unwrap with the types kept, built on unwrapApiResponseProduct.
     */
    private fun <T> unwrapNestedTransformer(): SingleTransformer<ApiResponseProduct<ApiResponseProduct<T>>, T> {
        return SingleTransformer { source -> unwrapApiResponseProduct(source) }
    }


    /**
     * Runs the untyped companion helper and casts the result back to T. The cast is unchecked, so
     * a wrong T fails only where the value is used.
     */
    private fun <T> singleUnwrapTransformer(): SingleTransformer<ApiResponseProduct<T>, T> {
        return SingleTransformer { source -> unwrapProductSingle(source as Single<ApiResponseProduct<*>>) as SingleSource<T> }
    }

    /**
     * Three-level unwrap through the companion's casting helper; a response with fewer levels
     * fails with a cast error.
     */
    private fun <T> tripleUnwrapTransformer(): SingleTransformer<ApiResponseProduct<ApiResponseProduct<ApiResponseProduct<T>>>, T> {
        return SingleTransformer { source -> unwrapNestedProductSingle(source as Single<ApiResponseProduct<*>>) as SingleSource<T> }
    }

    /**
     * Returns widget unchanged; both widget queries pass their slug through it.
     */
    fun echoWidget(widget: String): String = widget

    /**
     * Registers through registrationRetrofit; on success the returned user is tracked before the
     * subscriber sees the answer.
     */
    fun registerUser(registerUserRequest: RegisterUserRequest) =
        registrationRetrofit.create(V2Client::class.java)
            .registerUser(registerUserRequest)
            .retryWhen(createRecaptchaRetryFunction())
            .doOnSuccess { response ->
                saveVerifiedUser(response)
            }

    /**
     * Rewards unlocked by identifier, unwrapped one level.
     */
    suspend fun getRedeemedRewards(identifier: String): Flow<GoodPointsDataResponse> {
        return flow {
            emit(retrofit.create(V2Client::class.java).getUnlockRewards(identifier, true))
        }.applyCommonSideEffects()
            .applyProductTransformer()
    }

    /**
     * Lookbook categories whose parentId is not "0", sent through WhereLookbookRequest's neq
     * condition.
     */
    fun getWhereLookbookProducts(): Single<ProductResponse> {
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
    // ---------------------------------------------------------------- calls named as the screens call them

    fun getJuspayCardToken(
        cardNumber: String,
        expYear: String,
        expMonth: String,
        cvv: String,
        merchantId: String,
        nameOnCard: String
    ): Single<JuspayCardTokenResponse> = tokenizeCard(cardNumber, expYear, expMonth, cvv, merchantId, nameOnCard)

    /**
     * The same request as fetchUser.
     */
    fun getUserDetails(userId: String): Single<ApiResponseProduct<UserResponse>> =
        retrofit.create(V2Client::class.java).getMemberDetails(userId)
            .retryWhen(addRetryFunctionv2())

    /** Opts the member in to (or out of) WhatsApp updates; the other channels stay as they are. */
    fun updateUserPreferences(whatsapp: Boolean): Single<BaseResponse> =
        updateCommunicationPreferences(null, whatsapp, null, null)

    /**
     * Sends a buzz through retrofit with the consumer id (empty when none), where postBuzzContact
     * uses registrationRetrofit and the access token.
     */
    suspend fun buzzContacts(request: BuzzContactRequest): Flow<BuzzedContactResponse> = flow {
        emit(retrofit.create(V2Client::class.java).sendBuzzContact(sharedPrefsManager.getConsumerId() ?: "", request))
    }.applyCommonSideEffects().applyProductTransformer()

    /**
     * The same sendGoldenBuzz call as goldenBuzz, but through retrofit.
     */
    suspend fun getBuzzContactList(request: BuzzContactListRequest): Flow<BuzzedContactResponse> = flow {
        emit(retrofit.create(V2Client::class.java).sendGoldenBuzz(sharedPrefsManager.getConsumerId() ?: "", request))
    }.applyCommonSideEffects().applyProductTransformer()

    /** A null limit asks for 10 gifts, as getRewardList does. */
    suspend fun getBountyGifts(page: Int, limit: Int?): Flow<BountyGiftResponse> = flow {
        emit(retrofit.create(V2Client::class.java).getBountyGifts(sharedPrefsManager.getConsumerId() ?: "", page, limit ?: 10))
    }.applyCommonSideEffects().applyProductTransformer()

    /**
     * The same request as getNonRegisteredMember.
     */
    suspend fun syncBountyContacts(bountyContactsSync: BountyContactsSync): Flow<BountyNonRegisteredResponse> = flow {
        emit(retrofit.create(V2Client::class.java).syncNonRegisteredContacts(bountyContactsSync))
    }.applyCommonSideEffects().applyProductTransformer()

    /**
     * Delegates to getGPList, so a null limit also becomes 10.
     */
    suspend fun getBountyTransactions(page: Int, limit: Int?): Flow<BountyTransactionResponse> = getGPList(page, limit)

    /**
     * The same request as hasUserVoted, through retrofit.
     */
    suspend fun getUserContestVotes(): Flow<ContestUserVoteParentModel> = flow {
        emit(retrofit.create(V2Client::class.java).getContestUserVote())
    }.applyCommonSideEffects().applyProductTransformer()

    /**
     * Delegates to getPollResult.
     */
    fun updatePollViewCount(pollId: String): Single<JsonElement> = getPollResult(pollId)

    /** The member's vote on a poll. */
    fun addVoteForPoll(pollId: String, userId: String): Single<JsonElement> =
        retrofit.create(V2Client::class.java)
            .votePoll(hashMapOf("pollId" to pollId, "userId" to userId))
            .retryWhen(createRecaptchaRetryFunction())

    /**
     * Delegates to registerUser, so the same analytics tracking runs.
     */
    fun registerConsumer(request: RegisterUserRequest) = registerUser(request)
    /**
     * The cart recomputed with the applied coupon and points, for the identifier of the member
     * (or the guest's hash).
     */
    fun fetchCart(couponCode: String, maxGlammPoints: Double, isCheckout: Boolean, isOffersApplied: Boolean): Single<CartMasterResponse> =
        callCheckout(
            hashMapOf<String, Any>(
                "identifier" to (sharedPrefsManager.getConsumerId() ?: sharedPrefsManager.getHash() ?: ""),
                "coupon" to couponCode,
                "maxGlammPoints" to maxGlammPoints
            ), isCheckout, isOffersApplied, false, true
        )

    /**
     * Delegates to updateUserDobGender.
     */
    fun editUserProfile(memberId: String, editUserDobGender: EditUserDobGender): Single<UserResponse> =
        updateUserDobGender(memberId, editUserDobGender)

    /**
     * Delegates to updateBabyDetails, so the raw BaseResponse is emitted.
     */
    suspend fun editUserInfo(memberId: String, info: EditUserInfoRequest): Flow<BaseResponse> = updateBabyDetails(memberId, info)

    /** The member with their share (affiliate) url. */
    fun generateAffiliateUrl(consumerId: String): Single<UserResponse> = getUserProfile(consumerId)


    /** Toggles [productId] in the member's wishlist: removed when it is among the cached ids, else added. */
    fun getWishlistedProductIdsResponse(consumerId: String, productId: String): Single<WishlistedProductIdsResponse> =
        if (App.wishlistedProductIds?.contains(productId) == true) removeFromWishlist(consumerId, App.getWishlistId() ?: "", productId)
        else addToWishlist(consumerId, productId)

    /** Saves the member's language (and country, when known) on the backend. */
    fun updateUserLanguage(languageCode: String, countryCode: String?): Single<BaseResponse> {
        // Unlike updateLanguage, this sends the consumer id and adds the country when it is known.
        val jsonObject = JsonObject().apply {
            addProperty("currentLanguage", languageCode)
            countryCode?.let { addProperty("country", it) }
        }
        return retrofit.create(V2Client::class.java)
            .updateMemberLanguage(sharedPrefsManager.getConsumerId() ?: "", jsonObject, null)
            .retryWhen(createRecaptchaRetryFunction())
    }

    /** The member's segments, kept under the segment dump key. */
    fun getUserTags(consumerId: String): Single<ArrayList<UserSegmentModel>> = getUserSegments(consumerId, null)

    /**
     * Adds products to the bag: [params] carries the lines, [sourceId] (when set) the screen they
     * come from, and [refresh] asks the server to re-apply auto-applied discounts. The answer is
     * kept on the device like every cart answer.
     */
    fun addToCart(params: HashMap<String, Any>, refresh: Boolean, sourceId: String?): Single<CartMasterResponse> {
        // The caller's params map is changed in place: sourceId is added to it.
        sourceId?.let { params["sourceId"] = it }
        // The points from preferences go with the request, along with a flag that is true only
        // when they exceed zero. Example: 0 points send false and 0; 150 send true and 150.
        val points = sharedPrefsManager.getAppliedGlammPoints()
        return retrofit.create(V2Client::class.java)
            .addToCart(params, true, points > 0, points, refresh, null)
            .retryWhen(createRecaptchaRetryFunction())
            .doOnSuccess { saveCartMasterLocally(it) }
    }

    /**
     * Bounty details of the stored consumer id (empty when none), unwrapped one level.
     */
    suspend fun getBountyDetails(): Flow<BountyDetailResponse> {
        return flow {
            emit(
                retrofit.create(V2Client::class.java)
                    .getBountyDetail(sharedPrefsManager.getConsumerId() ?: "")
            )
        }.applyCommonSideEffects()
            .applyProductTransformer()
    }

    /**
     * Claims reward under key. The identifier, vendor, country (empty when none) and language all
     * come from preferences.
     */
    fun addGamificationReward(key: String, reward: String): Single<UserGamificationData> {
        val map = HashMap<String, String>()
        map["identifier"] = sharedPrefsManager.getUser()?.id ?: ""
        map["key"] = key
        map["reward"] = reward
        map["vendorCode"] = sharedPrefsManager.getVendorCode()
        map["country"] = sharedPrefsManager.getCountryCode().orEmpty()
        map["language"] = sharedPrefsManager.getCountryLang()

        return retrofit.create(V2Client::class.java)
            .claimReward(map)
            .compose(singleUnwrapTransformer())
            .retryWhen(createRecaptchaRetryFunction())
    }

    /**
     * Recommended coupons for identifier, unwrapped from data after the retry.
     */
    fun getCouponList(identifier: String, fromGamification: Boolean) =
        retrofit.create(V2Client::class.java)
            .getRecommendedCoupons(identifier, fromGamification)
            .retryWhen(createRecaptchaRetryFunction())
            .compose(singleUnwrapTransformer())

    /**
     * Takes .data of the article headers before emitting; no further unwrap is applied.
     */
    fun getLifestageArticleList(url: String) = flow {
        emit(
            retrofit.create(V2Client::class.java)
                .getArticleHeaders(url).data
        )
    }.applyCommonSideEffects()


    /**
     * The tag list of one bite-sized content item, unwrapped from data.
     */
    fun getSingleBiteSizedContentTagList(biteSizeId: String): Single<SingleBiteSizedContentTagListResponse> =
        retrofit.create(V2Client::class.java)
            .getSingleBiteSizedContentTag(biteSizeId)
            .retryWhen(createRecaptchaRetryFunction())
            .compose(singleUnwrapTransformer())

    /**
     * Searches bite-sized content for the request, unwrapped from data.
     */
    fun getBiteSizedContentTagList(
        biteSizedContentTagListRequest: BiteSizedContentTagListRequest
    ) = retrofit.create(V2Client::class.java)
        .searchBiteSizedContent(biteSizedContentTagListRequest)
        .retryWhen(createRecaptchaRetryFunction())
        .compose(singleUnwrapTransformer())


    /**
     * Syncs the device contacts and returns the raw sync response.
     */
    fun syncContacts(requestContactsSync: RequestContactsSync): Single<SyncContactResponse> {
        return retrofit.create(V2Client::class.java)
            .syncContacts(requestContactsSync)
            .retryWhen(createRecaptchaRetryFunction())
    }

    /**
     * The filter is a fixed JSON string that restricts statusId to [1] through $in. The dollar
     * sign is escaped in the Kotlin literal so it is not read as a string template.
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
     * The page size comes from the "bite_tabs_limit" preference, and a missing or non-numeric
     * value gives 50. Example: "20" asks for 20 tabs from offset 0.
     */
    fun getBiteSizedTabs(): Single<BiteSizedContentTagResponse> {
        return retrofit.create(V2Client::class.java)
            .getBiteSizedContentTags(
                sharedPrefsManager.getStringOrDefault(
                    "bite_tabs_limit",
                    ""
                ).toIntOrNull() ?: 50, 0
            )
            .retryWhen(createRecaptchaRetryFunction())
            .compose(singleUnwrapTransformer())
    }

    /**
     * Posts new questionnaire answers; three wrapper levels are stripped.
     */
    fun updateSkinPreferences(requestBody: InsertOrUpdateSkinPrefRequestBody): Single<List<QuestionnaireResponse>> {
        return retrofit.create(V2Client::class.java)
            .postQuestionnaireAnswer(requestBody)
            .retryWhen(createRecaptchaRetryFunction())
            .compose(tripleUnwrapTransformer())
    }

}
