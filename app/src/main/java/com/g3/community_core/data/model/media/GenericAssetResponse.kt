package com.g3.community_core.data.model.media

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can be passed in a Bundle; every field defaults to null, so Gson leaves missing
 * JSON keys as null.
 */
@Parcelize
data class GenericAssetResponse(
    //It is basically the ImageObject on which we are calling the url
    @SerializedName("imageUrl") var imageUrl: ImageUrlResponse? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("url") var url: String? = null
): Parcelable
