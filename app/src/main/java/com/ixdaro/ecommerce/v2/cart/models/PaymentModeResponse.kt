/*
 * Gson model of one entry in PaymentDetailsResponse.paymentMode, whose firstPaymentLink reads
 * paymentLink. gatewayResponse stays a raw JsonObject, leaving its keys unparsed for callers;
 * amount, status and identifiers are private.
 */
package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class PaymentModeResponse(
    @SerializedName("amount")
    private val amount: Int? = null,
    @SerializedName("gatewayResponse")
    val gatewayResponse: JsonObject? = null,
    @SerializedName("gatewayService")
    val gatewayService: String? = null,
    @SerializedName("paymentGatewayId")
    private val paymentGatewayId: String? = null,
    @SerializedName("paymentLink")
    val paymentLink: String? = null,
    @SerializedName("status")
    private val status: String? = null,
    @SerializedName("transactionId")
    private val transactionId: String? = null,
    @SerializedName("type")
    val type: String? = null
)
