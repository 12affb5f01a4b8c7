/*
 * Holds the Gson-mapped glammPointsCredited count, null when omitted.
 */
package com.ixdaro.ecommerce.common.response

import com.google.gson.annotations.SerializedName

data class CheckGlammPointsResponse (
    @SerializedName("glammPointsCredited") val glammPointsCredited: Int?= null
        )
