/*
 * Holds the state behind a payment-method screen. It builds the displayed list of payment options
 * from server data and the cached cart, puts saved cards at the top of that list, and starts
 * repository calls (user token, card BIN lookup, fingerprint, card offers, saved cards) whose
 * results land in LiveData fields that the screen observes. updatePaymentMethodList replaces the
 * whole list, so addSavedCards has to run after it or the saved cards are lost.
 * hasCardPaymentMethod and getCardBinInfo read that list, and getJuspayFingerprint reads the last
 * user-token result, so those calls depend on the list and the token being filled first.
 */
package com.ixdaro.ecommerce.common.payment.paymentmethod

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.local.model.PaymentMode
import com.ixdaro.ecommerce.common.payment.PaymentMethod
import com.ixdaro.ecommerce.common.payment.PaymentMethodExtras
import com.ixdaro.ecommerce.common.payment.PaymentMethodInterface
import com.ixdaro.ecommerce.common.payment.toPaymentMethodDownTime
import com.ixdaro.ecommerce.domain.GetCartUseCase
import com.ixdaro.ecommerce.product.branch.BranchAnalytics
import com.ixdaro.ecommerce.v2.cart.models.BankOfferItem
import com.ixdaro.ecommerce.v2.cart.models.BankOfferResponse
import com.ixdaro.ecommerce.v2.cart.models.Card
import com.ixdaro.ecommerce.v2.cart.models.GetUserTokenResponse
import com.ixdaro.ecommerce.v2.cart.models.JusPayCardOffersResponse
import com.ixdaro.ecommerce.v2.cart.models.SavedCardsResponse
import com.ixdaro.ecommerce.v2.cart.models.calculateNetPayable
import com.ixdaro.ecommerce.v2.cart.models.hasBinSeries
import com.ixdaro.ecommerce.v2.product.models.CardBinResponse
import com.ixdaro.ecommerce.v2.product.models.FingerprintResponse
import com.ixdaro.ecommerce.v2.product.models.PaymentLayoutData
import com.ixdaro.ecommerce.v2.product.models.PaymentMethodData
import com.ixdaro.ecommerce.v2.product.models.PaymentMethodResponse
import com.orhanobut.logger.Logger
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Dependencies come in through constructor injection. The repository and preferences are internal,
 * so other code in the same module can reach them.
 */
class PaymentMethodViewModel @Inject constructor(internal val paymentMethodsRepository: PaymentMethodRepository, private val branchAnalytics: BranchAnalytics, internal val mPrefs:SharedPreferencesManager, private val getCartUseCase: GetCartUseCase):BaseViewModel(){

    /**
     * The list the screen renders. It is private and mutable here, and exposed read-only through
     * getPaymentMethodList. It is written with .value, so writers must be on the main thread.
     */
    private var paymentMethodList = MutableLiveData<List<PaymentMethodInterface>>()
    /**
     * Collects the Rx subscription made by trackCartViewed.
     */
    val disposables2 = CompositeDisposable()

    /**
     * Each of these result holders has a matching getter below that exposes it only as read-only
     * LiveData.
     */
    internal val userTokenResult = MutableLiveData<Result<GetUserTokenResponse>>()
    internal val fingerprintResult = MutableLiveData<Result<FingerprintResponse>>()
    internal val cardBinResult = MutableLiveData<Result<CardBinResponse>>()
    internal val cardOffersResult = MutableLiveData<Result<JusPayCardOffersResponse>>()
    internal val savedCardsResult = MutableLiveData<Result<SavedCardsResponse>>()
    internal val binCardOffersResult = MutableLiveData<Result<JusPayCardOffersResponse>>()
    var searchQuery: String? = null

    /**
     * The card prefix last passed to getCardBinInfo. Outside code can read it but cannot set it.
     */
    var cardBin: String? = null
        private set

    var bankOffers: List<BankOfferItem>? = null

