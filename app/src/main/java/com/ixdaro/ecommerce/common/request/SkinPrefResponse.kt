/*
 * Gson model of a reply: a status flag and a nested SkinPrefResult, both nullable.
 */
package com.ixdaro.ecommerce.common.request

import com.google.gson.annotations.SerializedName

data class SkinPrefResponse(
        @SerializedName("status")
        val status: Boolean? = null,
        @SerializedName("data")
        val data: SkinPrefResult? = null
)
