package com.ixdaro.ecommerce.common.request

import com.google.gson.annotations.SerializedName

/** One answer a skin-preference question offers: the value sent back and the label shown. */
data class ChoiceData(
    @SerializedName("choice")
    val choice: String? = null,
    @SerializedName("label")
    val label: String? = null
)