    /**
     * Each call returns a new liveData builder whose block runs when it is observed. It emits
     * loading, then whatever the closure computes on the IO dispatcher.
     */
    fun getBankOffers(method: PaymentMethod? = null, merchantId: String? = null, customerId: String?): LiveData<Result<BankOfferResponse>> = liveData<Result<BankOfferResponse>> {
        emit(Result.loading())

        val result = withContext(Dispatchers.IO, PaymentMethodViewModelGetBankOffersResponseClosure1x1(this@PaymentMethodViewModel, method, merchantId, customerId))

        emit(result)
    }

    /**
     * A success result is wrapped again in Result.success, which is why the type is nested. On
     * error, only handleErrorWithFlow sees the failure, so the observer is left holding loading.
     * Any other status emits nothing more.
     */
    fun getPaymentMethods(): LiveData<Result<Result<PaymentMethodResponse>>>  = liveData<Result<Result<PaymentMethodResponse>>>{
        emit(Result.loading())
        val result = withContext(Dispatchers.IO, PaymentMethodViewModelGetPaymentMethodsResponseClosure1x1(this@PaymentMethodViewModel))
        when(result.status){
            Result.Status.SUCCESS -> {
                emit(Result.success(result))
            }
            Result.Status.ERROR -> {
                handleErrorWithFlow(result.throwable ?: Throwable(result.message))
            }
            else -> {
            }
        }
    }

    fun getPaymentMethodList(): LiveData<List<PaymentMethodInterface>> {
        return paymentMethodList
    }

    /**
     * A null or empty list publishes an empty list. If the cached cart has a BIN series, only the
     * BIN card entry is shown and the server list is ignored. Otherwise a header comes first,
     * followed by the mapped entries, with any entry that maps to null left out. For example,
     * CARD, NB with no bank data and UPI give header, DEBIT_CARD, UPI.
     */
    fun updatePaymentMethodList(list: List<PaymentMethodData>?, simplEnabled: Boolean, layoutData: PaymentLayoutData?){
        val tempList: ArrayList<PaymentMethodInterface> = ArrayList()

        if (list?.isNotEmpty() == true) {
            val cartMasterResponse = mPrefs.getShoppingCartMaster()
            val cartResponse = cartMasterResponse?.cartData
            // With no cached cart or cart data, this is false and the normal list is built.
            val hasBinSeries = cartMasterResponse != null && cartResponse != null && cartResponse.hasBinSeries()

            if (hasBinSeries) {
                tempList.add(PaymentMethod.CREDIT_DEBIT_CARD_FOR_BIN)
            } else {

                tempList.add(PaymentMethodExtras.HeaderText(mPrefs.getStringResolved("choosePaymentMethods", R.string.choose_payment_methods)))

                list.forEach {
                    mapToPaymentMethod(it, simplEnabled, layoutData)?.let { model ->
                        tempList.add(model)
                    }
                }

            }
        }
        paymentMethodList.value = tempList
    }

    /**
     * A null or empty list does nothing. Otherwise the result is a saved-cards header, then one
     * SavedCard per card, then the existing list, so the saved cards stay on top.
     */
    fun addSavedCards(filteredCardsList: List<Card>?) {
        if (filteredCardsList != null && filteredCardsList.isNotEmpty() == true) {
            val paymentMethods = paymentMethodList.value
            val tempList = arrayListOf<PaymentMethodInterface>()

            tempList.add(PaymentMethodExtras.HeaderText(mPrefs.getStringResolved("yourSavedCards", R.string.your_saved_cards)))
            filteredCardsList.forEach {
                tempList.add(PaymentMethodExtras.SavedCard(it))
            }

            tempList.addAll(paymentMethods ?: emptyList())
            paymentMethodList.value = tempList
        }
    }


    /**
     * Orders the list with the closure's comparator, then keeps only entries whose active is
     * exactly true, so a null active is dropped as well. A null input gives an empty list.
     */
    fun getSortedList(list: List<PaymentMethodData>?): List<PaymentMethodData> {
        return list?.sortedWith(PaymentMethodViewModelGetSortedListInlinedSortedByClosure())?.filter { it.active == true} ?: kotlin.collections.listOf<PaymentMethodData>()
    }

