/*
 * One poll choice, serialized as an object with a single "option" key.
 */
package com.ixdaro.ecommerce.v2.popxo

import com.google.gson.annotations.SerializedName

data class PollOptionRequest (
        @SerializedName("option")
        var option: String?

)
