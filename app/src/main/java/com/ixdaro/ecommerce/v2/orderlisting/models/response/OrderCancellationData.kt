package com.ixdaro.ecommerce.v2.orderlisting.models.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/** The reasons a member may give for cancelling an order, and whether "Other" is allowed. */
@Parcelize
data class OrderCancellationData(
    @SerializedName("reasons") val reasons: List<OrderCancellationReason>? = null,
    @SerializedName("isOtherAllowed") val isOtherAllowed: Boolean? = null
) : Parcelable
