package com.ixdaro.ecommerce.newwidget.utility

import com.google.gson.annotations.SerializedName

/**
 * Gson-mapped click target data where destination and slug can be reassigned after parsing,
 * vendorCode cannot, and all default to null.
 */
data class ClickListenerData(
    @SerializedName("destination")
    var destination: String? = null, @SerializedName("slug")
    var slug: String? = null, @SerializedName("vendorCode")
    val vendorCode: String? = null,
)
