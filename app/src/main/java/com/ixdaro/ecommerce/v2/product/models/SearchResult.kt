/*
 * Gson wrapper that pairs the "search" payload with its "suggestions"; either stays null when its
 * key is absent.
 */
package com.ixdaro.ecommerce.v2.product.models

import com.google.gson.annotations.SerializedName

data class SearchResult(
        @SerializedName("search")
        val search: NewSearchData? = null,
        @SerializedName("suggestions")
        val suggestions: NewSearchSuggestions? = null
)
