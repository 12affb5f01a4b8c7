/*
 * Nests an Mgp object under the JSON key mgp, left null when absent.
 */
package com.g3.community_core.data.model.meta

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Vendor(
    @SerializedName("mgp")
    val mgp: Mgp?
) : Parcelable
