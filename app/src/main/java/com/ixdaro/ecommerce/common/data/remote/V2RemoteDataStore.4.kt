package com.ixdaro.ecommerce.common.data.remote

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.bounty.BountyContactsSync
import com.ixdaro.ecommerce.common.bounty.BountyNonRegisteredResponse
import com.ixdaro.ecommerce.common.data.local.AppLocalDataStore
import com.ixdaro.ecommerce.common.firebase.Firebase
import com.ixdaro.ecommerce.common.response.BaseResponse
import com.ixdaro.ecommerce.common.response.address.CityResponse
import com.ixdaro.ecommerce.v2.GenericResponse
import com.ixdaro.ecommerce.v2.cart.models.BuyRewardRequest
import com.ixdaro.ecommerce.v2.cart.models.BuyRewardResponse
import com.ixdaro.ecommerce.v2.cart.models.JuspayCardTokenResponse
import com.ixdaro.ecommerce.v2.collection.models.CollectionMasterResponse
import com.ixdaro.ecommerce.v2.contest.ContestantListModel
import com.ixdaro.ecommerce.v2.contest.ContestantVoteRequest
import com.ixdaro.ecommerce.v2.offers.models.response.BaseOffersResponse
import com.ixdaro.ecommerce.v2.orderlisting.models.response.OrderListingDataResponse
import com.ixdaro.ecommerce.v2.pincode.models.CitiesBasedOnPincodeResponse
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import com.ixdaro.ecommerce.v2.profile.models.EditUserInfoRequest
import com.ixdaro.ecommerce.v2.request.WherePincodeRequest
import com.ixdaro.ecommerce.v2.socials.models.AddressResponse
import com.ixdaro.ecommerce.v2.unusedcoupon.models.UsedRefCouponMainDataResponse
import com.orhanobut.logger.Logger
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject
import retrofit2.Retrofit

