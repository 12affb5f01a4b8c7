/*
 * Holds one language filter entry from a comment's properties, and is Parcelable with them.
 */
package com.g3.community_core.data.model.comment

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Filter(
    @SerializedName("language")
    val language: String?
) : Parcelable
