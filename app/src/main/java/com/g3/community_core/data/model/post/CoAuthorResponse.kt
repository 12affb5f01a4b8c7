/*
 * Carries one co-author's profile and article details from JSON. Every field is nullable and
 * defaults to null, so a key missing from the payload leaves that property null.
 */
package com.g3.community_core.data.model.post

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * article_link keeps the JSON key's underscore spelling, unlike the camelCase properties above it.
 */
@Parcelize
data class CoAuthorResponse(

    @SerializedName("article_count")
    val articleCount: Int? = null,

    @SerializedName("avatar")
    val avatar: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("display_name")
    val displayName: String? = null,

    @SerializedName("first_name")
    val firstName: String? = null,

    @SerializedName("last_name")
    val lastName: String? = null,

    @SerializedName("user_link")
    val userLink: String? = null,

    @SerializedName("user_nicename")
    val userNicename: String? = null,

    @SerializedName("user_slug")
    val userSlug: String? = null,

    @SerializedName("article_link")
    val article_link: String? = null

) : Parcelable
