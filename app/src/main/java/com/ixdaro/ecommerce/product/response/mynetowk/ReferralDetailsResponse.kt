/*
 * Wraps one page of ReferralDetails with total, limit and skip values. The list property is named
 * details but is read from the key data, and the three Int fields are nullable with a default of
 * 0.
 */
package com.ixdaro.ecommerce.product.response.mynetowk

import com.google.gson.annotations.SerializedName

data class ReferralDetailsResponse(
    @SerializedName("total")
    private var total: Int? = 0,

    @SerializedName("data")
    private var details: List<ReferralDetails>? = null,

    @SerializedName("limit")
    private var limit: Int? = 0,

    @SerializedName("skip")
    private var skip: Int? = 0) {

  override fun toString(): String {
    return "ReferralDetails{" +
            "total = '" + total + '\''.toString() +
            ",data = '" + details + '\''.toString() +
            ",limit = '" + limit + '\''.toString() +
            ",skip = '" + skip + '\''.toString() +
            "}"
  }
}
