/*
 * Parcelable Gson wrapper of a count and a string-keyed map of ContestUserVoteModel flags.
 */
package com.ixdaro.ecommerce.v2.contest

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ContestUserVoteParentModel(
    @SerializedName(value = "count") val count: Int? = null,
    @SerializedName(value = "data") val data: HashMap<String, ContestUserVoteModel>? = null
): Parcelable
