/*
 * Parcelable model for one state, its name read from the "state_name" JSON key.
 */
package com.ixdaro.ecommerce.common.data.local.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class State(
    @SerializedName("state_name")
    val stateName: String
) : Parcelable
