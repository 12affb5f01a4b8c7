package com.ixdaro.ecommerce.newwidget.viewholder.mulitmediasinglebanner

import com.google.gson.annotations.SerializedName

/** Where a banner's countdown timer sits. */
enum class TimerPosition {
    @SerializedName("center") CENTER,
    @SerializedName("leftTop") LEFTTOP,
    @SerializedName("leftBottom") LEFTBOTTOM,
    @SerializedName("middleTop") MIDDLETOP,
    @SerializedName("middleBottom") MIDDLEBOTTOM,
    @SerializedName("rightTop") RIGHTTOP,
    @SerializedName("rightBottom") RIGHTBOTTOM
}
