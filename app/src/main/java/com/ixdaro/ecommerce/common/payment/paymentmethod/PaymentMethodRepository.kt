/*
 * Wraps remote payment calls as suspend functions that return a Result instead of throwing. Each
 * private method takes a Single from V2RemoteDataStore, runs it on the io scheduler and delivers
 * its outcome on the Android main thread. Each public suspend function subscribes to one of those
 * Singles inside suspendCoroutine and resumes with Result.success on a value or Result.error on a
 * failure. All subscriptions go into one shared CompositeDisposable. Ids, the phone number and the
 * cart count that the caller does not pass in are read from SharedPreferencesManager when a
 * request is built.
 */
package com.ixdaro.ecommerce.common.payment.paymentmethod

import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.v2.cart.models.BankOfferResponse
import com.ixdaro.ecommerce.v2.cart.models.cartCount
import com.ixdaro.ecommerce.v2.cart.models.DeleteSavedCardResponse
import com.ixdaro.ecommerce.v2.cart.models.EditSavedCardRequest
import com.ixdaro.ecommerce.v2.cart.models.EditSavedCardResponse
import com.ixdaro.ecommerce.v2.cart.models.GetBankOffersRequest
import com.ixdaro.ecommerce.v2.cart.models.GetUserTokenRequest
import com.ixdaro.ecommerce.v2.cart.models.GetUserTokenResponse
import com.ixdaro.ecommerce.v2.cart.models.JusPayCardOffersRequest
import com.ixdaro.ecommerce.v2.cart.models.JusPayCardOffersResponse
import com.ixdaro.ecommerce.v2.cart.models.SavedCardsResponse
import com.ixdaro.ecommerce.v2.product.models.CardBinResponse
import com.ixdaro.ecommerce.v2.product.models.FingerprintResponse
import com.ixdaro.ecommerce.v2.product.models.PaymentMethodResponse

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Both dependencies come from injection. The preferences are read again on every request that
 * needs ids, so a change stored there shows up in the next call.
 */
