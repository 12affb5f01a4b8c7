/*
 * Models vendor branding data that Gson reads from JSON and that Android components pass to each
 * other as Parcelable objects. It is a map of vendor entries. Each entry holds brand images, a
 * name, a description and a meta block, and the meta block nests mystery-reward styling. Every
 * property is a nullable var that defaults to null, so JSON keys that are absent leave fields
 * null, and callers must null-check at each level of the nesting.
 */
package com.ixdaro.ecommerce.common.bounty

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BountyRelationalData(
    @SerializedName("vendorCode")
    var vendorDetails: HashMap<String, BountyVendorDetails>? = null
): Parcelable {

    /**
     * Parcelize needs every nested property type to be Parcelable as well, which is why each
     * nested class here implements it.
     */
    @Parcelize
    data class BountyVendorDetails(
        @SerializedName("brandImage")
        var brandImage: BountyBrandImage? = null,
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("description")
        var description: String? = null,
        @SerializedName("meta")
        var meta: BountyVendorMeta? = null
    ) : Parcelable {

        @Parcelize
        data class BountyBrandImage(
            @SerializedName("frontendLogo")
            var frontendLogo: String? = null,
            @SerializedName("backendLogo")
            var backendLogo: String? = null,
            @SerializedName("favicon")
            var favicon: String? = null,
            @SerializedName("bannerForLoggedInUser")
            var bannerForLoggedInUser: String? = null,
            @SerializedName("bannerForLoggedInGuest")
            var bannerForLoggedInGuest: String? = null
        ) : Parcelable

        /**
         * The property appUrl is bound to the JSON key "appURL" through the annotation, so
         * changing the annotation string stops that field from being filled.
         */
        @Parcelize
        data class BountyVendorMeta(
            @SerializedName("site")
            var site: String? = null,
            @SerializedName("appURL")
            var appUrl: String? = null,
            @SerializedName("primaryColor")
            var primaryColor: String? = null,
            @SerializedName("secondaryColor")
            var secondaryColor: String? = null,
            @SerializedName("brandLogo")
            var brandLogo: String? = null,
            @SerializedName("mysteryReward")
            var mysteryReward: BountyMysteryRewards? = null
        ) : Parcelable {

            /**
             * Colors and logos are kept as raw strings, and no format is checked or parsed here.
             */
            @Parcelize
            data class BountyMysteryRewards(
                @SerializedName("primaryColor")
                var primaryColor: String? = null,
                @SerializedName("backgroundColor")
                var backgroundColor: String? = null,
                @SerializedName("brandLogo")
                var brandLogo: String? = null,
                @SerializedName("g3Logo")
                var g3Logo: String? = null,
                @SerializedName("logoSkeleton")
                var logoSkeleton: String? = null,
                @SerializedName("headerLogo")
                var headerLogo: String? = null
            ) : Parcelable
        }
    }
}
