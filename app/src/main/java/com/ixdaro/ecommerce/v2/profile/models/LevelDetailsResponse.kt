package com.ixdaro.ecommerce.v2.profile.models

import com.google.gson.annotations.SerializedName

/** One reward level: its name, commission level, text and image. */
data class LevelDetailsResponse(
    @SerializedName("level")
    val level: String? = null,
    @SerializedName("commissionLevel")
    val commissionLevel: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("image")
    val image: ProfileImageResponse? = null
)
