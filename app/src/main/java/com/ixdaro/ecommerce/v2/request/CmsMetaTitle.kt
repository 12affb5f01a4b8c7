/*
 * Same autocomplete mapping shape; Gson leaves the value null when missing.
 */
package com.ixdaro.ecommerce.v2.request

import com.google.gson.annotations.SerializedName

data class CmsMetaTitle(
    @SerializedName("autocomplete")
    val autocomplete: String? = null
)
