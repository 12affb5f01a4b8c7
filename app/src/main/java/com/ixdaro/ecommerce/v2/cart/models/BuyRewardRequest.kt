/*
 * Gson request body with mutable identifier and burnId, both null until set.
 */
package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName

data class BuyRewardRequest(
    @SerializedName("identifier")
    var identifier: String? = null,
    @SerializedName("burnId")
    var burnId: String? = null
)
