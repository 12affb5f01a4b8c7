package com.ixdaro.ecommerce.v2.socials.models

import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

/**
 * Every field is nullable, so keys missing from the JSON stay null.
 */
@Parcelize
data class Lifestage(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("type")
    val type: Int? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("code")
    val code: String? = null

) : Parcelable