    /**
     * Names are compared in lower case, so "Card" and "CARD" both match. Unknown names map to null
     * and are left out of the screen list.
     */
    private fun mapToPaymentMethod(data: PaymentMethodData, simplEnabled: Boolean, layoutData: PaymentLayoutData?): PaymentMethod? {
        return when (data.name?.lowercase()) {
            "CARD".lowercase() -> {
                PaymentMethod.DEBIT_CARD.apply {
                    // hasCardPaymentMethod later reads this flag back from the list to decide
                    // whether cards can be saved.
                    saveCardEnabled = data.isSaveCardEnabled
                }
            }
            "paytm".lowercase() -> {
                PaymentMethod.PAYTM
            }
            "NB".lowercase() -> {
                // Net banking is only offered when the bank list is present
                if(data.data?.isNotEmpty() == true){
                    PaymentMethod.NETBANKING.apply {
                        fields = data.fields
                        this.data = data.data
                    }.apply {
                        // Puts an "other banks" choice at index 0 of the child list. If
                        // childPaymentMethods is null, nothing is added.
                        childPaymentMethods?.add(
                            0,
                            PaymentMode.ChildPaymentMethod(
                                null,
                                mPrefs.getStringResolved(
                                    "otherBanks",
                                    R.string.other_banks
                                ), null, null, null, null, true
                            )
                        )
                    }
                }else {
                    null
                }
            }
            "CASH".lowercase() -> {
                PaymentMethod.CASH
            }
            "UPI".lowercase() -> {
                PaymentMethod.UPI.apply {
                    fields = data.fields
                    this.data = data.data
                }
            }
            "WALLET".lowercase() -> {
                // Wallets are only offered when the wallet list is present
                if(data.data?.isNotEmpty() == true){
                    PaymentMethod.WALLET.apply {
                        fields = data.fields
                        this.data = data.data
                    }.apply {
                        // Works the same as the net-banking case: an "other wallets" choice goes
                        // first, and nothing is added when the child list is null.
                        childPaymentMethods?.add(
                            0,
                            PaymentMode.ChildPaymentMethod(
                                null,
                                mPrefs.getStringResolved(
                                    "otherWallets",
                                    R.string.other_wallets
                                ), null, null, null, null, true
                            )
                        )
                    }
                }else {
                    null
                }
            }
            "simpl".lowercase() -> {
                // This option is dropped unless the caller passed simplEnabled.
                if(simplEnabled) PaymentMethod.SIMPL else null
            }
            "cred".lowercase() -> {
                // With no layoutData, this option maps to null and is dropped.
                layoutData?.let {
                    PaymentMethod.CRED.apply {
                        this.layoutData = it
                    }
                }
            }
            "giftcard".lowercase() -> {
                PaymentMethod.GIFT_CARD
            }
            else -> {
                null
            }
        }?.run {
            // Runs only for non-null results, so each shown option gets its downtime and
            // auto-expand flag from the server entry.
            downTime = data.downtimes?.toPaymentMethodDownTime()
            autoExpand = data.shouldExpand
            this
        }
    }


