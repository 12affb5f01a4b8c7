/*
 * Describes one offer as text, a type string and a URL, any of which may be null after parsing.
 */
package com.ixdaro.ecommerce.v2.product.models

import com.google.gson.annotations.SerializedName

data class OfferResponse(
    @SerializedName("text") var text: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("url") var url: String? = null
) {
    override fun toString(): String {
        return "OfferResponse(text=$text, type=$type, url=$url)"
    }
}
