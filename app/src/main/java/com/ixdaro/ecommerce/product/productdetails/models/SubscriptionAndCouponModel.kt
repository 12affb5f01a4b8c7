/*
 * Gson model bundling a product's coupons and decoy pricing options with its productId and sku;
 * every field is nullable, including the lists.
 */
package com.ixdaro.ecommerce.product.productdetails.models

import com.google.gson.annotations.SerializedName
import com.ixdaro.ecommerce.v2.cart.models.Coupon

data class SubscriptionAndCouponModel(
    @SerializedName("couponList")
    var couponList: List<Coupon>?,
    @SerializedName("decoyPricing")
    var decoyPricing: List<DecoyPricing>?,
    @SerializedName("productId")
    var productId: String?,
    @SerializedName("sku")
    var sku: String?
)
