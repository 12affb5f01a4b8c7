/*
 * Gson model with field, field type, subtype, operator and value, each defaulting to null.
 */
package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName

data class BinSeriesResponse(
    @SerializedName("field")
    val field: String? = null,
    @SerializedName("fieldSubType")
    val fieldSubType: String? = null,
    @SerializedName("fieldType")
    val fieldType: String? = null,
    @SerializedName("operator")
    val operator: String? = null,
    @SerializedName("value")
    val value: Any? = null
) {
    companion object
}
