/*
 * Gson model of a payment instrument; every field is private with no accessors, and the untyped
 * list elements take whatever Gson's default mapping yields for arbitrary JSON values.
 */
package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName

data class PaymentInstrument(
    @SerializedName("app")
    private val app: List<Any?>? = null,
    @SerializedName("issuer")
    private val issuer: List<Any?>? = null,
    @SerializedName("payment_method")
    private val payment_method: List<Any?>? = null,
    @SerializedName("payment_method_type")
    private val payment_method_type: String? = null,
    @SerializedName("type")
    private val type: List<Any?>? = null,
    @SerializedName("variant")
    private val variant: List<Any?>? = null
)
