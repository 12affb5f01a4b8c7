package com.g3.community_core.data.model.media

import android.os.Parcelable
import com.g3.community_core.data.model.image.MediaType
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * @suppress No need to add Documentation
 */
@Parcelize
data class MediaResponse(
    @SerializedName("type") val type: MediaType?,
    @SerializedName("url") val url: String?,
) : Parcelable
