/*
 * Parcelable holder for a product's CMS content name, read by ProductResponse's name fallback.
 */
package com.g3.community_core.data.model.product

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContentDataResponse(
    @SerializedName("name")
    var name: String? = null
) : Parcelable
