/*
 * Holds one private thumbnail string that Gson maps.
 */
package com.ixdaro.ecommerce.v2.profile.models

import com.google.gson.annotations.SerializedName

data class WebResponse(
    @SerializedName("thumbnail")
    private var thumbnail: String? = null
)
