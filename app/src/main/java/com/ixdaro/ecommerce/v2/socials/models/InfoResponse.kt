/*
 * Maps the JSON "_id" key onto a private, mutable, nullable id.
 */
package com.ixdaro.ecommerce.v2.socials.models

import com.google.gson.annotations.SerializedName

data class InfoResponse(

    @SerializedName("_id")
    private var id: String? = null
)
