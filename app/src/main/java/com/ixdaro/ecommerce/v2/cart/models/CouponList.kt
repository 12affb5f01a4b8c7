/*
 * Groups a coupon response into available, unavailable and general coupon lists, plus a
 * finalPriceCoupon flag; keys absent from the JSON stay null.
 */
package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName

data class CouponList(
    @SerializedName("availableCouponList")
    val availableCouponList: List<Coupon>? = null,
    @SerializedName("unavailableCouponList")
    val unavailableCouponList: List<Coupon>? = null,
    @SerializedName("couponList")
    val couponList: List<Coupon>? = null,
    @SerializedName("finalPriceCoupon")
    val finalPriceCoupon: Boolean? = null
)
