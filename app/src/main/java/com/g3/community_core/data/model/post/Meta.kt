/*
 * Wraps an optional Youtube value under the JSON key youtube, and can be passed as a Parcel.
 */
package com.g3.community_core.data.model.post

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Meta(
    @SerializedName("youtube")
    val youtube: Youtube? = null
) : Parcelable
