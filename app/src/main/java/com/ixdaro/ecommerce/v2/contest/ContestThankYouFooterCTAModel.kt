package com.ixdaro.ecommerce.v2.contest

import com.google.gson.annotations.SerializedName

// Footer CTA label with its web URL and app URL
data class ContestThankYouFooterCTAModel(
    @SerializedName(value = "label")
    val label: String? = null,
    @SerializedName(value = "webURL")
    val webURL: String? = null,
    @SerializedName(value = "appURL")
    val appURL: String? = null
)
