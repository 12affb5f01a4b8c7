/*
 * Holds a poll's options and vote state from snake_case JSON keys; totalOptions and totalVotes
 * arrive as strings, unlike the integer counts in CreatePollResponseV2, so numeric use needs
 * conversion.
 */
package com.ixdaro.ecommerce.v2.popxo.model

import com.google.gson.annotations.SerializedName

data class PollDetails(
    @SerializedName("poll_options")
    var pollOptions: List<PollOption>? = null,
    @SerializedName("total_options")
    var totalOptions: String? = null,
    @SerializedName("total_votes")
    var totalVotes: String? = null,
    @SerializedName("voted")
    var voted: Boolean? = null,
    @SerializedName("voted_for_option_id")
    var votedForOptionId: String? = null
)
