/*
 * Parcelable Gson model of video metadata that also accepts the alternate JSON keys videoId and
 * thumbnailUrl; getPlayableUrl turns the stored url or the video id into a link.
 */
package com.g3.community_core.data.model.post

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Youtube(

    @field:SerializedName("description")
    private val description: String?,

    @field:SerializedName(value = "id", alternate = ["videoId"])
    private val videoId: String?,

    @field:SerializedName(value = "thumbnailURL", alternate = ["thumbnailUrl"])
    private val thumbnailUrl: String?,

    @field:SerializedName("title")
    private val title: String?,

    @field:SerializedName("uploadedOn")
    private val uploadedOn: String?,

    @field:SerializedName("url")
    private var url: String?
) : Parcelable {

    fun getDescription() = description

    fun getThumbnailUrl() = thumbnailUrl

    fun getTitle() = title

    fun getPlayableUrl(): String {
        return when {
            !url.isNullOrBlank() -> url.orEmpty()
            !videoId.isNullOrBlank() -> "https://youtu.be/$videoId"
            else -> ""
        }
    }

    override fun toString(): String = "Youtube(description=$description, id=$videoId, thumbnailURL=$thumbnailUrl, title=$title, uploadedOn=$uploadedOn, url=$url)"
}
