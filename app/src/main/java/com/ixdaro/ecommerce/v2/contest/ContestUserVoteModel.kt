/*
 * Parcelable Gson model with a single nullable vote flag; null means the key was absent.
 */
package com.ixdaro.ecommerce.v2.contest

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ContestUserVoteModel(
    @SerializedName(value = "isYourVote") val isYourVote: Boolean? = null
): Parcelable
