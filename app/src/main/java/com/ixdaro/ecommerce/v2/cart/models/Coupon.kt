/*
 * Holds one coupon as Gson reads it from JSON, with every field nullable and defaulting to null,
 * so missing keys stay null. It implements java.io.Serializable so a coupon can be written with
 * Java serialization. productTag and couponType are mutable, so callers can set them after
 * parsing.
 */
package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-arg constructor; Gson
 * can build through it, so couponType starts as AVAILABLE_COUPON unless the JSON sets it.
 */
data class Coupon(
    @SerializedName("couponCode")
    val couponCode: String? = null,
    @SerializedName("couponName")
    val couponName: String? = null,
    @SerializedName("couponDescription")
    val couponDescription: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("couponOfferType")
    val couponOfferType: String? = null,
    @SerializedName("payableAmount")
    val payableAmount: Int? = null,
    @SerializedName("discountAmount")
    val discountAmount: Int? = null,
    @SerializedName("endDate")
    val endDate: String? = null,
    @SerializedName("offerText")
    val offerText: String? = null,
    @SerializedName("rewardDetails")
    val rewardDetails: RewardDetailsResponse? = null,
    @SerializedName("offerFrom")
    val offerFrom: String?=null,
    @SerializedName("productId")
    val productId: String? = null,
    var productTag: String? = null,
    var couponType: CouponType = CouponType.AVAILABLE_COUPON,
    /** The text of a header row of the coupon list, which carries only a title. */
    val title: String? = null
): Serializable {
    /**
     * The check ignores case, so "price discount" gives PRICE_DISCOUNT; any other value, and a
     * null couponOfferType, gives PRODUCT_DISCOUNT.
     */
    fun getOfferType(): CouponOfferType = if (couponOfferType.equals("Price Discount",true)) CouponOfferType.PRICE_DISCOUNT else CouponOfferType.PRODUCT_DISCOUNT
}