class PaymentMethodRepository @Inject constructor(
    private val v2RemoteDataStore: V2RemoteDataStore,
        private val mPrefs: SharedPreferencesManager
) {

    /**
     * Collects every subscription made by the suspend functions. Each subscribe call is the
     * argument of a safe call on this field, so Kotlin evaluates it only while the field is
     * non-null; if the field were null, no request would start.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()


    /**
     * Like the other private builders, this only sets threading: the remote call is subscribed on
     * the io scheduler, and its result or error is delivered on the main thread.
     */
    private fun deleteSavedCard(card_token: String): Single<DeleteSavedCardResponse> {
        return v2RemoteDataStore.deleteSavedCard(card_token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    private fun editSavedCard(editSavedCardRequest: EditSavedCardRequest): Single<EditSavedCardResponse> {
        return v2RemoteDataStore.editSavedCard(editSavedCardRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The request is built when this method is called. The stored ids and the cart count are taken
     * at that moment, and the cart count is turned into text before it is sent.
     */
    private fun getBankOffers(payment: com.ixdaro.ecommerce.common.payment.PaymentMethod?, bank: String?, cardId: String?, card_bin: String?): Single<BankOfferResponse> {
        // Falls back to the user hash, then to an empty id, when no consumer id is stored
        val userId = mPrefs.consumerId ?: mPrefs.userHash ?: ""
        return v2RemoteDataStore.getBankOffers(GetBankOffersRequest.create(userId, mPrefs.shoppingCartMaster.cartCount(mPrefs, true).toString(), card_bin, payment, bank, cardId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    private fun getCardBinInfo(cardBin: String, userToken: String, brandName: Boolean): Single<CardBinResponse> {
        return v2RemoteDataStore.getCardBinInfo(cardBin, userToken, brandName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    private fun getCardFingerprint(phone: String, consumerId: String, authToken: String): Single<FingerprintResponse> {
        return v2RemoteDataStore.fetchFingerprint(phone, consumerId, authToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    private fun getJusPayCardOffers(card_token: String, getJusPayCardOffersRequest: JusPayCardOffersRequest): Single<JusPayCardOffersResponse> {
        return v2RemoteDataStore.getJusPayCardOffers(card_token, getJusPayCardOffersRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    private fun getJusPaySavedCards(isRefresh: Boolean): Single<SavedCardsResponse> {
        return v2RemoteDataStore.getSavedCards(isRefresh)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    private fun getPaymentMethod(): Single<PaymentMethodResponse> {
        return v2RemoteDataStore.getPaymentMethods()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    private fun getUserToken(): Single<GetUserTokenResponse> {
        // Calling toString on a nullable value gives the text "null". A missing consumer id or
        // user is therefore sent as the string "null" rather than failing here.
        return v2RemoteDataStore.getJuspayUserToken(GetUserTokenRequest(mPrefs.consumerId.toString(), mPrefs.user?.getMobileNumber().toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }


    /**
     * A Single delivers exactly one of success or error, so the continuation is resumed once. A
     * failure becomes Result.error carrying the message from NetworkUtil and is not thrown into
     * the caller.
     */
    suspend fun deleteJusPaySavedCardAsync(card_token: String): Result<DeleteSavedCardResponse> = suspendCoroutine { cont ->
        disposables?.add(deleteSavedCard(card_token).subscribe(
                { cont.resume(Result.success(it)) },
                { cont.resume(Result.error(NetworkUtil.getErrorMessage(it))) }
        ))
    }

    /**
     * This uses the same bridge as deleteJusPaySavedCardAsync. The request object is handed to the
     * remote store unchanged.
     */
    suspend fun editJusPaySavedCardAsync(editSavedCardRequest: EditSavedCardRequest): Result<EditSavedCardResponse> = suspendCoroutine { cont ->
        disposables?.add(editSavedCard(editSavedCardRequest).subscribe(
                { cont.resume(Result.success(it)) },
                { cont.resume(Result.error(NetworkUtil.getErrorMessage(it))) }))
    }

    /**
     * All four arguments may be null and are passed on as they are. The stored user id and the
     * cart count are added by getBankOffers.
     */
    suspend fun fetchBankOffers(payment: com.ixdaro.ecommerce.common.payment.PaymentMethod?, bank: String?, cardId: String?, card_bin: String?): Result<BankOfferResponse> = suspendCoroutine { cont ->
        disposables?.add(
                getBankOffers(payment, bank, cardId, card_bin).subscribe(
                        { cont.resume(Result.success(it)) },
                        { cont.resume(Result.error(NetworkUtil.getErrorMessage(it))) }
                )
        )
    }

    /**
     * The bin, token and brand flag go straight to the remote store; no check for an empty bin is
     * made here.
     */
    suspend fun fetchCardBinInfo(cardBin: String, userToken: String, brandName: Boolean): Result<CardBinResponse> = suspendCoroutine { cont ->
        disposables?.add(
                getCardBinInfo(cardBin, userToken, brandName).subscribe(
                        { cont.resume(Result.success(it)) },
                        { cont.resume(Result.error(NetworkUtil.getErrorMessage(it))) }
                )
        )
    }

    /**
     * The phone number, consumer id and token come from the caller. This differs from
     * fetchUserToken, which reads its ids from the preferences.
     */
    suspend fun fetchCardFingerprint(phone: String, consumerId: String, authToken: String): Result<FingerprintResponse> = suspendCoroutine { cont ->
        disposables?.add(
                getCardFingerprint(phone, consumerId, authToken).subscribe(
                        { cont.resume(Result.success(it)) },
                        { cont.resume(Result.error(NetworkUtil.getErrorMessage(it))) }
                )
        )
    }

    /**
     * The card token is passed to the remote store separately from the offers request body.
     */
    suspend fun fetchJusPayCardOffers(card_token: String, getJusPayCardOffersRequest: JusPayCardOffersRequest): Result<JusPayCardOffersResponse> = suspendCoroutine { cont ->
        disposables?.add(getJusPayCardOffers(card_token, getJusPayCardOffersRequest).subscribe(
                { cont.resume(Result.success(it)) },
                { cont.resume(Result.error(NetworkUtil.getErrorMessage(it))) }))
    }

    /**
     * The isRefresh flag is only forwarded to the remote store's saved-cards call.
     */
    suspend fun fetchJusPaySavedCards(isRefresh: Boolean): Result<SavedCardsResponse> = suspendCoroutine { cont ->
        disposables?.add(
                getJusPaySavedCards(isRefresh).subscribe(
                        { cont.resume(Result.success(it)) },
                        { cont.resume(Result.error(NetworkUtil.getErrorMessage(it))) }
                )
        )
    }

    /**
     * Errors are returned as Result.error with the message and the exception itself, so the
     * caller's handleErrorWithFlow can tell no network, a timeout or an expired session apart.
     */
    suspend fun fetchPaymentMethod(): Result<PaymentMethodResponse> = suspendCoroutine { cont ->
        disposables?.add(
                getPaymentMethod().subscribe(
                        PaymentMethodRepositoryFetchPaymentMethodClosure2x1(cont),
                        PaymentMethodRepositoryFetchPaymentMethodClosure2x2(cont)
                )
        )
    }

    /**
     * Takes no arguments, because getUserToken builds the request from the stored consumer id and
     * mobile number. Errors come back as Result.error, as in the other functions.
     */
    suspend fun fetchUserToken(): Result<GetUserTokenResponse> = suspendCoroutine { cont ->
        disposables?.add(
                getUserToken().subscribe(
                        { cont.resume(Result.success(it)) },
                        { cont.resume(Result.error(NetworkUtil.getErrorMessage(it))) }
                )
        )
    }
}
