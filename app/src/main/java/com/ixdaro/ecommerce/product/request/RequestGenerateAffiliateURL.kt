package com.ixdaro.ecommerce.product.request

import com.google.gson.annotations.SerializedName

/** The page a member wants an affiliate link for. */
data class RequestGenerateAffiliateURL(
    @SerializedName("url")
    val url: String? = null
)
