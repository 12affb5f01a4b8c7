/*
 * Carries an influencerDesc JSON field through Gson, and Parcelize generates its Parcelable code.
 */
package com.ixdaro.ecommerce.v2.request

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BioResponse(
        @SerializedName("influencerDesc")
        var influencerDesc: String? = null
) : Parcelable
