package com.ixdaro.ecommerce.common.response.home

import com.google.gson.annotations.SerializedName

/** One item of a home-page widget of the older layout: a category, collection, video or share card. */
data class WidgetDetail(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @SerializedName("url")
    val url: String? = null
)
