/*
 * Parcelable name-and-contact pair, one entry of BuzzContactListRequest, serialized by Gson as
 * "name" and "contact".
 */
package com.ixdaro.ecommerce.common.bounty

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BuzzContactRequest(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("contact")
    val contact: String? = null
): Parcelable
