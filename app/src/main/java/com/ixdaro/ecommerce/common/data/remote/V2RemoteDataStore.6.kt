package com.ixdaro.ecommerce.common.data.remote

import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.FacebookAnalytics
import com.ixdaro.ecommerce.common.constants.Constants
import com.ixdaro.ecommerce.common.data.local.AppLocalDataStore
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.periodtracker.QuestionnaireAnswerResponse
import com.ixdaro.ecommerce.common.periodtracker.QuestionnaireResponse
import com.ixdaro.ecommerce.common.request.RequestVerifySignature
import com.ixdaro.ecommerce.common.response.BaseResponse
import com.ixdaro.ecommerce.country.model.CountryAndLanguageResponseItem
import com.ixdaro.ecommerce.product.response.ApiResponseProduct
import com.ixdaro.ecommerce.v2.cart.models.CouponList
import com.ixdaro.ecommerce.v2.cart.models.DSBucketUpsellRequest
import com.ixdaro.ecommerce.v2.cart.models.DSUpsellResponse
import com.ixdaro.ecommerce.v2.cart.models.DeleteSavedCardResponse
import com.ixdaro.ecommerce.v2.cart.models.EditSavedCardRequest
import com.ixdaro.ecommerce.v2.cart.models.EditSavedCardResponse
import com.ixdaro.ecommerce.v2.contest.ContestantListParentModel
import com.ixdaro.ecommerce.v2.gamification.models.GamificationContestData
import com.ixdaro.ecommerce.v2.otp.models.VerifyOtpResponse
import com.ixdaro.ecommerce.v2.product.models.EligibilityResponseObject
import com.ixdaro.ecommerce.v2.product.models.GoodPointsDataResponse
import com.ixdaro.ecommerce.v2.product.models.PaymentMethodEligibilityRequest
import com.ixdaro.ecommerce.v2.product.models.PaymentMethodResponse
import com.ixdaro.ecommerce.v2.product.models.PhotoslurpQueryKeys
import com.ixdaro.ecommerce.v2.product.models.PhotoslurpResponse
import com.ixdaro.ecommerce.v2.product.models.ValidateVPAResponse
import com.ixdaro.ecommerce.v2.profile.models.EditUserDobGender
import com.ixdaro.ecommerce.v2.request.CreateOrderRequest
import com.ixdaro.ecommerce.v2.request.VerifyOtpRequest
import com.ixdaro.ecommerce.v2.socials.models.UserResponse
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Retrofit

