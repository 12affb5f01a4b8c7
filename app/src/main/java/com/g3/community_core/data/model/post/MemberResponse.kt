/*
 * Pairs a member's nullable id and name for reading from JSON and passing as a Parcel.
 * CreatePostRequest sends a list of these as members.
 */
package com.g3.community_core.data.model.post

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class MemberResponse(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null
) : Parcelable
