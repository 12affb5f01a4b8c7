/*
 * Holds the profile object nested in ContestantListModel. dob stays an unparsed string, and being
 * Parcelable lets the parent parcel it.
 */
package com.ixdaro.ecommerce.v2.contest

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ContestantProfileModel(
    @SerializedName("occupation")
    var occupation: String? = null,
    @SerializedName("education")
    var education: String? = null,
    @SerializedName("dob")
    var dob: String? = null,
    @SerializedName("bio")
    var bio: String? = null
) : Parcelable
