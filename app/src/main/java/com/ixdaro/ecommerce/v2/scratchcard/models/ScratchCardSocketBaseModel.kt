/*
 * Wraps one socket message about a single scratch card: a status string, an error string and the
 * card itself, each nullable.
 */
package com.ixdaro.ecommerce.v2.scratchcard.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ScratchCardSocketBaseModel(
    @SerializedName("status")
    val status: String?,

    @SerializedName("error")
    val error: String?,

    @SerializedName("data")
    val data: ScratchCardModel?
): Parcelable
