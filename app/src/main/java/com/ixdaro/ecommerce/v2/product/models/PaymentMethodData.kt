/*
 * Gson model for one payment method entry; every field is nullable and defaults to null, and
 * shouldExpand reads the JSON key autoExpand.
 */
package com.ixdaro.ecommerce.v2.product.models

import com.google.gson.annotations.SerializedName
import com.ixdaro.ecommerce.common.data.local.model.PaymentMode

data class PaymentMethodData(
    @SerializedName("active")
    val active: Boolean? = null,
    @SerializedName("downtimes")
    val downtimes: Downtimes? = null,
    @SerializedName("fields")
    val fields: List<String>? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("position")
    val position: Int? = null,
    @SerializedName("data")
    val data: ArrayList<PaymentMode.ChildPaymentMethod>? = null,
    @SerializedName("autoExpand")
    val shouldExpand: Boolean? = null,
    @SerializedName("isSaveCardEnabled")
    val isSaveCardEnabled: Boolean? = null
) {
    /**
     * The empty companion object gives a receiver for extension functions called on the class
     * name.
     */
    companion object
}
