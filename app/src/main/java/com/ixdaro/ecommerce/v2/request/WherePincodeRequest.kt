/*
 * Gson filter body whose JSON holds a where object with a list of integer pincodes.
 */
package com.ixdaro.ecommerce.v2.request

import com.google.gson.annotations.SerializedName

data class WherePincodeRequest(
    @SerializedName("where")
    var where: Where? = null
) {
    data class Where(
        @SerializedName("pincodes")
        var pincodes: List<Int>? = null
    )
}
