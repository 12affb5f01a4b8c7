package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName

/** The customer part of a JusPay card offers request. */
data class JusPayCustomer(
    @SerializedName("email") val emailAddress: String,
    @SerializedName("id") val id: String,
    @SerializedName("mobile") val mobile: String
)

/** The order part of a JusPay card offers request: the amount to pay, in the shop's currency. */
data class JusPayOrder(
    @SerializedName("amount") val amount: String,
    @SerializedName("currency") val currency: String,
    @SerializedName("merchant_id") val merchantId: String
)

/** One card to look up offers for. */
data class JusPayPaymentMethodInfo(
    @SerializedName("bank_code") val bank: String,
    @SerializedName("card_fingerprint") val cardFingerprint: String,
    @SerializedName("card_bin") val nineDigitsCardNumber: String,
    @SerializedName("card_token") val cardToken: String? = null,
    @SerializedName("card_type") val cardType: String,
    @SerializedName("card_brand") val cardBrand: String,
    @SerializedName("payment_method_type") val paymentMethodType: String,
    @SerializedName("payment_method") val paymentMethod: String
)
