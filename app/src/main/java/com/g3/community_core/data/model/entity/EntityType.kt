/*
 * Entity kinds the community API names, each tied to one wire string for Gson and for the value
 * property.
 */
package com.g3.community_core.data.model.entity

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
enum class EntityType(val value: String) : Parcelable {
    /**
     * MEMBER travels as "user", so its enum name differs from its JSON form.
     */
    @SerializedName("user") MEMBER("user"),
    @SerializedName("tag") TAG("tag"),
    @SerializedName("article") ARTICLE("article"),
    @SerializedName("post") POST("post"),
    @SerializedName("poll") POLL("poll"),
    @SerializedName("contest") CONTEST("contest"),
    @SerializedName("comment") COMMENT("comment")
}
