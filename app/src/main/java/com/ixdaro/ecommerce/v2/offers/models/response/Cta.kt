/*
 * Gson model of call-to-action links; coupon deep links use app.
 */
package com.ixdaro.ecommerce.v2.offers.models.response

import com.google.gson.annotations.SerializedName

data class Cta (
  @SerializedName("app") var app: String? = null,
  @SerializedName("web") var web: String? = null
)