class V2RemoteDataStore(
    private val retrofit: Retrofit,
    private val publicRetrofit: Retrofit,
    val retrofitInstance: Retrofit,
    private val facebookAnalytics: FacebookAnalytics
) {

    /**
     * This is set by field injection after construction. Reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var appLocalDataStore: AppLocalDataStore

    @Inject
    lateinit var sharedPrefsManager: SharedPreferencesManager

    fun checkPaymentMethodEligibility(request: PaymentMethodEligibilityRequest): Single<List<EligibilityResponseObject>> {
        // The unwrap step runs before retryWhen, so errors raised while unwrapping also reach the
        // retry function. A retry re-subscribes to the whole chain.
        return retrofit.create(V2Client::class.java)
            .checkPaymentMethodEligibility(request)
            .compose(singleUnwrapTransformer())
            .retryWhen(createRecaptchaRetryFunction())
    }

    /**
     * The flow is cold, so the request is repeated every time the flow is collected.
     */
    fun validatePartnershipCoupon(productId: String, couponCode: String): Flow<ApiResponseProduct<CouponList>> = flow {
        emit(publicRetrofit.create(V2Client::class.java).getPartnershipDiscount(productId, couponCode))
    }.applyCommonSideEffects()

    /**
     * The raw response is returned without any unwrap step.
     */
    fun createOrder(createOrderRequest: CreateOrderRequest): Single<Any> {
        return retrofit.create(V2Client::class.java)
            .createOrder(createOrderRequest)
            .retryWhen(createRecaptchaRetryFunction())
    }

    /**
     * The client takes page before limit, which is the reverse of this method's parameter order.
     */
    suspend fun getContestantLeaderBoard(limit:Int, page: Int): Flow<ContestantListParentModel> = flow {
            emit(retrofitInstance.create(V2Client::class.java).getContestLeaderBoard(page,limit))
    }.applyCommonSideEffects().applyProductTransformer()

    fun getPaymentMethods(): Single<PaymentMethodResponse> =
        retrofit.create(V2Client::class.java)
            .getPaymentMethods()
            .compose(singleUnwrapTransformer())
            .retryWhen(createRecaptchaRetryFunction())

    fun validateVpa(vpa: String): Single<ValidateVPAResponse> =
        retrofit.create(V2Client::class.java)
            .verifyVpa(mapOf("vpa" to vpa))
            .compose(singleUnwrapTransformer())
            .retryWhen(createRecaptchaRetryFunction())


    /**
     * When the user is not logged in or has no consumerId, this emits an empty BaseResponse and
     * makes no network call.
     */
    fun setDefaultAddress(addressId: String): Single<BaseResponse> =
        if (sharedPrefsManager.isLoggedIn && sharedPrefsManager.consumerId != null) {
            retrofit.create(V2Client::class.java)
                .deleteAddress(sharedPrefsManager.consumerId ?: "", addressId).retryWhen(createRecaptchaRetryFunction())
        } else {
            Single.just(BaseResponse())
        }



    suspend fun getContestantRewards(type: String): Flow<List<GamificationContestData>?> =
        flow {
            emit(retrofitInstance.create(V2Client::class.java).getContests(type))
        }.applyCommonSideEffects().applyProductTransformer()

    fun getQuestionnaires(): Single<List<QuestionnaireResponse>> =
        retrofit.create(V2Client::class.java)
            .getQuestionnaireList("periodtracker", "1")
            .compose(unwrapNestedTransformer())
            .retryWhen(createRecaptchaRetryFunction())

    /**
     * doOnSuccess comes after retryWhen, so tracking runs once, on the final successful response,
     * and never for attempts that were retried.
     */
    fun verifyOtp(verifyOtpRequest: VerifyOtpRequest): Single<VerifyOtpResponse> =
        publicRetrofit.create(V2Client::class.java)
            .verifyOtpLogin(verifyOtpRequest)
            .retryWhen(createRecaptchaRetryFunction())
            .doOnSuccess { trackVerifiedUser(this@V2RemoteDataStore, it) }

    fun deleteSavedCard(cardReference: String): Single<DeleteSavedCardResponse> =
        retrofit.create(V2Client::class.java)
            .deleteSavedCard(cardReference)
            .compose(unwrapNestedTransformer())
            .retryWhen(createRecaptchaRetryFunction())

    /**
     * The arguments are passed as (page, limit), the reverse of this method's parameter order.
     */
    suspend fun getContestantsList(limit:Int, page: Int): Flow<ContestantListParentModel> = flow {
        emit(retrofitInstance.create(V2Client::class.java).getContestantList(page, limit))
    }.applyCommonSideEffects().applyProductTransformer()

    /**
     * With no stored user, an empty id is sent rather than skipping the call.
     */
    fun getPeriodTrackerAnswers(): Single<QuestionnaireAnswerResponse> =
        retrofit.create(V2Client::class.java)
            .getQuestionnaireAnswer(
                "periodtracker",
                sharedPrefsManager.user?.id ?: ""
            )
            .compose(unwrapNestedTransformer())
            .retryWhen(createRecaptchaRetryFunction())

    fun editSavedCard(editSavedCardRequest: EditSavedCardRequest): Single<EditSavedCardResponse> =
        retrofit.create(V2Client::class.java)
            .editSavedCard(editSavedCardRequest)
            .compose(unwrapNestedTransformer())
            .retryWhen(createRecaptchaRetryFunction())

    fun getCountriesAndLanguages(): Single<List<CountryAndLanguageResponseItem>> =
        retrofit.create(V2Client::class.java)
            .getCountryLanguages()
            .compose(singleUnwrapTransformer())
            .retryWhen(createRecaptchaRetryFunction())

    fun getUpsellOffers(dsBucketUpsellRequest: DSBucketUpsellRequest): Single<DSUpsellResponse> =
        retrofit.create(V2Client::class.java).getPersonalisedCartPicks(dsBucketUpsellRequest)
            .compose(singleUnwrapTransformer())
            .retryWhen(createRecaptchaRetryFunction())

    fun verifySignature(
        requestVerifySignature: RequestVerifySignature,
        selectedPayModeEcom: Constants.PayModeEcom
    ): Single<BaseResponse> {
        // This overwrites any gateway already set on the caller's request object before it is
        // sent.
        requestVerifySignature.gateway =
            RequestVerifySignature.Gateway("IND", selectedPayModeEcom.getV2Type())
        return retrofit.create(V2Client::class.java)
            .verifyPaymentSignature(requestVerifySignature)
            .retryWhen(createRecaptchaRetryFunction())
    }

    fun updateUserDobGender(
        memberId: String,
        editUserDobGender: EditUserDobGender
    ): Single<UserResponse> =
        retrofit.create(V2Client::class.java).updateUserDobGender(memberId, editUserDobGender)
            .retryWhen(createRecaptchaRetryFunction())

    /**
     * The countryId is read from preferences when the Single is built, not when it is subscribed.
     */
    fun getCountriesForUser(): Single<List<CountryAndLanguageResponseItem>> =
        retrofit.create(V2Client::class.java).getCountryLanguageDetails(sharedPrefsManager.countryId)
            .compose(singleUnwrapTransformer())
            .retryWhen(createRecaptchaRetryFunction())

    fun getPhotoslurpData(
        meta: String,
       page: Int,
        nextPageToken: String?
    ): Single<PhotoslurpResponse> {
        return try {
            // Any failure in this block, whether malformed meta JSON or a non-numeric stored page,
            // is logged and then always surfaces as a JsonSyntaxException, so callers cannot tell
            // the two apart.
            val queryParams: HashMap<String, String?> =
                gson.fromJson(meta, object : TypeToken<HashMap<String, String?>?>() {}.type)
            // Offset the page number of the stored query by the requested page
            if (!queryParams.containsKey(PhotoslurpQueryKeys.PAGE.value)) {
                queryParams[PhotoslurpQueryKeys.PAGE.value] = (page + 1).toString()
            } else {
                // A stored page that is null counts as 1. A non-numeric value throws here and is
                // caught below.
                val pageNo = queryParams[PhotoslurpQueryKeys.PAGE.value]?.toInt() ?: 1
                queryParams[PhotoslurpQueryKeys.PAGE.value] = (pageNo + page).toString()
            }
            // Returns straight out of the try, so only errors raised while building the query are
            // caught. Network errors reach the subscriber through the Single.
            return publicRetrofit.create(V2Client::class.java).searchLookbook(queryParams)
                .retryWhen(createRecaptchaRetryFunction())
        } catch (exception: Exception) {
            ExceptionLogger.logException(exception)
            Single.error(JsonSyntaxException("Invalid JSON"))
        }
    }

    fun getGoodPointsData(urlPath: String): Single<GoodPointsDataResponse> =
        retrofit.create(V2Client::class.java)
            .getGoodPointsByUrl(urlPath)
            .compose(singleUnwrapTransformer())
            .retryWhen(createRecaptchaRetryFunction())

    companion object {
        private val productFilterFields = arrayOf(
            "price",
            "productTag",
            "cms",
            "assets",
            "inStock",
            "type"
        )
        private val metaFilterFields = arrayOf("cms", "meta", "urlManager", "parentId")
        private val idFilterFields = arrayOf("cms", "urlManager", "id", "parentId")
    }

}
