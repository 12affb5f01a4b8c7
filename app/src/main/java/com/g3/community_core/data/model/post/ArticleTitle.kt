/*
 * Holds an article title as one nullable rendered string, read from JSON and passable as a Parcel.
 */
package com.g3.community_core.data.model.post

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class ArticleTitle(
    @SerializedName("rendered")
    val rendered: String? = null
) : Parcelable
