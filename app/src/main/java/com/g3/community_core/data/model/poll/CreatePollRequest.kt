/*
 * Request body for creating a poll in a topic, optionally anonymous.
 */
package com.g3.community_core.data.model.poll

import com.google.gson.annotations.SerializedName

/**
 * Gson writes createPollOptions under the key pollOptions, not under its property name.
 */
data class CreatePollRequest(
    @SerializedName("topicId") val topicId: String?,
    @SerializedName("isAnonymous") val isAnonymous: Boolean?,
    @SerializedName("pollOptions") val createPollOptions: List<CreatePollOption>?,
    @SerializedName("pollText") val pollText: String?
)