    /**
     * Does nothing without a cached cart. The cart is mapped to items on an IO thread, and the
     * analytics event is sent on the main thread. A missing net payable becomes 0.0 and a missing
     * consumer id becomes an empty string. Mapping errors are logged and no event is sent.
     */
    fun trackCartViewed(){
        Logger.d("loki Inside callWebengageEvent")
        val cartMaster = mPrefs.getShoppingCartMaster()
        if (cartMaster != null){
            disposables2.add(
                Single.fromCallable {
                    cartMaster
                }
                    .map(getCartUseCase.createCartMapper(false))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ cartItems ->
                        Logger.d("loki got cartItems $cartItems")
                        branchAnalytics.trackAddPaymentInfo(cartItems, cartMaster.cartData?.calculateNetPayable(mPrefs)?:0.0, mPrefs.getConsumerId()?:"")
                    }, {
                        Logger.d("loki throwable while getting cartitems")
                        ExceptionLogger.logException(it)
                    })
            )


        }
    }

    fun getUserTokenForJusPay(){
        viewModelScope.launch {

            // postValue works from any thread. Because two posts in quick succession can be
            // merged, observers may see only the final token result.
            userTokenResult.postValue(Result.loading())
            userTokenResult.postValue(paymentMethodsRepository.fetchUserToken())
        }
    }

    fun getCardBinInfo(merchantId:String, nineDigitCardNumber: String){
        // The prefix is stored before the request starts. hasCardPaymentMethod is read at launch
        // time, so it reflects whatever list is current then.
        cardBin = nineDigitCardNumber
        viewModelScope.launch {
            cardBinResult.value = Result.loading()
            val result = paymentMethodsRepository.fetchCardBinInfo(nineDigitCardNumber, merchantId, hasCardPaymentMethod())
            cardBinResult.value = result
        }
    }

    fun getJusPayCardOffersList(merchantId: String, forBin: Boolean = false){
        // The coroutine body lives in the closure object, which receives forBin, this view model
        // and merchantId.
        viewModelScope.launch(block = PaymentMethodViewModelGetJusPayCardOffersListClosure(forBin, this, merchantId))
    }

    fun isCartBinEligible(): Boolean{
        return mPrefs.getShoppingCartMaster()?.run {
            // False when there is no cached cart or no cart data.
            cartData?.hasBinSeries()?:false
        }?:false
    }

    fun getJusPaySavedCards() {
        viewModelScope.launch {
            savedCardsResult.value = Result.loading()
            val result = paymentMethodsRepository.fetchJusPaySavedCards(true)
            // Errors go to handleErrorWithFlow and are still published, so observers also receive
            // the error result.
            if(result.status == Result.Status.ERROR) {
                handleErrorWithFlow(result.throwable ?: Throwable(result.message))
            }
            savedCardsResult.value = result
        }
    }

    fun getJuspayFingerprint(cardNumber: String) {
        viewModelScope.launch {
            fingerprintResult.postValue(Result.loading())
            // The token and customer id come from the last user-token result. If that result or
            // its data is null, the value passed is the text "null", because toString is called on
            // a null reference.
            val result = paymentMethodsRepository.fetchCardFingerprint(cardNumber, getUserTokenResult().value?.data?.data?.let {
                it.clientAuthToken
            }.toString(), getUserTokenResult().value?.data?.data?.let {
                it.juspayCustomerId
            }.toString())
            fingerprintResult.postValue(result)
        }
    }

    fun hasCardPaymentMethod(): Boolean {
        // True only when the first DEBIT_CARD or CREDIT_CARD entry has saveCardEnabled set to
        // true. An empty list, no card entry, a null flag or any thrown exception gives false.
        return try{
            getPaymentMethodList().value?.firstOrNull{
                it == PaymentMethod.DEBIT_CARD || it == PaymentMethod.CREDIT_CARD
            }?.let {
                (it as PaymentMethod).saveCardEnabled?:false
            }?:false
        }catch (e: Exception){
            false
        }
    }

    fun getCardBinResult(): LiveData<Result<CardBinResponse>> = cardBinResult

    fun getFingerprintResult(): LiveData<Result<FingerprintResponse>> = fingerprintResult

    fun getCardOffersResult(): LiveData<Result<JusPayCardOffersResponse>> = cardOffersResult

    fun getBinCardOffersResult(): LiveData<Result<JusPayCardOffersResponse>> = binCardOffersResult

    fun getSavedCardsResult(): LiveData<Result<SavedCardsResponse>> = savedCardsResult

    fun getUserTokenResult(): LiveData<Result<GetUserTokenResponse>> = userTokenResult
}
