/*
 * Carries one UTM content value read by Gson from the "utmContent" key.
 */
package com.ixdaro.ecommerce.v2.socials.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The value defaults to an empty string when it is not supplied.
 */
@Parcelize
data class UtmResponse(
    @SerializedName("utmContent")
    val utmContent: String = ""
):Parcelable
