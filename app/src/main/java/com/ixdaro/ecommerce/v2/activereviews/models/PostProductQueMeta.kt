package com.ixdaro.ecommerce.v2.activereviews.models

import com.google.gson.annotations.SerializedName

/** The attachments sent with a product question. */
data class PostProductQueMeta(
    @SerializedName("images")
    val images: List<String>? = null
)
