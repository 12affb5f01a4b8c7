/*
 * Holds optional metadata attached to an item, read by Gson from the keys comment, liveVideo,
 * vendor and youtube; each part may be null.
 */
package com.g3.community_core.data.model.meta

import android.os.Parcelable
import com.g3.community_core.data.model.comment.CommentResponse
import com.g3.community_core.data.model.livevideoresponse.LiveVideoResponse
import com.g3.community_core.data.model.post.Youtube
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so an instance can be passed through a Bundle or
 * Intent.
 */
@Parcelize
data class MetaResponse(
    @SerializedName("comment") val comment: CommentResponse?,
    @SerializedName("liveVideo") val liveVideo : LiveVideoResponse?,
    @SerializedName("vendor") val vendor:Vendor?,
    @SerializedName("youtube") val youtube: Youtube?
) :
    Parcelable
