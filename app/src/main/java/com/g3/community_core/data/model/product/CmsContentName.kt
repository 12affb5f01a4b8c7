/*
 * Holds the autocomplete text Gson reads for a CMS content name.
 */
package com.g3.community_core.data.model.product

import com.google.gson.annotations.SerializedName

data class CmsContentName(
    @SerializedName("autocomplete")
    val autocomplete: String? = null
)
