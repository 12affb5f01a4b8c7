/*
 * Wraps one nullable message string read from the JSON key message.
 */
package com.ixdaro.ecommerce.v2.popxo.model

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("message")
    var message: String?
)
