/*
 * Request body for a bucket upsell call. Product lines are loose HashMap<String, Any> maps, so
 * each line's keys and value types are whatever the caller puts in. Gson writes those maps out as
 * they stand. All money and point fields are Int, so whole units only. The fields form two sets:
 * identifier through shippingCharges, and uid through deliveryCharges.
 */
package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so an instance can be built with named arguments for any subset,
 * such as only uid, cartItems and couponCode.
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
    val shippingCharges: Int? = null,
    /** The cart as the bucket upsell service takes it: uid, sources, lines, totals, points and coupon. */
    @SerializedName("uid")
    val uid: String? = null,
    @SerializedName("sourceRef")
    val sourceRef: List<String>? = null,
    @SerializedName("cartProducts")
    val cartProducts: List<HashMap<String, Any>>? = null,
    @SerializedName("cartItems")
    val cartItems: List<HashMap<String, Any>>? = null,
    @SerializedName("cartGetxs")
    val cartGetxs: List<HashMap<String, Any>>? = null,
    @SerializedName("orderSummary")
    val orderSummary: Int? = null,
    @SerializedName("loyaltyPoints")
    val loyaltyPoints: Int? = null,
    @SerializedName("couponCode")
    val couponCode: String? = null,
    @SerializedName("promoPoints")
    val promoPoints: Int? = null,
    @SerializedName("deliveryCharges")
    val deliveryCharges: Int? = null
)
