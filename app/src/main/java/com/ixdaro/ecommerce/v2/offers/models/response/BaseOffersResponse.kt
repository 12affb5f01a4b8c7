/*
 * Gson envelope for the offers list, with the offers read from the "data" key.
 */
package com.ixdaro.ecommerce.v2.offers.models.response

import com.google.gson.annotations.SerializedName

data class BaseOffersResponse(
  @SerializedName("count")
  var count: Int? = null,
  @SerializedName("data")
  var activeOffersResponse: List<ActiveOffersResponse>? = null
)
