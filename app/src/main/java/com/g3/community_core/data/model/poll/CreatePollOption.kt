/*
 * One poll choice, serialized by Gson as an object keyed option.
 */
package com.g3.community_core.data.model.poll

import com.google.gson.annotations.SerializedName

data class CreatePollOption(
    @SerializedName("option") val option: String?
)
