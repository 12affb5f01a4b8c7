/*
 * Gson model of a downtime notice: a status, a message and the payment methods reported as
 * unavailable, all left null when their key is absent.
 */
package com.ixdaro.ecommerce.v2.product.models

import com.google.gson.annotations.SerializedName

data class Downtimes (
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("unavaliablePaymentMethods")
    val unavaliablePaymentMethods: UnavaliablePaymentMethods? = null
)
