/*
 * Holds one cart discount as parsed by Gson; every field defaults to null, so keys missing from
 * the JSON stay null.
 */
package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName

data class CartDiscount (

  @SerializedName("discountValue") var discountValue : DiscountValueResponse? = null,
  @SerializedName("id") var id : String? = null,
  @SerializedName("systemRules") var systemRules : SystemRulesResponse? = null,
  @SerializedName("cms") var cms : List<CmsResponse>? = null
)
