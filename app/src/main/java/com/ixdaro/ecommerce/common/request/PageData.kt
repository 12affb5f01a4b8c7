package com.ixdaro.ecommerce.common.request

import com.google.gson.annotations.SerializedName

/** One page of the member's skin-preference answers. */
data class PageData(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("data")
    val data: List<SkinPrefAnswerData>? = null
)
