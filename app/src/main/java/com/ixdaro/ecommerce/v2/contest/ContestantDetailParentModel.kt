/*
 * Parcelable Gson wrapper of a count and one ContestantListModel under the data key.
 */
package com.ixdaro.ecommerce.v2.contest

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelizing data requires ContestantListModel to be a type the parcelizer can write.
 */
@Parcelize
data class ContestantDetailParentModel(
    @SerializedName(value = "count") val count: Int? = null,
    @SerializedName(value = "data") val data: ContestantListModel? = null
): Parcelable
