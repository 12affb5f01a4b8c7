/*
 * Wraps a comment's language filters under the JSON key filter, and is Parcelable.
 */
package com.g3.community_core.data.model.comment

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Properties(
    @SerializedName("filter")
    val filter: List<Filter>?
) : Parcelable
