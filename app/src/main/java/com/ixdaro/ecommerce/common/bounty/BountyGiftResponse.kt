/*
 * Gson-mapped, parcelable models for a bounty gift listing: a count plus a nullable list of gift
 * entries, each nesting display text under "value" and a banner under "giftImage". Every field is
 * nullable with a null default, so missing JSON keys stay null. The whole tree can travel in an
 * Intent or Bundle.
 */
package com.ixdaro.ecommerce.common.bounty

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BountyGiftResponse(
    @SerializedName("count")
    var count: Int? = null,
    @SerializedName("data")
    var bountyGiftList: List<BountyGiftData>? = null
) : Parcelable {

    @Parcelize
    data class BountyGiftData(
        @SerializedName("_id")
        var _id: String? = null,
        @SerializedName("identifier")
        var identifier: String? = null,
        @SerializedName("key")
        var key: String? = null,
        @SerializedName("vendorCode")
        var vendorCode: String? = null,

        @SerializedName("value")
        var value: BountyGiftValue? = null,
        @SerializedName("statusId")
        var statusId: Int? = null,
        @SerializedName("createdAt")
        var createdAt: String? = null,
        @SerializedName("updatedAt")
        var updatedAt: String? = null
    ) : Parcelable {

        /**
         * Declared in the body, so it is left out of the Parcel and of the data class equals,
         * hashCode and copy; it starts true and returns to true after unparceling.
         */
        @IgnoredOnParcel
        var isActive: Boolean = true

        /**
         * Display text for a gift: type, subType, header, title and footer strings plus an
         * optional image.
         */
        @Parcelize
        data class BountyGiftValue(
            @SerializedName("type")
            var type: String? = null,
            @SerializedName("subType")
            var subType: String? = null,
            @SerializedName("header")
            var header: String? = null,
            @SerializedName("title")
            var title: String? = null,
            @SerializedName("footer")
            var footer: String? = null,

            @SerializedName("giftImage")
            var giftImage: BountyGiftImage? = null
        ) : Parcelable {

            /**
             * Holds only the "banner" string; nothing here checks its format.
             */
            @Parcelize
            data class BountyGiftImage(
                @SerializedName("banner")
                var banner: String? = null
            ) : Parcelable
        }
    }

}
