/*
 * Binds the autocomplete JSON key to a nullable string value.
 */
package com.ixdaro.ecommerce.v2.request

import com.google.gson.annotations.SerializedName

data class CmsMetaKeyword(
    @SerializedName("autocomplete")
    val autocomplete: String? = null
)
