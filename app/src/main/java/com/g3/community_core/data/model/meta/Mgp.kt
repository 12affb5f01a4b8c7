/*
 * Wraps one nullable share URL from the JSON key shareUrl, carried inside Vendor.
 */
package com.g3.community_core.data.model.meta

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Mgp(
    @SerializedName("shareUrl")
    val shareUrl: String?
) : Parcelable
