/*
 * Holds one order cancellation reason that Gson reads from JSON, with an optional suggestion and
 * text.
 */
package com.ixdaro.ecommerce.v2.orderlisting.models.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OrderCancellationReason(
    @SerializedName("suggestion") val suggestion: String? = null,
    @SerializedName("text") val text: String? = null
) : Parcelable
