package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName

/**
 * Gson model of card bin, method reference and type; all fields are private, visible only through
 * equals, hashCode and toString.
 */
data class PaymentMethodInfo(
    @SerializedName("card_bin")
    private val cardBin: String? = null,
    @SerializedName("payment_method_reference")
    private val paymentMethodReference: String? = null,
    @SerializedName("payment_method_type")
    private val paymentMethodType: String? = null
)
