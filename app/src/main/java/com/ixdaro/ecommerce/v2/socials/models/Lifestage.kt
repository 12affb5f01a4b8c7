package com.ixdaro.ecommerce.v2.socials.models

import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

/**
 * Both fields are nullable and lack defaults, so keys missing from the JSON stay null.
 */
@Parcelize
data class Lifestage(
    @SerializedName("name")
    val name: String?,
    @SerializedName("type")
    val type: Int?

) : Parcelable
