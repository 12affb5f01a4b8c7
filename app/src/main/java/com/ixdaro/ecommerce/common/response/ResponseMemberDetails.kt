/*
 * Holds one value read from the JSON key id, and compares and hashes by that value alone.
 */
package com.ixdaro.ecommerce.common.response

import com.google.gson.annotations.SerializedName

class ResponseMemberDetails {

    @SerializedName("id")
    var memberId: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResponseMemberDetails) return false

        if (memberId != other.memberId) return false

        return true
    }

    override fun hashCode(): Int {
        // A null memberId hashes to 0.
        return memberId?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ResponseMemberDetails(id=$memberId)"
    }


}
