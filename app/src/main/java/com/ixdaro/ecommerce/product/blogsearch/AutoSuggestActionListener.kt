package com.ixdaro.ecommerce.product.blogsearch

import com.ixdaro.ecommerce.v2.product.models.searchsuggestions.SearchSuggestionsData

/** Told of taps on a search suggestion: on its text, or on its icon (performAction when the icon is an image). */
interface AutoSuggestActionListener {
    fun onSuggestionClicked(suggestionText: SearchSuggestionsData)
    fun onSuggestionIconClicked(suggestionText: SearchSuggestionsData, performAction: Boolean)
}
