package com.ixdaro.ecommerce.common.response

import com.google.gson.annotations.SerializedName

/** The offer a cart line is eligible for. */
data class EligibleOffer(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("description")
    val description: String? = null
)
