/*
 * Holds a payment retry reply mapped by Gson: order data, a payment link and a confirmation flag,
 * each null when the JSON omits it.
 */
package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName

data class RetryPaymentResponseData(
    @SerializedName("orderData")
    var orderData: V2OrderDataResponse? = null,
    @SerializedName("paymentLink")
    var paymentLink: String? = null,
    @SerializedName("orderMarkedConfirmed")
    var orderMarkedConfirmed: Boolean? = null
)
