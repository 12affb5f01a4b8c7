/*
 * Guest user record parsed by Gson; the JSON "data" object becomes affinityData, the only public
 * field, while the other identifiers stay private.
 */
package com.ixdaro.ecommerce.v2.socials.models

import com.google.gson.annotations.SerializedName

data class GuestUserResponse(
        @SerializedName("id")
        private val id: String? = null,

        @SerializedName("vendorCode")
        private val vendorCode: String? = null,

        @SerializedName("mcvid")
        private val mcvid: String? = null,

        @SerializedName("data")
        val affinityData : UserAffinityResponse? = null
)
