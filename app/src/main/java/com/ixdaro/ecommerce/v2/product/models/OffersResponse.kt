/*
 * Outer envelope whose data key carries the OffersDataResponse with the flag and offers.
 */
package com.ixdaro.ecommerce.v2.product.models

import com.google.gson.annotations.SerializedName

data class OffersResponse(
    @SerializedName("data") var data: OffersDataResponse? = null
) {
    override fun toString(): String {
        return "OffersResponse(data=$data)"
    }
}
