/*
 * Holds a message and a code read from the JSON keys msg and code, and compares, hashes and prints
 * by those two values.
 */
package com.ixdaro.ecommerce.common.response

import com.google.gson.annotations.SerializedName

class ResponseCartError(

    @SerializedName("msg")
    var message: String?,

    @SerializedName("code")
    var errorCode: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResponseCartError) return false

        if (message != other.message) return false
        if (errorCode != other.errorCode) return false

        return true
    }

    override fun hashCode(): Int {
        // A null message seeds the hash with 0 before errorCode is folded in.
        var result = message?.hashCode() ?: 0
        result = 31 * result + errorCode.hashCode()
        return result
    }

    override fun toString(): String {
        return "ResponseCartError(msg=$message, code=$errorCode)"
    }


}
