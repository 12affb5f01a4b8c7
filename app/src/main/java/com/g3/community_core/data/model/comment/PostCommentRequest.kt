/*
 * Body sent to the server when posting a comment, serialized by Gson under the SerializedName
 * keys. Unlike CommentResponse, entityType is a plain String here, and media and tags use the
 * upload and tag models.
 */
package com.g3.community_core.data.model.comment

import com.g3.community_core.data.model.image.ImageUploadRequest
import com.g3.community_core.data.model.tag.TagResponse
import com.google.gson.annotations.SerializedName

data class PostCommentRequest(
    @SerializedName("commentText")
    val commentText: String?,
    @SerializedName("entityId")
    val entityId: String?,
    @SerializedName("entityType")
    val entityType: String?,
    @SerializedName("isAnonymous")
    val isAnonymous: Boolean?,
    @SerializedName("media")
    val media: List<ImageUploadRequest>?,
    @SerializedName("tags")
    val tags: List<TagResponse>?
)
