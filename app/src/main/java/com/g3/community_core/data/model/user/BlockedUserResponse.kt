/*
 * Holds two nullable block flags that Gson fills in, with equals, hashCode and toString written by
 * hand over both flags.
 */
package com.g3.community_core.data.model.user

import com.google.gson.annotations.SerializedName

class BlockedUserResponse {
    @SerializedName("isBlocked")
    var isBlocked: Boolean? = null

    @SerializedName("blockedMe")
    var blockedMe: Boolean? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is BlockedUserResponse) return false
        val that = other
        // Comparing both flags here, as hashCode hashes both, keeps equal objects on equal hash
        // codes.
        if (isBlocked != that.isBlocked) return false
        if (blockedMe != that.blockedMe) return false
        return true
    }

    override fun hashCode(): Int {
        var result =
            if ((isBlocked != null)) isBlocked.hashCode() else 0
        // A null flag counts as 0, so isBlocked=true with blockedMe=null gives 31 * 1231 = 38161.
        result = 31 * result + if ((blockedMe != null)) blockedMe.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "BlockedUserResponse(isBlocked=$isBlocked, blockedMe=$blockedMe)"
    }
}
