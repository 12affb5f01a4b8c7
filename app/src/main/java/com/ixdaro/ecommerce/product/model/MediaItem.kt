/*
 * Wraps one optional media URL read from the "media_url" key; when that key is missing, mediaUrl
 * stays null.
 */
package com.ixdaro.ecommerce.product.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MediaItem(
        @SerializedName("media_url") val mediaUrl: MediaUrl? = null
) : Parcelable
