/*
 * Parses a product's metadata response with Gson and nests the pre-order fields in
 * ProductMetaPreOrderDetailsResponse. Parcelize lets the whole object tree travel in a Bundle or
 * Intent. Keys map through SerializedName, so enableSubscriptionText becomes subscriptionText and
 * perfect becomes a MakeupSdkType.
 */
package com.ixdaro.ecommerce.v2.product.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Most flags and counts are nullable, but tryItOn, isVirtualProduct, the two lists and perfect
 * have non-null defaults that apply when their keys are missing.
 */
@Parcelize
data class ProductMetaResponse (
    @field:SerializedName("isPreOrder")
    var isPreOrder: Boolean? = null,

    @field:SerializedName("preOrderDetails")
    var preOrderDetails: ProductMetaPreOrderDetailsResponse? = null,

    @field:SerializedName("tryItOn")
    var tryItOn: Boolean = false,

    @field:SerializedName("maxAllowedQuantityInCart")
    var maxAllowedQuantityInCart: Int? = null,

    @field:SerializedName("displaySiteWide")
    var displaySiteWide: Boolean? = null,

    @field:SerializedName("inStock")
    val inStock: Boolean? = null,

    @field:SerializedName("isFreeProduct")
    val isFreeProduct: Boolean? = null,

    @field:SerializedName("isPreProduct")
    val isPreProduct: Boolean? = null,

    @field:SerializedName("shadeCount")
    val shadeCount: Int? = null,

    @field:SerializedName("allowShadeSelection")
    val allowShadeSelection: Boolean? = null,

    @field:SerializedName("instantDiscount")
    val instantDiscount: InstantDiscount? = null,

    @field:SerializedName("marketplaceRatings")
    var marketplaceRatings: List<MarketplaceRatings> = listOf(),

    @field:SerializedName("isOfferAvailable")
    val isOfferAvailable: Boolean? = null,

    @field:SerializedName("tags")
    var tags: List<TagsResponse> = listOf(),

    @field:SerializedName("enableSubscriptionText")
    var subscriptionText: String? = null,

    @field:SerializedName("isVirtualProduct")
    var isVirtualProduct: Boolean = false,

    @field:SerializedName("perfect")
    var perfect: MakeupSdkType? = MakeupSdkType.NONE,
    @field:SerializedName("itemCount")
    var itemCount: Int? = null,
    @field:SerializedName("isEnabled")
    var isEnabled: Boolean? = null,
    @field:SerializedName("flag")
    var flag: Boolean? = null
) : Parcelable {
    // Gives callers a plain number: a missing instantDiscount, or a null anywhere in the chain,
    // yields 0.
    fun getInstantDiscountAmount(): Int {
        // For example, a discount with value 50 returns 50, while no instantDiscount returns 0.
        return instantDiscount?.value ?: 0
    }
}
