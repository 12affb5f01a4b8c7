/*
 * Wraps one optional url string read from the JSON "url" key.
 */
package com.ixdaro.ecommerce.v2.activereviews.models

import com.google.gson.annotations.SerializedName

data class UrlManager(
    @SerializedName("url")
    var url: String? = null
)
