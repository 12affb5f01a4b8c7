/*
 * Gson models for a page of bounty rewards. Every property is a nullable var with a null default,
 * so a missing JSON key leaves null rather than failing. @SerializedName pins each JSON key, which
 * keeps a property rename from breaking parsing. @Parcelize makes the whole tree Parcelable, so a
 * response can be put in a Bundle or Intent.
 */
package com.ixdaro.ecommerce.common.bounty

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A page of the member's bounty rewards (coupons won), with the vendors they come from.
 */
@Parcelize
data class BountyRewardResponse(
    @SerializedName("count")
    var count: Int? = null,
    @SerializedName("data")
    var data: List<BountyRewardData>? = null,
    @SerializedName("relationalData")
    var relationalData: BountyRelationalData? = null
) : Parcelable {

    /**
     * One reward entry. Its createdAt stays the raw string from the server and is not parsed here.
     */
    @Parcelize
    data class BountyRewardData(
        @SerializedName("_id")
        var _id: String? = null,
        @SerializedName("identifier")
        var identifier: String? = null,
        @SerializedName("key")
        var key: String? = null,
        @SerializedName("vendorCode")
        var vendorCode: String? = null,
        @SerializedName("value")
        var value: BountyRewardValue? = null,
        @SerializedName("statusId")
        var statusId: Int? = null,
        @SerializedName("createdAt")
        var createdAt: String? = null
    ) : Parcelable {

        /**
         * The discount shown for a reward. expiryDate is kept as an unparsed string.
         */
        @Parcelize
        data class BountyRewardValue(
            @SerializedName("discountCode")
            var discountCode: String? = null,
            @SerializedName("discountHeader")
            var discountHeader: String? = null,
            @SerializedName("discountDescription")
            var discountDescription: String? = null,
            @SerializedName("discountFooter")
            var discountFooter: String? = null,
            @SerializedName("expiryDate")
            var expiryDate: String? = null,
            @SerializedName("cta")
            var cta: BountyRewardCta? = null
        ) : Parcelable

        /**
         * Wraps the call-to-action value for the app as a single string.
         */
        @Parcelize
        data class BountyRewardCta(
            @SerializedName("app")
            var app: String? = null
        ) : Parcelable
    }
}
