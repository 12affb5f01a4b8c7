package com.g3.community_core.data.model.livevideoresponse

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** Live video attached to a post's meta. */
@Parcelize
data class LiveVideoResponse(
    @SerializedName("url") val url: String?
) : Parcelable
