/*
 * Holds an optional thumbnail string read from the JSON "thumbnail" field.
 */
package com.ixdaro.ecommerce.v2.profile.models

import com.google.gson.annotations.SerializedName

data class MobileResponse(
    @SerializedName("thumbnail")
    val thumbnail: String? = null
)
