package com.ixdaro.ecommerce.newwidget.utility

import com.google.gson.annotations.SerializedName

/** The kind of data a widget (or its children) carries; [value] is the server's entity name. */
enum class WidgetDataType(val value: String) {
    @SerializedName(value = "product", alternate = ["products"])
    PRODUCT("product"),
    @SerializedName("pages")
    PAGES("pages"),
    @SerializedName("collection")
    COLLECTION("collection"),
    @SerializedName("lookbook")
    LOOKBOOK("lookbook"),
    @SerializedName("influencer")
    INFLUENCER("influencer"),
    @SerializedName("bountyRewards")
    BOUNTY_REWARDS("bountyRewards"),
    @SerializedName("dailyTips")
    DAILY_TIPS("dailyTips"),
    @SerializedName("coupon")
    COUPON("coupon")
}
