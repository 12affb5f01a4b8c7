/*
 * Google profile parsed from JSON, holding email, id and name, each defaulting to an empty string
 * and none readable outside.
 */
package com.ixdaro.ecommerce.v2.socials.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GoogleResponse(
    @SerializedName("email")
    private val email: String = "",
    @SerializedName("id")
    private val id: String = "",
    @SerializedName("name")
    private val name: String = ""
) : Parcelable
