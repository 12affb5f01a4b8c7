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
 * The cart's payable amount in rupees, less the applied promo discount when [applCoupon] and less
 * the redeemed points when [calculateRedeemedPoints] (points count as rupees, as in
 * getDiscountAmount); 0 without a cart.
 */
fun calculateCartSubtotal(
    cartMaster: CartMasterResponse?,
    mPrefs: SharedPreferencesManager,
    applCoupon: Boolean,
    calculateRedeemedPoints: Boolean
): Double {
    val cart = cartMaster?.data?.cart ?: return 0.0
    var amount = IxdaRoUtility.paiseToRupees(cart.payableAmount ?: 0)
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
