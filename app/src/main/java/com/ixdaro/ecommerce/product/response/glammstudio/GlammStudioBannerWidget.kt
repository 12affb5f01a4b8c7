/*
 * Parcelable Gson model for a banner widget, mapping snake_case JSON keys such as target_link and
 * image_path to camelCase properties; every field is nullable.
 */
package com.ixdaro.ecommerce.product.response.glammstudio

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GlammStudioBannerWidget(
    @SerializedName("description")
    val description:String?,
    @SerializedName("title")
    val title:String?,
    @SerializedName("target_link")
    val targetLink:String?,
    @SerializedName("image_path")
    val imagePath:String?,
    @SerializedName("footer")
    val footer:String?,
    @SerializedName("id")
    val id:Int?
):Parcelable
