/*
 * Wraps a list response of scratch cards together with a count, and nothing here ties count to the
 * list's size.
 */
package com.ixdaro.ecommerce.v2.scratchcard.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ScratchCardBaseModel(
    @SerializedName("count")
    val count: Int?,

    @SerializedName("data")
    val data: List<ScratchCardModel>?
) : Parcelable
