/*
 * Gson wrapper whose "data" key holds a list of PageData, null when absent.
 */
package com.ixdaro.ecommerce.common.request

import com.google.gson.annotations.SerializedName

data class SkinPrefResult(
        @SerializedName("data")
        val data: List<PageData>? = null
)
