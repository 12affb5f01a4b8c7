/*
 * Gson model for one optional coupon image string, null when absent.
 */
package com.ixdaro.ecommerce.v2.product.models

import com.google.gson.annotations.SerializedName

data class GoodPointsThumnailImage(
    @SerializedName("couponImage")
    var couponImage: String? = null
)
