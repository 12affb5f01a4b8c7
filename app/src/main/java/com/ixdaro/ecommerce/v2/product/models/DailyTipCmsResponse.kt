/*
 * One CMS entry of a daily tip with its language codes; DailyTipResponse selects the English
 * entry.
 */
package com.ixdaro.ecommerce.v2.product.models

import com.google.gson.annotations.SerializedName

data class DailyTipCmsResponse(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("content")
    var content: DailyTipContentResponse? = null,
    @SerializedName("languages")
    var languages: List<String>? = null
)
