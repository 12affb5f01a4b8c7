package com.ixdaro.ecommerce.v2.product.models.bottomnavmenus

import com.google.gson.annotations.SerializedName

/** A navigation menu and its entries. */
data class BottomNavMenuResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("selectedImage") val selectedImage: String? = null,
    @SerializedName("details") val details: List<BottomNavMenuDetail>? = null
)
