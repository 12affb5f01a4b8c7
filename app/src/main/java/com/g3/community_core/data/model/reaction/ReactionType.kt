package com.g3.community_core.data.model.reaction

import com.google.gson.annotations.SerializedName

/** Reaction kinds; value is the API value. */
enum class ReactionType(val value: String) {
    @SerializedName("like")
    LIKE("like")
}
