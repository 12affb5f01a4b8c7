/*
 * Holds the autocomplete value Gson reads for a CMS meta title.
 */
package com.g3.community_core.data.model.product

import com.google.gson.annotations.SerializedName

data class CmsMetaTitle(
    @SerializedName("autocomplete")
    val autocomplete: String? = null
)
