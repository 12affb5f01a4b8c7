/*
 * Gson response where isSuccess is true only when statusId is 1, and false for null or any other
 * value.
 */
package com.g3.community_core.data.model.block

import com.google.gson.annotations.SerializedName

data class BlockResponse(
    @SerializedName("statusId")
    private var statusId: Int? = null
) {
    fun isSuccess() = when (statusId) {
        1 -> true
        else -> false
    }
}
