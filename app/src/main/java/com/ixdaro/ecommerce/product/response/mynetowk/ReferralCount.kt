/*
 * Holds one entry of the per-level referral count list, with level, count and description all
 * nullable strings, so callers must parse count before doing arithmetic.
 */
package com.ixdaro.ecommerce.product.response.mynetowk

import com.google.gson.annotations.SerializedName

data class ReferralCount(
      @SerializedName("level")
      var level: String? = null,

      @SerializedName("count")
      var count: String? = null,

      @SerializedName("description")
      var description: String? = null) {

  override fun toString(): String {
    return "ReferralCount{" +
            "level='" + level + '\''.toString() +
            ", count='" + count + '\''.toString() +
            ", description='" + description + '\''.toString() +
            '}'.toString()
  }
}
