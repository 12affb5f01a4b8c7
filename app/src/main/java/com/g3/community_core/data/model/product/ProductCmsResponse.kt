/*
 * Parcelable wrapper whose content name ProductResponse reads from the first cms entry.
 */
package com.g3.community_core.data.model.product

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductCmsResponse(
    @SerializedName("content")
    var content: ContentDataResponse? = null
) : Parcelable
