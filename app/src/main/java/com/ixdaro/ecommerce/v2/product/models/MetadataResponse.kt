/*
 * Wraps one nullable description string from JSON and, through @Parcelize, can be written to and
 * read from an Android Parcel.
 */
package com.ixdaro.ecommerce.v2.product.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MetadataResponse(
    @SerializedName("description") var description: String? = null
) : Parcelable {
    override fun toString(): String {
        return "MetadataResponse(description=$description)"
    }
}
