/*
 * Holds one non-registered contact that Gson reads by the serialized names and that Parcelize can
 * pass between Android components, along with the flags a list uses to draw it.
 */
package com.ixdaro.ecommerce.common.bounty

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BountyNonRegisteredMember(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("contact")
    var contact: String? = null,
    @SerializedName("phoneNumber")
    var phoneNumber: String? = null,
    @SerializedName("phoneCode")
    var phoneCode: String? = null
) : Parcelable {
    /**
     * These flags are outside the constructor, so they are not parcelled and play no part in
     * equals, hashCode or copy.
     */
    var isBuzzed: Boolean = false
    var isPressed: Boolean = false
    var isHighlighted: Boolean = false
    var isActive: Boolean = true
    var alpha: Float = 1f
}
