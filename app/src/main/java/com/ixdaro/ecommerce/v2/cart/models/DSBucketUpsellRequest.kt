package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName

/**
 * Request body for upsell suggestions. Product entries are free-form maps sent as they are.
 * Amounts and points are whole Ints, so fractional values cannot be sent.
 */
data class DSBucketUpsellRequest(
    @SerializedName("identifier")
    val identifier: String? = null,
    @SerializedName("userSegment")
    val userSegment: List<String>? = null,
    @SerializedName("products")
    val products: List<HashMap<String, Any>>? = null,
    @SerializedName("freeProducts")
    val freeProducts: List<HashMap<String, Any>>? = null,
    @SerializedName("preOrderProducts")
    val preOrderProducts: List<HashMap<String, Any>>? = null,
    @SerializedName("netAmount")
    val netAmount: Int? = null,
    @SerializedName("appliedGlammPoints")
    val appliedGlammPoints: Int? = null,
    @SerializedName("discountCode")
    val discountCode: String? = null,
    @SerializedName("discountAmount")
    val discountAmount: Int? = null,
    @SerializedName("shippingCharges")
    val shippingCharges: Int? = null
)
