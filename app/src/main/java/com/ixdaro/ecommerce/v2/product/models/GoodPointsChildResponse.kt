/*
 * Gson model of one reward or coupon item, read into the data and coupons lists of
 * GoodPointsDataResponse. Every property is a nullable var defaulting to null, so an absent key
 * stays null and screens may change values after parsing. points arrives as a number but
 * redeemablePoints as a string, and each keeps the type the server sends.
 */
package com.ixdaro.ecommerce.v2.product.models

import com.google.gson.annotations.SerializedName

/** One reward or coupon of a Good Points list: its texts, cost in points, vendor and link. */
data class GoodPointsChildResponse(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("slug")
    var slug: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("header")
    var header: String? = null,
    @SerializedName("footer")
    var footer: String? = null,
    @SerializedName("redeemablePoints")
    var redeemablePoints: String? = null,
    @SerializedName("points")
    var points: Long? = null,
    @SerializedName("status")
    var status: Long? = null,
    @SerializedName("couponCode")
    var couponCode: String? = null,
    @SerializedName("vendorCode")
    var vendorCode: String? = null,
    @SerializedName("discountCodeVendor")
    var discountCodeVendor: String? = null,
    @SerializedName("discountHeader")
    var discountHeader: String? = null,
    @SerializedName("discountDescription")
    var discountDescription: String? = null,
    @SerializedName("discountFooter")
    var discountFooter: String? = null,
    @SerializedName("expiryDate")
    var expiryDate: String? = null,
    @SerializedName("thumbnailImage")
    var thumbnailImage: GoodPointsThumnailImage? = null,
    @SerializedName("cta")
    var cta: Cta? = null
) {
    /**
     * The item's cta object; both keys are optional, and a missing cta leaves the outer field null
     * rather than holding an empty Cta.
     */
    data class Cta(
        @SerializedName("app")
        var app: String? = null,
        @SerializedName("url")
        var url: String? = null
    )
}
