/*
 * Holds search suggestions grouped as lookbook, pages and products, each a SuggestionEntity that
 * stays null when that key is missing from the JSON.
 */
package com.ixdaro.ecommerce.v2.product.models

import com.google.gson.annotations.SerializedName

data class NewSearchSuggestions (
    @SerializedName("lookbook") val lookbook : SuggestionEntity ? = null,
    @SerializedName("pages") val pages : SuggestionEntity ? = null,
    @SerializedName("products") val products : SuggestionEntity ? = null
) {
    override fun toString(): String {
        return "NewSearchSuggestions(lookbook=$lookbook, pages=$pages, products=$products)"
    }
}
