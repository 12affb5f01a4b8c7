/*
 * Gson model with a thumbnail, a timer position and optional pixel-free width and height numbers,
 * all mutable and null by default.
 */
package com.ixdaro.ecommerce.v2.product.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixdaro.ecommerce.newwidget.viewholder.mulitmediasinglebanner.TimerPosition
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProductAssetPropertiesResponse(
    @SerializedName("thumbnailUrl")
    var thumbnailUrl: String? = null,
    @SerializedName("timerPosition")
    var timerPosition: TimerPosition? = null,
    @SerializedName("width")
    var width: Int? = null,
    @SerializedName("height")
    var height: Int? = null
) : Parcelable
