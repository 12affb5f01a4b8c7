/*
 * Describes one scratch card that Gson parses and that can pass between Android components as a
 * Parcelable. statusId and isCopied are var, so code can update them in place, and isCopied
 * carries no annotation, so Gson matches it by field name.
 */
package com.ixdaro.ecommerce.v2.scratchcard.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ScratchCardModel(
    @SerializedName("id")
    val id: String?,

    @SerializedName("identifier")
    val identifier: String?,

    @SerializedName("key")
    val key: String?,

    @SerializedName("value")
    val value: ScratchCardValueModel?,

    @SerializedName("statusId")
    var statusId: Int?,

    @SerializedName("createdAt")
    val createdAt: String?,

    @SerializedName("updatedAt")
    val updatedAt: String?,

    var isCopied: Boolean

) : Parcelable
