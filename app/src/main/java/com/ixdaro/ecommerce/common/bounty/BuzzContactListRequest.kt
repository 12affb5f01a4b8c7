/*
 * Parcelable request body whose contacts list Gson serializes under the "contacts" key; null by
 * default.
 */
package com.ixdaro.ecommerce.common.bounty

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BuzzContactListRequest(
    @SerializedName("contacts")
    val contacts: List<BuzzContactRequest>? = null
): Parcelable
