/*
 * Splits a search response into pages, lookbook and product groups, each an optional SearchEntity.
 */
package com.ixdaro.ecommerce.v2.product.models

import com.google.gson.annotations.SerializedName

data class NewSearchData (
    @SerializedName("pages") val pages : SearchEntity ? = null,
    @SerializedName("lookbook") val lookbook : SearchEntity ? = null,
    @SerializedName("products") val product : SearchEntity ? = null
) {
    override fun toString(): String {
        return "NewSearchData(pages=$pages, lookbook=$lookbook, product=$product)"
    }
}
