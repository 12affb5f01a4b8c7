/*
 * Represents one poll choice with its id and vote count. voteCount is nullable, so readers must
 * handle a missing count.
 */
package com.g3.community_core.data.model.post

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class PollOption(
    @SerializedName("option")
    val option: String? = null,
    @SerializedName("optionId")
    val optionId: String? = null,
    @SerializedName("voteCount")
    val voteCount: Int? = null
): Parcelable
