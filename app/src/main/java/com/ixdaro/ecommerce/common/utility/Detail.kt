package com.ixdaro.ecommerce.common.utility

import com.google.gson.annotations.SerializedName

/** One key and value of a Data entry's details. */
data class Detail(
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("value")
    val value: String? = null
)
