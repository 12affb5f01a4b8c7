package com.ixdaro.ecommerce.v2.profile.models

import com.google.gson.annotations.SerializedName

/** The member's own points in the current month. */
data class PersonalResponse(
    @SerializedName("total")
    val total: Int? = null,
    @SerializedName("description")
    val description: String? = null
)
