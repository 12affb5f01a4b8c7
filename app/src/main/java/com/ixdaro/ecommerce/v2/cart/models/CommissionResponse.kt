/*
 * Gson wrapper for a commission answer whose data object holds the earnings as an integer; both
 * default to null.
 */
package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName

data class CommissionResponse(
    @SerializedName("data")
    var commissionData: CommissionDataResponse? = null
) {
    data class CommissionDataResponse(
        @SerializedName("commissionEarnings")
        var commissionEarnings: Int? = null
    )
}
