/*
 * Holds the autocomplete value Gson reads for a CMS meta keyword.
 */
package com.g3.community_core.data.model.product

import com.google.gson.annotations.SerializedName

data class CmsMetaKeyword(
    @SerializedName("autocomplete")
    val autocomplete: String? = null
)
