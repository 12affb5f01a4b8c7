/*
 * Parcelable wrapper for one cms entry's content, read when resolving relational category names.
 */
package com.ixdaro.ecommerce.v2.product.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RelationalDataCmsResponse(
    @SerializedName("content")
    var content: ContentRelationalDataResponse? = null

) : Parcelable
