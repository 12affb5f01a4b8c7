/*
 * Holds nullable attributes read from JSON by Gson. The brand, category, marketingChannel, concern
 * and ingredients keys hold string lists, the two affinities hold single strings, and fixed is a
 * flag. Any absent key stays null.
 */
package com.ixdaro.ecommerce.common.data.local.model

import com.google.gson.annotations.SerializedName

data class WidgetMultimediaChildMeta (
    @SerializedName("fixed")
    val fixed: Boolean? = null,
    @SerializedName("brand")
    val brand: List<String>? = null,
    @SerializedName("category")
    val category: List<String>? = null,
    @SerializedName("priceAffinity")
    val priceAffinity: String? = null,
    @SerializedName("discountAffinity")
    val discountAffinity: String? = null,
    @SerializedName("marketingChannel")
    val marketingChannel: List<String>? = null,
    @SerializedName("concern")
    val concern: List<String>? = null,
    @SerializedName("ingredients")
    val ingredients: List<String>? = null
) {
    override fun toString(): String {
        // Log labels carry a ds prefix and shortened names, such as dsFixedPosition for fixed and
        // dsPrice for priceAffinity.
        return "WidgetMultimediaChildMeta(dsFixedPosition=$fixed, dsBrand=$brand, dsCategory=$category, dsPrice=$priceAffinity, dsDiscount=$discountAffinity, dsMarketingChannel=$marketingChannel, dsConcern=$concern, dsIngredients=$ingredients)"
    }
}
