package com.ixdaro.ecommerce.v2.product.models.searchsuggestions

import com.google.gson.annotations.SerializedName

/** The search-ms suggestions for a typed text. */
data class SearchSuggestionsResponse(
    @SerializedName("data") val data: List<SearchSuggestionsData>? = null
)

/**
 * One suggestion: its shown text, what a tap does (action, with the slug or the search text it
 * opens) and, for a product search, the price ranges and sort order it applies.
 */
data class SearchSuggestionsData(
    @SerializedName("text") val text: String? = null,
    @SerializedName("action") val action: String? = null,
    @SerializedName("searchText") val searchText: String? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("imageurl") val imageurl: String? = null,
    @SerializedName("order") val order: List<String>? = null,
    @SerializedName("where") val where: SuggestionWhere? = null
)

data class SuggestionWhere(
    @SerializedName("or") val orConditions: List<SuggestionOrCondition> = listOf()
)

data class SuggestionOrCondition(
    @SerializedName("priceOffer") val priceOffer: SuggestionPriceOffer? = null
)

data class SuggestionPriceOffer(
    @SerializedName("between") val between: List<Int?>? = null
)