class V2RemoteDataStore(
    val retrofit: Retrofit,
    private val publicRetrofit: Retrofit,
    private val registrationRetrofit: Retrofit,
    private val juspayRetrofit: Retrofit,
    private val firebase: Firebase
) {

    /**
     * This is field-injected rather than passed to the constructor, so it must be set before first
     * use or access throws.
     */
    @Inject
    lateinit var localDataStore: AppLocalDataStore

    companion object {
        private val categoryFields = arrayOf("cms","meta","urlManager", "parentId")
        /**
         * This matches categoryFields except that "meta" is replaced by "id".
         */
        private val categoryFieldsWithId = arrayOf("cms","urlManager", "id", "parentId")
    }

    /**
     * The flow is cold, so the vote is submitted only when it is collected. It emits the
     * response's data field, which may be null.
     */
    suspend fun submitVoteForContestant(contestantVoteRequest: ContestantVoteRequest): Flow<ContestantListModel?> = flow {
        val apiService = retrofit.create(V2Client::class.java)
        emit(apiService.submitContestantVote(contestantVoteRequest).data)
    }.applyCommonSideEffects().applyProductTransformer()

    fun getProductByTag(
        productTag: String,
        productId: String,
        count: Int,
        slug: String?
    ): Single<ProductResponse> {
        // The count argument is sent as the page, and the single productId is wrapped in a
        // one-element list.
        return retrofit.create(V2Client::class.java).getProducts(
            buildJsonParams(
                productTag,
                listOf(productId),
                page = count
            )
        ).compose(getTransformer()).retryWhen(addRetryFunctionv2())
    }

    fun tokenizeCard(
        cardNumber: String,
        expiryYear: String,
        expiryMonth: String,
        cvv: String,
        merchantId: String,
        nameOnCard: String
    ): Single<JuspayCardTokenResponse> {
        // Card tokenization goes through the Juspay Retrofit instance, not the default one, and
        // has no retry.
        return juspayRetrofit.create(V2Client::class.java)
            .tokenizeCard(cardNumber, expiryYear, expiryMonth, cvv, merchantId, nameOnCard)
    }

    fun getCitiesByPincode(skuPincode: Int): Single<List<CitiesBasedOnPincodeResponse>> {
    // The single pincode is wrapped in a where filter holding a one-element list.
    return retrofit.create(V2Client::class.java).getPincodeDetails(gson.u(WherePincodeRequest(where = WherePincodeRequest.Where(listOf(skuPincode)))))
            .retryWhen(addRetryFunctionv2())
            .compose(getTransformer())
    }

    fun getProductsByIds(
        productTag: String,
        productId: List<String>,
        fields: Array<String>?,
        withDefaults: Boolean,
        count: Int,
        slug: String?
    ): Single<ProductResponse> {
        return retrofit.create(V2Client::class.java).getProducts(
            buildJsonParams(productTag, productId, fields, withDefaults, page = count)
        ).compose(getTransformer()).retryWhen(addRetryFunctionv2())
    }

    fun updateAddress2(addressResponse: AddressResponse): Single<BaseResponse> {
        // The update is sent only when a user is logged in, a stored user id exists and the
        // address has an id. Otherwise no request is made, and a default-constructed BaseResponse
        // is emitted instead of an error.
        return if (sharedPrefsManager.isLoggedIn() && sharedPrefsManager.getStoredUserId() != null && addressResponse.idValue != null) {
            // The caller's address object is changed in place. Its identifier becomes the stored
            // user id and its selected flag is cleared before it is sent.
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

    fun getCities(jsonObject: JSONObject): Single<List<CityResponse>> {
        return retrofit.create(V2Client::class.java).getCities(jsonObject)
            .compose(getTransformer())
            .retryWhen(addRetryFunctionv2())
    }


    suspend fun updateBabyDetails(
        memberId: String,
        info: EditUserInfoRequest
    ): Flow<BaseResponse> = flow {
        val apiService = retrofit.create(V2Client::class.java)
        emit(apiService.updateMemberInfo(memberId, info))
    }.applyCommonSideEffects()

    fun voteOnPoll(postId: String, optionId: String): Single<JsonElement> {
        val mapOfRequest = HashMap<String, String>()
        // The postId argument is sent under the key "pollId".
        mapOfRequest["pollId"] = postId
        mapOfRequest["optionId"] = optionId
        return retrofit.create(V2Client::class.java).votePoll(mapOfRequest)
            .retryWhen(addRetryFunctionv2())
    }

    fun getUsedReferralCoupons(
        memberId: String, key: String, limit: Int, page: Int
    ): Single<UsedRefCouponMainDataResponse> {
        // The order differs here: this method takes limit then page, but the client call receives
        // page then limit.
        return retrofit.create(V2Client::class.java).getContestDashboard(memberId, key, page, limit)
            .retryWhen(addRetryFunctionv2())
    }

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
        // Only non-null flags become keys, so a null leaves that channel out of the body rather
        // than sending false. For example, email=true, sms=null and the rest null give
        // {"email":true}.
        val requestList = JsonObject().run {
            emailEnabled?.let { addProperty("email", emailEnabled) }
            WAenabled?.let { addProperty("whatsApp", WAenabled) }
            smsEnabled?.let { addProperty("sms", smsEnabled) }
            appNotificationEnabled?.let { addProperty("pushNotification", appNotificationEnabled) }
            this
        }
        Logger.c("Communication preference map $requestList")
        // The user id falls back to an empty string when no user info is stored, and the call is
        // still made.
        return retrofit.create(V2Client::class.java)
            .updateCommunicationsData(sharedPrefsManager.getUserInfo()?.userId ?: "", requestList)
            .retryWhen(addRetryFunctionv2())
    }

    suspend fun getCollectionDataWithFlow(categoryId: String, offset: Int, limit: Int, q: String?): Flow<CollectionMasterResponse> = flow {
        val apiService = retrofit.create(V2Client::class.java)
        emit(apiService.getCollectionData(categoryId, offset, limit))
    }.applyCommonSideEffects()

    fun getPublicProducts(): Single<ProductResponse> {
        // This goes through the public Retrofit instance instead of the default one.
        return publicRetrofit.create(V2Client::class.java).getOfferCategories().retryWhen(addRetryFunctionv2()).compose(getTransformer())
    }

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

    fun searchDiscountCodes(
        count: Int,
        limit: Int,
        searchText: String
    ): Single<BaseOffersResponse> {
        // The sort order comes from shared preferences under "sortDiscountCodes" and falls back to
        // the string resource default.
        return retrofit.create(V2Client::class.java).getDiscountCodes(
            count, limit, searchText,
            sort = sharedPrefsManager.getStringValue("sortDiscountCodes", R.string.sort_discount_codes)
        ).retryWhen(addRetryFunctionv2()).compose(getTransformer())
    }


    fun cancelOrder(
        orderId: String,
        orderStatusId: Int,
        cancelReason: String?
    ): Single<GenericResponse<OrderListingDataResponse>> {
        val param = HashMap<String, Any>()
        // The meta entry is added only when a reason is given. With a null reason the body is an
        // empty map.
        cancelReason?.run {
            param["meta"] = mapOf(Pair("cancelReason", cancelReason))
        }
        // If no user info is stored, the request still goes out with an empty string as the user
        // id.
        return retrofit.create(V2Client::class.java)
            .updateOrderStatus(
                this@V2RemoteDataStore.sharedPrefsManager.getUserInfo()?.userId ?: "",
                orderId,
                orderStatusId,
                param
            ).retryWhen(addRetryFunctionv2())
    }

    fun buyReward(buyRewardRequest: BuyRewardRequest): Single<BuyRewardResponse> {
        return retrofit.create(V2Client::class.java).buyReward(buyRewardRequest)
            .retryWhen(addRetryFunctionv2())
            .compose(getTransformer())
    }
}
