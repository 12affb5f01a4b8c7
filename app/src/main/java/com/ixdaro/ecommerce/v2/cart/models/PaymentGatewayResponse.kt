/*
 * Gson model of a gateway reply; only the message is readable, the code stays private.
 */
package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName

data class PaymentGatewayResponse(
    @SerializedName("resp_code")
    private val responseCode: String? = null,
    @SerializedName("resp_message")
    val responseMessage: String? = null
)
