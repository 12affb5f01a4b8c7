/*
 * Gson response pairing a merchant key with the payment method list, each entry parsed as
 * PaymentMethodData.
 */
package com.ixdaro.ecommerce.v2.product.models

import com.google.gson.annotations.SerializedName

data class PaymentMethodResponse(
    @SerializedName("juspay_merchant_key")
    val juspayMerchantKey: String? = null,
    @SerializedName("payment_methods")
    val paymentMethods: List<PaymentMethodData>? = null
)
