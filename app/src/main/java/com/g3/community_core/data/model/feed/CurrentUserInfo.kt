/*
 * Parcelable Gson model of three nullable flags on whether the author is followed and the post
 * liked or shared.
 */
package com.g3.community_core.data.model.feed

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CurrentUserInfo(
    @SerializedName("followAuthor") val followAuthor: Boolean?,
    @SerializedName("likedPost") val likedPost: Boolean?,
    @SerializedName("sharedPost") val sharedPost: Boolean?,
) : Parcelable
