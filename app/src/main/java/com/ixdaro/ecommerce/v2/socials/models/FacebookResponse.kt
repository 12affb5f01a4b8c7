/*
 * Facebook profile parsed from JSON; email, id and name default to empty strings, while dob stays
 * nullable and is the only public field.
 */
package com.ixdaro.ecommerce.v2.socials.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FacebookResponse(
    @SerializedName("dob")
    val dob: String? = null,
    @SerializedName("email")
    private val email: String = "",
    @SerializedName("id")
    private val id: String = "",
    @SerializedName("name")
    private val name: String = ""
) : Parcelable
