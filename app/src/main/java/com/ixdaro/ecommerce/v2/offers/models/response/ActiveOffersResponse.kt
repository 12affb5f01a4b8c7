/*
 * Gson maps JSON to the offer fields, while several getters choose what an offer shows from one of
 * two field sets. When isDiscountObject is true, they read the coupon fields and the cta object;
 * otherwise they read the CMS, asset and URL fields. The @Transient properties are skipped by Gson
 * and hold runtime state only. Call updateDiscountObject before reading deepLink, description,
 * title, heading or resolvedEndDate, because each of them switches on that flag.
 */
package com.ixdaro.ecommerce.v2.offers.models.response

import com.google.gson.annotations.SerializedName
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.v2.cart.models.CmsResponse
import com.ixdaro.ecommerce.v2.product.models.GenericAssetResponse

/**
 * The generated equals, hashCode and copy cover only the constructor parameters, so isActive and
 * validityText take no part in them.
 */
data class ActiveOffersResponse(
  @SerializedName("assets")
  var assets: List<GenericAssetResponse>? = null,
  @SerializedName("categoryId")
  var categoryId: List<String>? = null,
  @SerializedName("cms")
  var cms: List<CmsResponse>? = null,
  @SerializedName("country")
  var country: String? = null,
  @SerializedName("couponCode")
  var couponCode: String? = null,
  @SerializedName("createdAt")
  var createdAt: String? = null,
  @SerializedName("deepLinkPath")
  var deepLinkPath: String? = null,
  @SerializedName("endDate")
  var endDate: String? = null,
  @SerializedName("id")
  var id: String? = null,
  @SerializedName("languages")
  var languages: List<String>? = null,
  @SerializedName("neverEnd")
  var neverEnd: Boolean? = null,
  @SerializedName("startDate")
  var startDate: String? = null,
  @SerializedName("statusId")
  var statusId: Int? = null,
  @SerializedName("updatedAt")
  var updatedAt: String? = null,
  @SerializedName("vendorCode")
  var vendorCode: String? = null,
  @SerializedName("webURL")
  var webURL: String? = null,
  @Transient
  var isOfferDescriptionExpanded: Boolean = false,
  @Transient
  var isShopNowExpanded: Boolean = false,
  @SerializedName("showMiniPDP")
  var showMiniPDP: Boolean = false,
  @SerializedName("couponDescription")
  var couponDescription: String? = null,
  @SerializedName("couponName")
  var couponName: String? = null,
  @SerializedName("expiryDate")
  var expiryDate: String? = null,
  @SerializedName("cta")
  var cta: Cta? = null,
  @Transient
  var isDiscountObject: Boolean = false
) {
    /** Set by the offers repository on every fetched active offer (not from JSON). */
    @Transient
    var isActive: Boolean = false

    /** A coupon issued to this consumer (a member discount, e.g. a referral coupon) rather than a public offer. */
    val isUserSpecific: Boolean
        get() = isDiscountObject

    /** The validity line a consumer's coupon shows instead of the expiry. */
    @SerializedName("validityText")
    val validityText: String? = null

    /** The offer shows no expiry line (it never ends). */
    val hideExpiry: Boolean
        get() = neverEnd == true

    /** An offer from the social / community side (opened differently). */
    @SerializedName("isSocialOffer")
    private val isSocialOfferValue: Boolean? = null
    // A missing or null JSON value reads as false.
    val isSocialOffer: Boolean
        get() = isSocialOfferValue == true

  // A coupon uses cta.app. Otherwise, a null or blank webURL falls back to deepLinkPath, so a
  // blank webURL with a null deepLinkPath gives "".
  val deepLink: String
    get() = if (isDiscountObject) {
      cta?.app ?: ""
    } else {
      if (webURL.isNullOrBlank()) {
        deepLinkPath ?: ""
      } else IxdaRoUtility.resolveJsonOrDefault(webURL, deepLinkPath)
    }

  // Gives "" when assets is null, empty, or its first entry has no url.
  val assetUrl: String
    get() = assets?.firstOrNull()?.url ?: ""
  val description: String
    get() = if (isDiscountObject)  couponDescription?: ""
    else cms?.firstOrNull()?.content?.longDescription ?: ""
  // The type is nullable, but both branches fall back to "", so the result is never null. For
  // coupons it matches description.
  val title: String?
    get() = if (isDiscountObject) couponDescription?: ""
    else cms?.firstOrNull()?.content?.shortDescription ?: ""
  val heading: String
    get() = if (isDiscountObject) couponName?: ""
    else cms?.firstOrNull()?.content?.name ?: ""
  val resolvedEndDate: String
    get() = if (isDiscountObject) expiryDate?: ""
    else endDate?: ""
  // The match ignores case, so "ref10" matches the prefix "REF". A null couponCode gives false.
  fun hasCouponPrefix(referalCouponCodePrefix: String): Boolean {
    return couponCode?.startsWith(referalCouponCodePrefix, true) == true
  }

  // Changing the flag switches every derived getter between the coupon and CMS sources.
  fun updateDiscountObject(isDiscount: Boolean) {
    this.isDiscountObject = isDiscount
  }
}
