package com.g3.community_core.data.model.reaction

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Both fields are nullable, so an entry missing either key still parses.
 */
@Parcelize
data class ReactionTypeResponse(
    @SerializedName("count")
    val count: Int?,
    @SerializedName("type")
    val type: ReactionType?
) : Parcelable
