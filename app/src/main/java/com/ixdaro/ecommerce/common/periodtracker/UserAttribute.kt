/*
 * Holds one nullable user attribute name, which Gson parses from the "name" key and which can be
 * passed as a Parcelable.
 */
package com.ixdaro.ecommerce.common.periodtracker

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserAttribute(
        @SerializedName("name")
        val name: UserAttributeNameType?
) : Parcelable
