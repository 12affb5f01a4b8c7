/*
 * Gson model that maps JSON keys color1 and color2 to a tag flag's background and name-text
 * colors; both are optional.
 */
package com.ixdaro.ecommerce.product.productdetails.models

import com.google.gson.annotations.SerializedName

data class TagFlagColors(
        @SerializedName("color1")
        val tagFlagBgColor: String? = null,
        @SerializedName("color2")
        val tagFlagNameTextColor: String? = null
){
}
