/*
 * Parcelable Gson model of one product asset. partitionBanners uses its type to tell images from
 * videos.
 */
package com.ixdaro.ecommerce.v2.product.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Image assets contribute imageUrl's 1200x1200 entry, falling back to an empty string. A video is
 * used only when both url and properties.thumbnailUrl are present.
 */
@Parcelize
data class GenericAssetResponse(
    @SerializedName("imageUrl")
    var imageUrl: ImageUrlResponse? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("properties")
    var properties: ProductAssetPropertiesResponse? = null
) : Parcelable
