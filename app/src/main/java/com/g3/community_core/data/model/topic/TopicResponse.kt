/*
 * Parcelable topic model parsed by Gson, carrying id, name, slug, status and selection fields plus
 * a nested list of TagResponse items.
 */
package com.g3.community_core.data.model.topic

import android.os.Parcelable
import com.g3.community_core.data.model.tag.TagResponse
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * topicName is read from either the "topicName" or the "name" key, but always written as
 * "topicName"; if both appear, the last one parsed wins.
 */
@Parcelize
data class TopicResponse(
    @SerializedName("id")
    val id: String?,

    @SerializedName(
        value = "topicName",
        alternate = ["name"]
    )
    val topicName: String?,

    @SerializedName("isSelected")
    val isSelected: Boolean?,

    @SerializedName("slug")
    val slug: String?,

    @SerializedName("statusId")
    val statusId: Int?,

    @SerializedName("tags")
    val tags: List<TagResponse>?
) : Parcelable
