/*
 * Gson-mapped rating summary. Every field has a default, so Kotlin emits a no-argument constructor
 * and any key missing from the JSON stays zero or null.
 */
package com.ixdaro.ecommerce.common.response.product

import com.google.gson.annotations.SerializedName

data class AverageRatingOfProductResponse(
  @SerializedName("avgRating")
  val avgRating: Float = 0f,
  @SerializedName("totalCount")
  val totalCount: Int = 0,
  @SerializedName("subRating")
  val subRating: Map<String, Double>? = null
)
