/*
 * Holds one nullable prefix string that Gson writes under autocomplete_prefix.
 */
package com.g3.community_core.data.model.where

import com.google.gson.annotations.SerializedName

data class AutoCompleteRequest(
    @SerializedName(
    "autocomplete_prefix"
)
    val autocompletePrefix: String?
)
