/*
 * Nested result of a poll creation, holding an id and a statusId that both default to null.
 */
package com.ixdaro.ecommerce.v2.popxo

import com.google.gson.annotations.SerializedName

data class ResponseData (
        @SerializedName("id")
        var id: String? = null ,
        @SerializedName("statusId")
        var statusId: Int? = null
)
