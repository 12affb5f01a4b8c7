package com.ixdaro.ecommerce.v2.cart.models

import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.payment.paymentmethod.giftcard.GiftCardViewModel
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.totalGiftCardAmount

/**
 * A null response, null data or missing flag all count as active.
 */
fun CartMasterResponse?.isCartActive(): Boolean {
    return this?.data?.existingUserCart ?: true
}

/**
 * Returns totalDutyChargesInPaisa; null if any link in the chain is null.
 */
fun CartMasterResponse?.getCartQuantity(): Int? {
    return this?.data?.cart?.totalDutyChargesInPaisa
}

/**
 * Returns the first non-blank instantDiscountText, or an empty string (never null) when none
 * matches.
 */
fun CartMasterResponse?.getFirstNonBlankProductName(): String? {
    this?.data?.cart?.products?.forEach {
        if (it.instantDiscountLabel.isNullOrBlank().not()) {
            return it.instantDiscountLabel
        }
    }
    return ""
}

/**
 * Deductions run only when data and cart exist; otherwise the result is 0. Paise conversion
 * happens last, e.g. payable 50000 paise gives 500.0, minus 100 points gives 400.0, minus a 5000
 * paise promo gives 350.0.
 */
fun CartMasterResponse?.getDiscountAmount(mPrefs: SharedPreferencesManager, includeGiftCardAmount: Boolean = false, inPaise : Boolean = false): Double {
    var amount = 0.0
    this?.data?.let { cartData ->
        cartData.cart?.let { cart ->
            cart.payableAmount?.let { payableAmount ->
                amount = IxdaRoUtility.paiseToRupees(payableAmount)
            }
            // Points are subtracted without conversion, so they are taken as rupees.
            if (mPrefs.appliedGlammPoints > 0) {
                amount -= mPrefs.appliedGlammPoints
            }
            mPrefs.appliedPromoCode?.userDiscount?.let { campaignDiscount ->
                if (campaignDiscount > 0) amount -= IxdaRoUtility.paiseToRupees(campaignDiscount)
            }
            if (includeGiftCardAmount) {
                amount = amount.minus(IxdaRoUtility.paiseToRupees(GiftCardViewModel.usedGiftCards().totalGiftCardAmount()))
            }
        }
    }
    if (inPaise){
        amount = IxdaRoUtility.rupeesToPaise(amount).toDouble()
    }
    return amount
}

/**
 * Missing counts on either side become 0. The second flag is true when the new value is lower,
 * e.g. old 5 and new 3 give (true, true, 2).
 */
fun CartMasterResponse?.compareCartCounts(mPrefs: SharedPreferencesManager): Triple<Boolean, Boolean, Int> {
    val newCartCount = this?.getCartQuantity() ?: 0
    val oldCartCount = mPrefs.shoppingCartMaster?.getCartQuantity() ?: 0
    val quantityChanged = newCartCount != oldCartCount
    val isQuantityIncreased = newCartCount < oldCartCount
    val difference = oldCartCount - newCartCount
    return Triple(quantityChanged, isQuantityIncreased, difference)
}

fun CartMasterResponse?.isCartEligible(): Boolean {
    return this?.data?.cart?.firstOrder ?: false
}

fun CartMasterResponse?.isDataValid(): Boolean {
    return this?.data?.isUserSpecificDiscountActive() ?: false
}

fun CartMasterResponse?.hasCartBinSeries(): Boolean = this?.data?.hasBinSeries() == true

/**
 * The cart's subtotal in rupees (before discounts and shipping: the payable amount has both in
 * already), less the applied promo discount when [applCoupon] and less the redeemed points when
 * [calculateRedeemedPoints] (points count as rupees, as in getDiscountAmount); 0 without a cart.
 */
fun calculateCartSubtotal(
    cartMaster: CartMasterResponse?,
    mPrefs: SharedPreferencesManager,
    applCoupon: Boolean,
    calculateRedeemedPoints: Boolean
): Double {
    val cart = cartMaster?.data?.cart ?: return 0.0
    var amount = IxdaRoUtility.paiseToRupees(cart.subTotal ?: 0)
    if (calculateRedeemedPoints && mPrefs.appliedGlammPoints > 0) {
        amount -= mPrefs.appliedGlammPoints
    }
    if (applCoupon) {
        mPrefs.appliedPromoCode?.userDiscount?.takeIf { it > 0 }?.let { amount -= IxdaRoUtility.paiseToRupees(it) }
    }
    return amount
}

