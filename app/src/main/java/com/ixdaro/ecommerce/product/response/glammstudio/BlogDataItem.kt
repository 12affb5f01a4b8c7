/*
 * Parcelable Gson model for one blog entry: an id, title and description plus a nullable list of
 * PageDataItem pages, each entry itself nullable.
 */
package com.ixdaro.ecommerce.product.response.glammstudio

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BlogDataItem(
    @SerializedName("pageDetails")
    val pageDetails: List<PageDataItem?>?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("id")
    val id: Long?,
    @SerializedName("title")
    val title: String?
) : Parcelable {
}
