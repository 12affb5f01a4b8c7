/*
 * Seven places where a banner's countdown timer can sit. Gson maps each @SerializedName string to
 * its constant, and the enum is Parcelable, so a position can be passed in a Bundle or Intent.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.mulitmediasinglebanner

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/** Where a banner's countdown timer sits over the banner. */
@Parcelize
enum class TimerPosition : Parcelable {
    @SerializedName("center")
    CENTER,
    @SerializedName("leftTop")
    LEFTTOP,
    @SerializedName("leftBottom")
    LEFTBOTTOM,
    @SerializedName("rightTop")
    RIGHTTOP,
    @SerializedName("rightBottom")
    RIGHTBOTTOM,
    @SerializedName("middleTop")
    MIDDLETOP,
    @SerializedName("middleBottom")
    MIDDLEBOTTOM
}
