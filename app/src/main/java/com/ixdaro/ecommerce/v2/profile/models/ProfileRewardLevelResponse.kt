/*
 * Wraps a reward-level reply: status code, success flag, message and name around a
 * DataLevelResponse payload, all nullable for Gson.
 */
package com.ixdaro.ecommerce.v2.profile.models

import com.google.gson.annotations.SerializedName

data class ProfileRewardLevelResponse(
    @SerializedName("code")
    var code: Int? = null,
    @SerializedName("data")
    var data: DataLevelResponse? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("status")
    var status: Boolean? = null
)
