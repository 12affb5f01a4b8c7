/*
 * Describes one comment as received from the server, which Gson fills in through the
 * SerializedName keys. It is Parcelable so it can be passed in a Bundle or an Intent. Every field
 * is nullable, so a key that is missing from the JSON leaves that field null.
 */
package com.g3.community_core.data.model.comment

import com.g3.community_core.data.model.entity.EntityType
import com.g3.community_core.data.model.media.MediaResponse
import com.g3.community_core.data.model.reaction.ReactionResponse
import com.g3.community_core.data.model.user.UserResponse
import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parceling code from the constructor properties, so each nested type here
 * must also be supported by Parcelize. The author data comes from the JSON key userInfo, not
 * userResponse.
 */
@Parcelize
data class CommentResponse(
    @SerializedName("commentText")
    val commentText: String?,
    @SerializedName("country")
    val country: String?,
    @SerializedName("createdAt")
    val createdAt: String?,
    @SerializedName("entityId")
    val entityId: String?,
    @SerializedName("entityType")
    val entityType: EntityType?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("identifier")
    val identifier : String?,
    @SerializedName("isAnonymous")
    val isAnonymous: Boolean?,
    @SerializedName("languages")
    val languages: List<String>?,
    @SerializedName("reactions")
    val reactions: ReactionResponse?,
    @SerializedName("replyCount")
    val replyCount: Int?,
    @SerializedName("statusId")
    val statusId: Int?,
    @SerializedName("updatedAt")
    val updatedAt: String?,
    @SerializedName("vendorCode")
    val vendorCode: String?,
    @SerializedName("properties")
    val properties: Properties?,
    @SerializedName("userInfo")
    val userResponse: UserResponse?,
    @SerializedName("media")
    val media: List<MediaResponse>?
) : Parcelable
