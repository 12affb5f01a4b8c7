package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName

/**
 * Response envelope; code, status and data may all be null, and the helpers below treat that as
 * missing data.
 */
data class CartMasterResponse (

  @SerializedName("code") var code : Int? = null,
  @SerializedName("data") var data : CartDataResponse? = null,
  @SerializedName("message") var message : String? = null,
  @SerializedName("name") var name : String? = null,
  @SerializedName("status") var status : Boolean? = null
) {
  /** The same cart data under the name most screens read it by. */
  val cartData: CartDataResponse?
    get() = data
}
