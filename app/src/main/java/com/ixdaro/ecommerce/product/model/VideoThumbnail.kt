/*
 * Parcelable holder for one video thumbnail URL read from JSON; the URL may be null.
 */
package com.ixdaro.ecommerce.product.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VideoThumbnail(
    @SerializedName("url")
    val url: String? 
) : Parcelable