/** The subtotal (see [calculateCartSubtotal]) with the shipping charges added. */
fun calculateCartTotal(
    cartMaster: CartMasterResponse?,
    mPrefs: SharedPreferencesManager,
    applCoupon: Boolean,
    calculateRedeemedPoints: Boolean
): Double {
    val shipping = cartMaster?.data?.shippingCharges?.let { IxdaRoUtility.paiseToRupees(it) } ?: 0.0
    return calculateCartSubtotal(cartMaster, mPrefs, applCoupon, calculateRedeemedPoints) + shipping
}

/** The cart's net payable in rupees (see CartDataResponse.calculateNetPayable); 0 without a cart. */
fun CartMasterResponse?.calculateMasterNetPayable(mPrefs: SharedPreferencesManager): Double =
    this?.data?.calculateNetPayable(mPrefs) ?: 0.0

/** How many items the cart holds: every product with its free items when [includeFreeGift], else the paid lines. */
fun CartMasterResponse?.cartCount(mPrefs: SharedPreferencesManager, includeFreeGift: Boolean): Int {
    val cart = this?.data?.cart ?: return 0
    return if (includeFreeGift) cart.countAllProducts() else cart.products.orEmpty().sumOf { it.quantity }
}

/** The code of the promo the cart answer says is applied (its member-specific discount); null when none. */
fun CartMasterResponse?.getPromoCodeName(): String? = this?.data?.userSpecificDiscount?.couponCode

/** Commission earnings in the units the bag shows (see CommissionResponseKt.commissionUnits). */
fun calculateCommission(value: Int): Int = CommissionResponseKt.commissionUnits(value)

/** Whether, after login, the guest bag was merged into the member's existing bag (data.existingUserCart). */
fun CartMasterResponse.isCartMerged(): Boolean = data?.existingUserCart == true

/** Whether the bag should be shown for review after login: it was merged with the member's bag. */
fun needsCartReview(cart: CartMasterResponse?): Boolean = cart?.isCartMerged() == true

/** The bag's cross-border duty / tax in paise; 0 when none. */
fun CartMasterResponse?.getCrossBorderTax(): Int = this?.data?.cart?.totalDutyChargesInPaisa ?: 0

/**
 * Whether the bag qualifies for the "upfront rewards" gamification variant 2: a bag is present and
 * the stored gamification variant ("upfrontGamificationVariant") is 2.
 */
fun CartMasterResponse?.isUpfrontGamification2(mPrefs: SharedPreferencesManager): Boolean =
    this?.data?.cart != null && mPrefs.getString("upfrontGamificationVariant") == "2"

/**
 * Re-reads the bag: stores this response as the current bag (so screens reading the stored bag
 * show its amounts). Nothing happens for a null response.
 */
fun CartMasterResponse?.refreshCart(mPrefs: SharedPreferencesManager) {
    this ?: return
    mPrefs.shoppingCartMaster = this
}

/**
 * Whether the bag cannot simply ship to the Middle-East address because cross-border duty applies:
 * (restricted, show the shipment details (a stored switch "showCrossBorderShipmentDetails", on
 * unless turned off), the duty in rupees).
 */
fun CartMasterResponse?.isMERestricted(mPrefs: SharedPreferencesManager): Triple<Boolean, Boolean, Number> {
    val duty = getCrossBorderTax()
    return Triple(duty > 0, mPrefs.getBoolean("showCrossBorderShipmentDetails", true), IxdaRoUtility.paiseToRupees(duty))
}

/** (the bag carries a cross-border / special charge figure, that charge is above 0). */
fun CartMasterResponse?.isScExist(mPrefs: SharedPreferencesManager): Pair<Boolean, Boolean> {
    val duty = this?.data?.cart?.totalDutyChargesInPaisa
    return Pair(duty != null, (duty ?: 0) > 0)
}

/** The bag's shipping charges in paise for the chosen address; null when the bag has none. */
fun calculateShippingCharges(cartMaster: CartMasterResponse): Int? =
    cartMaster.data?.shippingCharges ?: cartMaster.data?.cart?.shippingCharges
