/*
 * Holds a commission summary string that Gson parses from JSON; @Parcelize makes it parcelable.
 */
package com.ixdaro.ecommerce.v2.socials.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CommissionResponse(
        @SerializedName("summary")
        private val summary: String? = null
) : Parcelable
