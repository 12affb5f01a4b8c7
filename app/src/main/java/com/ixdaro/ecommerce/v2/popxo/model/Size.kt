/*
 * Holds a height and width read from JSON; missing keys stay null.
 */
package com.ixdaro.ecommerce.v2.popxo.model

import com.google.gson.annotations.SerializedName

data class Size(
    @SerializedName("height")
    var height: Int? = null,
    @SerializedName("width")
    var width: Int? = null,
)
