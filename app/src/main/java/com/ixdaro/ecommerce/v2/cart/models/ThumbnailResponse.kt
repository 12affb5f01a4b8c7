/*
 * Gson model holding one coupon image URL string, marked Java Serializable.
 */
package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ThumbnailResponse(
    @SerializedName("couponImage")
    var couponImage: String? = null
): Serializable
