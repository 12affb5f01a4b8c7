/*
 * Lists the post kinds. Gson reads and writes each kind's wire string through SerializedName, and
 * value holds the same string. writeToParcel stores the constant name and CREATOR restores it with
 * valueOf, so both must keep using name.
 */
package com.g3.community_core.data.model.post

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.g3.community_core.data.model.entity.EntityType

import com.google.gson.annotations.SerializedName

@Keep
enum class PostType(val value: String) : Parcelable {

    @SerializedName("post")
    POST("post"),

    @SerializedName("liveVideo")
    LIVE_VIDEO("liveVideo"),

    @SerializedName("question")
    QUESTION("question"),

    @SerializedName("article")
    ARTICLE("article"),

    @SerializedName("poll")
    POLL("poll");

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PostType> {
            // Expects the constant name, for example LIVE_VIDEO rather than liveVideo. A null
            // string fails at !!, and an unknown name makes valueOf throw.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<PostType>(size)
        }
    }
}

/**
 * Only POLL maps to EntityType.POLL.value. QUESTION, ARTICLE and every other kind give
 * EntityType.POST.value.
 */
fun PostType.toEntityValue() = if (this==PostType.POLL) EntityType.POLL.value else EntityType.POST.value
