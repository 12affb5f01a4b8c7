/*
 * Holds four optional text fields read by Gson: how-to-claim steps, about text, terms and a
 * success message; keys absent from the JSON stay null.
 */
package com.ixdaro.ecommerce.v2.product.models

import com.google.gson.annotations.SerializedName

data class Content(
    @SerializedName("howToClaim")
    var howToClaim: String? = null,
    @SerializedName("about")
    var about: String? = null,
    @SerializedName("termsAndCondition")
    var termsAndCondition: String? = null,
    @SerializedName("successMsg")
    var successMsg: String? = null
)
