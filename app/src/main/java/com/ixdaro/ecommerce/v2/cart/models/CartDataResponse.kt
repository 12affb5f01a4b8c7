/*
 * Holds the cart endpoint's JSON reply, with fields bound by Gson through the SerializedName keys,
 * and works out display and pricing values from it each time they are read. Every derived value
 * reads the nullable fields afresh and uses zero, "" or null when data is missing, so nothing is
 * cached. getRedeemablePoints feeds getPointsDiscountAmount, and hasDiscounts is the last check in
 * hasFreeProductDiscount. tax is the only mutable field, and the net-payable extensions in this
 * package overwrite it.
 */
package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.DateUtil
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.formatDeliveryDateRange
import com.orhanobut.logger.Logger
import kotlin.math.min

/**
 * Every constructor parameter is nullable and defaults to null, so each reader below must handle
 * any field being absent.
 */
data class CartDataResponse(
    @SerializedName("cart")
    val cart: Cart? = null,
    @SerializedName("discounts")
    val discounts: DiscountsResponse? = null,
    @SerializedName("applicableGlammPoints")
    val applicableGlammPoints: Double? = null,
    @SerializedName("appliedGlammPoints")
    val appliedGlammPoints: Double? = null,
    @SerializedName("usersGlamPoints")
    val usersGlamPoints: Double? = null,
    @SerializedName("missingProductFreeProductsDiscounts")
    val missingProductFreeProductsDiscounts: List<FreeProductsOnProductsResponse>? = null,
    @SerializedName("tax")
    var tax: Double? = null,
    @SerializedName("shippingCharges")
    val shippingCharges: Int? = null,
    @SerializedName("commissionEarned")
    private val commissionEarned: Double? = null,
    @SerializedName("userSpecificDiscount")
    val userSpecificDiscount: UserSpecificDiscountResponse? = null,
    @SerializedName("expectedDeliveryDate")
    private val expectedDeliveryDate: String? = null,
    @SerializedName("redeemPointsOnFirstOrderInfoMsg")
    val redeemPointsOnFirstOrderInfoMsg: String? = null,
    @SerializedName("existingUserCart")
    val existingUserCart: Boolean? = null,
    @SerializedName("dsMinExpectedDeliveryDate")
    private val dsMinExpectedDeliveryDate: String? = null,
    @SerializedName("dsExpectedDeliveryDate")
    private val dsExpectedDeliveryDate: String? = null,
    @SerializedName("cloudfrontCountryId")
    val cloudfrontCountryId: Int? = null,
    @SerializedName("subscriptionDetails")
    val subscriptionDetails: SubscriptionData? = null,
    @SerializedName("applicableSubscriptionDetails")
    private val applicableSubscriptionDetails: SubscriptionData? = null,
    /** Gift-wrap charges, in paise. */
    @SerializedName("giftWrapCharges")
    val giftWrapCharges: Int? = null,
    /** The flat discount in rupees, whether the cart buckets are on, and the points applied. */
    @SerializedName("discountAmount")
    val discountAmount: Double? = null,
    @SerializedName("bucketEnabled")
    val bucketEnabled: Boolean? = null,
    @SerializedName("glammPointsApplied")
    val glammPointsApplied: Double? = null,
    /** Whether the bag's value is below the threshold the server compares it with. */
    @SerializedName("isCartValueLess")
    val isCartValueLess: Boolean? = null
) {
    /** The bag's other discounts, in points; 0.0 when absent. */
    @SerializedName("otherDiscounts")
    private val otherDiscountsValue: Double? = null
    // Falls back to 0.0 so callers can do arithmetic without null checks.
    val otherDiscounts: Double
        get() = otherDiscountsValue ?: 0.0

    /** Whether a promo code is applied to the bag. */
    val isPromoApplied: Boolean
        get() = !userSpecificDiscount?.couponCode.isNullOrBlank()

    /** Comma-joined names of the frequently-bought (gift-with-purchase) products in the bag; "" when none. */
    val frequentlyBoughtProductNames: String
        get() = cart?.gwpProducts.orEmpty().mapNotNull { it.productName?.takeIf { n -> n.isNotBlank() } }.joinToString(",")

    /** The bag subtotal in rupees; null when the cart has none. */
    val subTotalAmount: Double?
        get() = cart?.subTotal?.let { IxdaRoUtility.paiseToRupees(it) }

    /** Shipping, cash-on-delivery and gift-wrap charges, in rupees. */
    val additionalCharges: Double
        get() = IxdaRoUtility.paiseToRupees((shippingCharges ?: 0) + (cart?.codCharges ?: 0) + (giftWrapCharges ?: 0))

    /** The subscription offer, the "subscriptionDetails" field. */
    val subscriptionData: SubscriptionData?
        get() = subscriptionDetails

    // Only returned when an offer type is present
    val validApplicableSubscriptionDetails: SubscriptionData?
        get() = this.applicableSubscriptionDetails?.offerType?.let {
            // An offer type of "" yields null, the same as a missing offer type or a missing
            // block.
            if (it.isNotEmpty()) this.applicableSubscriptionDetails else null
        }

    // Only returned when an offer type is present
    val validSubscriptionDetails: SubscriptionData?
        get() = this.subscriptionDetails?.offerType?.let {
            // Follows the same empty-offer-type rule for the main subscription block.
            if (it.isNotEmpty()) this.subscriptionDetails else null
        }

    // Picks which server date to show by comparing expectedDeliveryDateType with the constant
    // names of EXPECTED_DELIVERY_DATE_TYPES, so "min_date" selects dsMinExpectedDeliveryDate. Any
    // other string, including "", falls through to expectedDeliveryDate. A single date is
    // reformatted from an ISO-8601 UTC timestamp with milliseconds into day, short month name and
    // year. mPrefs is used only by the range branch.
    fun getExpectedDeliveryDate(mPrefs: SharedPreferencesManager, expectedDeliveryDateType: String): String? {
        Logger.d("firebase rc expected delivery date type : $expectedDeliveryDateType")
        return when {
            expectedDeliveryDateType == EXPECTED_DELIVERY_DATE_TYPES.min_date.name -> {
                dsMinExpectedDeliveryDate?.let {
                    DateUtil.convertDateFormat(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "d MMM, yyyy")
                }
            }
            expectedDeliveryDateType == EXPECTED_DELIVERY_DATE_TYPES.max_date.name -> {
                dsExpectedDeliveryDate?.let {
                    DateUtil.convertDateFormat(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "d MMM, yyyy")
                }
            }
            expectedDeliveryDateType == EXPECTED_DELIVERY_DATE_TYPES.range_date.name -> {
                // Passes both raw strings to the shared range formatter, and either of them may be
                // null.
                formatDeliveryDateRange(mPrefs, dsMinExpectedDeliveryDate, dsExpectedDeliveryDate)
            }
            else -> {
                expectedDeliveryDate?.let {
                    DateUtil.convertDateFormat(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "d MMM, yyyy")
                }
            }
        }
    }

    // Returns the first free-product id only when the type equals "productTag" ignoring case and
    // the id list is non-empty. Otherwise it returns "". Kotlin's String?.equals returns false for
    // a null type, so a missing chain ends in "".
    fun getProductTag(): String {
        if (discounts?.cartDiscount?.discountValue?.freeProducts?.type.equals("productTag", true) && (discounts?.cartDiscount?.discountValue?.freeProducts?.ids?.size
                ?: 0) > 0
        ) {
            discounts?.cartDiscount?.discountValue?.freeProducts?.ids?.firstOrNull()?.let {
                return it
            }
        }
        return ""

    }

    // Starts from the cart's redeemablePoints and may lower that number to the payable amount,
    // minus the paise value of appliedGlammPoints, minus the user discount. Example: with 500
    // redeemable, 300 payable, 100 from applied points and a discount of 50, the result is
    // min(500, 150) = 150.
    fun getRedeemablePoints(): Int {
        var maxRedeemablePoints = cart?.redeemablePoints ?: 0
        // Cap the points by what is left to pay after applied points and the user discount
        if (cart?.ignorePointsCap == false) {
            // The cap applies only when ignorePointsCap is exactly false, so a null flag skips the
            // cap in the same way as true.
            maxRedeemablePoints = min(
                maxRedeemablePoints,
                (cart?.payableAmount ?: 0) - IxdaRoUtility.rupeesToPaise(this.appliedGlammPoints ?: 0.0)
                        - (userSpecificDiscount?.userDiscount ?: 0)
            )
        }
        return maxRedeemablePoints
    }

    // Passes the capped point count through paiseToRupees, so the point count is treated as a
    // paise amount.
    fun getPointsDiscountAmount(): Double {
        return IxdaRoUtility.paiseToRupees(getRedeemablePoints())
    }

    fun hasDiscounts(): Boolean {
        // Checks only that a cart-level discount object exists, not whether it holds any free
        // products.
        return discounts != null && discounts.cartDiscount != null
    }

    // Returns false when there are no discounts or when the user discount's actions contain
    // "removeFreeProduct". Otherwise it defers to hasDiscounts.
    fun hasFreeProductDiscount(): Boolean {
        if (discounts == null) return false
        val containsRemoveFreeProduct = userSpecificDiscount?.actions?.contains("removeFreeProduct")?: false
        return if (containsRemoveFreeProduct) false else hasDiscounts()
    }

    fun isDiscountValueEnabled(): Boolean {
        return userSpecificDiscount?.discountValue?.isShippingChargeCashback ?: false
    }

    fun isUserSpecificDiscountActive(): Boolean {
        return userSpecificDiscount?.disableGuestLogin ?: false
    }

    fun hasShippingCharges(): Boolean {
        // A null or zero charge counts as no shipping, and so does a negative value.
        return (shippingCharges ?: 0) > 0
    }
}
