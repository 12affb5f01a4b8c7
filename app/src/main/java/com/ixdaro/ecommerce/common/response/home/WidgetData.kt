package com.ixdaro.ecommerce.common.response.home

import com.google.gson.annotations.SerializedName

/** A page of widgets; the widgets sit one "data" level down. */
data class WidgetData(
    @SerializedName("data")
    val data: WidgetData? = null,
    @SerializedName("widgets")
    val widgets: List<WidgetV2>? = null,
    @SerializedName("slug")
    val slug: String? = null,
    @SerializedName("count")
    val count: Int? = null
)
