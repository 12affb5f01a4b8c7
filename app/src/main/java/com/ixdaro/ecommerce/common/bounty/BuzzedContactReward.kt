/*
 * Describes a reward as JSON fields mapped by Gson's @SerializedName and as a Parcelable, so one
 * object read from a response can be handed between Android components in a Bundle. Every field is
 * nullable, so any value may come back null and readers must check each one.
 */
package com.ixdaro.ecommerce.common.bounty

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
class BuzzedContactReward(
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("subType")
    var subType: String? = null,
    @SerializedName("amount")
    var amount: Int? = null,
    @SerializedName("percentage")
    var percentage: Int? = null,
    @SerializedName("transactionId")
    var transactionId: String? = null,
    @SerializedName("discountCode")
    var discountCode: String? = null,
    @SerializedName("discountType")
    var discountType: String? = null,
    @SerializedName("discountHeader")
    var discountHeader: String? = null,
    @SerializedName("discountFooter")
    var discountFooter: String? = null,
    @SerializedName("couponType")
    var couponType: String? = null,
    @SerializedName("discountDescription")
    var discountDescription: String? = null,
    @SerializedName("expiryDate")
    var expiryDate: String? = null,
    @SerializedName("cta")
    var cta: BuzzedContactRewardCta? = null,
    @SerializedName("title")
    var title:String? = null,
    @SerializedName("giftImage")
    var giftImage: BuzzedContactGiftBanner? = null
): Parcelable {

    /**
     * Holds separate app and web strings, and either may be null.
     */
    @Parcelize
    class BuzzedContactRewardCta(
        @SerializedName("app")
        var app: String?=null,
        @SerializedName("web")
        var web: String?=null,
    ): Parcelable

    /**
     * Wraps the banner string in its own object to match the nested JSON shape.
     */
    @Parcelize
    class BuzzedContactGiftBanner(
        @SerializedName("banner")
        var banner: String? = null,
    ): Parcelable
}
