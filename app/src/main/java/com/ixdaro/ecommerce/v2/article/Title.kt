/*
 * Gson reads the title into this class. Its public rendered text is null when the key is absent.
 */
package com.ixdaro.ecommerce.v2.article

import com.google.gson.annotations.SerializedName

data class Title(
    @SerializedName("rendered")
    val rendered: String?
)
