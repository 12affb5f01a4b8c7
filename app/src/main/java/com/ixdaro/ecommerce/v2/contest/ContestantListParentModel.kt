/*
 * Wraps a Gson-read list of contestants with a count field that is stored as sent and not derived
 * from the list's size.
 */
package com.ixdaro.ecommerce.v2.contest

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ContestantListParentModel(
    @SerializedName("count")
    var count: Int? = null,
    @SerializedName("data")
    var data: ArrayList<ContestantListModel>? = null
) : Parcelable
