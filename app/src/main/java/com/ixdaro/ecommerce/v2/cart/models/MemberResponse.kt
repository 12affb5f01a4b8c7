/*
 * Gson-mapped reply: name, status flag and nested data, each null when its key is absent.
 */
package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName

data class MemberResponse(

        @SerializedName("name")
        val name: String? = null,

        @SerializedName("status")
        val status: Boolean? = null,

        @SerializedName("data")
        val data: VerifyReferralCodeDataResponse? = null
) {

    /**
     * referenceCode here is a Boolean flag, not code text.
     */
    data class VerifyReferralCodeDataResponse(

            @SerializedName("referenceCode")
            val referenceCode: Boolean? = null
    )
}
