package com.ixdaro.ecommerce.v2.profile.models

import com.google.gson.annotations.SerializedName

/** A member of the member's referral circle. */
data class GlammCircleResponse(
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("lastName")
    val lastName: String? = null,
    @SerializedName("levelName")
    val levelName: String? = null,
    @SerializedName("createdAt")
    val createdAt: String? = null
)
