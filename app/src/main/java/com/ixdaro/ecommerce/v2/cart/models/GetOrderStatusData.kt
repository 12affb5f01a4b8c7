/*
 * Gson model of an order-status reply; gatewayStatus flattens the nested gateway response message
 * into a non-null string.
 */
package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName

data class GetOrderStatusData(
    @SerializedName("payment_gateway_response")
    private val paymentGatewayResponse: com.ixdaro.ecommerce.v2.cart.models.PaymentGatewayResponse? = null,
    @SerializedName("status")
    private val status: String? = null,
    @SerializedName("status_id")
    val status_id: Int? =null,
    @SerializedName("paymentExperimentVariant")
    var paymentExperimentVariant: String? = null

    ) {

    /**
     * Returns an empty string when either the gateway response or its responseMessage is missing.
     */
    val gatewayStatus get() = paymentGatewayResponse?.responseMessage ?: ""

}
