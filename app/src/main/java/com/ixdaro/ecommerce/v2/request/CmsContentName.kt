/*
 * Wraps one autocomplete JSON field that stays null when absent.
 */
package com.ixdaro.ecommerce.v2.request

import com.google.gson.annotations.SerializedName

data class CmsContentName(
    @SerializedName("autocomplete")
    val autocomplete: String? = null
)
