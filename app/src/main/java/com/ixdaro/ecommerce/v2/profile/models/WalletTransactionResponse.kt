/*
 * Describes one wallet transaction that Gson decodes, with public, nullable and writable fields.
 */
package com.ixdaro.ecommerce.v2.profile.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every parameter defaults to null, so any key missing from the JSON leaves its field null.
 */
@Parcelize
data class WalletTransactionResponse(
    @SerializedName("date")
    var date: String? = null,
    @SerializedName("points")
    var points: Int? = null,
    @SerializedName("remark")
    var remark: String? = null,
    @SerializedName("transactionType")
    var transactionType: Int? = null
) : Parcelable
