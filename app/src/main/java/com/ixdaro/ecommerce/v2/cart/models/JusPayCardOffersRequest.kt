/*
 * Builds the request body for a card-offers lookup in two ways: for a single card being entered,
 * or for every card the user has saved. Both factories fill the customer from the stored user's
 * email and phone plus the juspayCustomerId from the user-token reply. They fill the order from
 * the cart's getDiscountAmount(mPrefs, true), the app currency and the given merchant id. Only the
 * payment_method_info list differs between them, so any change to the customer or order fields has
 * to be made in both.
 */
package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.v2.product.models.CardBinResponse
import com.ixdaro.ecommerce.v2.product.models.FingerprintResponse

data class JusPayCardOffersRequest(
    @SerializedName("customer")
    private val customer: JusPayCustomer,
    @SerializedName("order")
    private val order: JusPayOrder,
    @SerializedName("payment_method_info")
    private val paymentMethodInfo: List<JusPayPaymentMethodInfo>
) {
    companion object {
        /**
         * The single card entry combines the caller's nineDigitCardNumber with the bank code, type
         * and brand from the BIN lookup and the fingerprint from the fingerprint reply; it carries
         * no card token.
         */
        fun createFromCard(
            nineDigitCardNumber: String, merchantId: String,
            mPrefs: SharedPreferencesManager,
            userTokenResponse: GetUserTokenResponse?,
            fingerprintResponse: FingerprintResponse?,
            cardBinResponse: CardBinResponse?,
        ): JusPayCardOffersRequest {
            val cust =
                JusPayCustomer(mPrefs.user?.email.toString(),
                    userTokenResponse?.data?.juspayCustomerId.toString(),
                    mPrefs.user?.phoneNumber.toString())
            val ord =
                JusPayOrder(mPrefs.shoppingCartMaster?.getDiscountAmount(mPrefs, true).toString(), currency = IxdaRoUtility.getCurrencyCode(),
                    merchantId = merchantId)
            val paymentMethodInfo =  listOf(JusPayPaymentMethodInfo(bank = cardBinResponse?.juspayBankCode.toString(),
                cardFingerprint = fingerprintResponse?.cardFingerprint.toString(), nineDigitsCardNumber =  nineDigitCardNumber,
                cardType =  cardBinResponse?.type.toString(), cardBrand = cardBinResponse?.brand.toString(),
                paymentMethodType = "CARD", paymentMethod = "CARD"
            ))


            return JusPayCardOffersRequest(
                cust,
                ord,
                paymentMethodInfo
            )
        }


        fun createFromSavedCards(
            merchantId: String,
            mPrefs: SharedPreferencesManager,
            userTokenResponse: GetUserTokenResponse?,
            savedCardsResponse : SavedCardsResponse?
        ): JusPayCardOffersRequest {
            val cust =
                JusPayCustomer(mPrefs.user?.email.toString(),
                    userTokenResponse?.data?.juspayCustomerId.toString(),
                    mPrefs.user?.phoneNumber.toString())
            val ord =
                JusPayOrder(mPrefs.shoppingCartMaster?.getDiscountAmount(mPrefs, true).toString(), currency = IxdaRoUtility.getCurrencyCode(),
                    merchantId = merchantId)
            // Each saved card maps to one entry, with its card_isin used as the nine-digit number
            // and its card_token included.
            val listOfCards = savedCardsResponse?.cards?.map{
                JusPayPaymentMethodInfo(
                    bank = it.juspay_bank_code.toString(),
                    cardFingerprint =  it.card_fingerprint.toString(),
                    nineDigitsCardNumber =  it.card_isin.toString(),
                    cardToken = it.card_token,
                    cardType = it.card_type.toString(),
                    cardBrand = it.card_brand.toString(),
                    paymentMethodType =  it.card_token.toString(),
                    paymentMethod = "CARD")}
            // A missing response or card list produces an empty payment_method_info list instead
            // of failing.
            return JusPayCardOffersRequest(
                cust,
                ord,
                listOfCards ?: listOf()
            )
        }
    }
}
