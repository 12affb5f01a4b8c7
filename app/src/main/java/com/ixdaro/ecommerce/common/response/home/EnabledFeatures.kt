package com.ixdaro.ecommerce.common.response.home

import com.google.gson.annotations.SerializedName

/** A feature switched on for an app version. */
data class EnabledFeatures(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("enabled")
    val enabled: Boolean? = null
)
