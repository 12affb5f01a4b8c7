/*
 * Holds one answer choice of a poll, parsed by Gson from the pollOptions list of PollItem.
 */
package com.ixdaro.ecommerce.v2.popxo.model

import com.google.gson.annotations.SerializedName

/**
 * option_id and vote_count also accept camelCase keys, so either payload style fills them.
 * voteCount stays a String and is null when absent.
 */
data class PollOption(
        @SerializedName("option_image")
        var optionImage: QuestionImageResponse? = null,
        @SerializedName("option_id", alternate = ["optionId"])
        var optionId: String? = null,
        @SerializedName("option_text")
        var optionText: String? = null,
        @SerializedName("vote_count", alternate = ["voteCount"])
        var voteCount: String? = null,
        @SerializedName("option")
        var option: String? = null
)
