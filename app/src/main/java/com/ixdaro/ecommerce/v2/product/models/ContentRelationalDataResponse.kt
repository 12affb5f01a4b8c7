/*
 * Carries five nullable text fields, each bound to the JSON key of the same name. It is Parcelable
 * so it can travel in Android bundles and intents.
 */
package com.ixdaro.ecommerce.v2.product.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ContentRelationalDataResponse(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("subtitle")
    var subtitle: String? = null,
    @SerializedName("shortDescription")
    var shortDescription: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("description")
    var description: String? = null
) : Parcelable
