/*
 * Extension functions on CartDataResponse that compute the amount to pay and read card-offer and
 * discount details, plus a helper that lists backend bucket names. Both net-payable functions use
 * one formula: the cart payable amount plus shipping, each converted from paise, minus the coupon
 * and point discounts stored in preferences, minus getPointsDiscountAmount. They differ only in
 * where shipping comes from. Both also reset a null tax to 0.0 as a side effect. The BIN helpers
 * take the first binSeriesData entry whose field contains a given key.
 */
package com.ixdaro.ecommerce.v2.cart.models

import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.getDiscountAmount
import com.ixdaro.ecommerce.product.checkout.CheckoutFragmentPresenter

/**
 * Returns one name per EXPECTED_DELIVERY_DATE_TYPES constant, in declaration order.
 */
fun getBackendBucketNames(): List<String> {
    return mutableListOf<String>().apply {
        EXPECTED_DELIVERY_DATE_TYPES.values().forEach { type ->
            add(type.backendBucketName)
        }
    }
}

fun CartDataResponse.calculateNetPayable(mPrefs: SharedPreferencesManager): Double {
    val priceAmount: Double = if (cart?.payableAmount != null) IxdaRoUtility.paiseToRupees(cart.payableAmount!!) else 0.0
    val shippingAmount: Double =
        if (this.shippingCharges != null) IxdaRoUtility.paiseToRupees(this.shippingCharges) else 0.0

    // These discounts come from stored preferences rather than from this response, so the result
    // reflects whatever values were last saved there.
    val couponDiscountAmount: Double = mPrefs.getDiscountAmount(CheckoutFragmentPresenter.DiscountType.COUPON)
    val glammPointsDiscountAmount: Double =
        mPrefs.getDiscountAmount(CheckoutFragmentPresenter.DiscountType.GLAMMPOINT)
    val pointsDiscountAmount: Double = this.getPointsDiscountAmount()
    this.tax = this.tax ?: 0.0
    return priceAmount + shippingAmount - couponDiscountAmount - glammPointsDiscountAmount - pointsDiscountAmount
}

fun CartDataResponse.calculateNetPayableAlternate(mPrefs: SharedPreferencesManager): Double {
    val priceAmount: Double = if (cart?.payableAmount != null) IxdaRoUtility.paiseToRupees(cart.payableAmount!!) else 0.0
    // Takes shipping from the cart object, whereas calculateNetPayable uses the top-level
    // shippingCharges.
    val shippingAmount: Double =
        if (this.cart?.shippingCharges != null) IxdaRoUtility.paiseToRupees(this.cart.shippingCharges!!) else 0.0

    val couponDiscountAmount: Double = mPrefs.getDiscountAmount(CheckoutFragmentPresenter.DiscountType.COUPON)
    val glammPointsDiscountAmount: Double =
        mPrefs.getDiscountAmount(CheckoutFragmentPresenter.DiscountType.GLAMMPOINT)
    val pointsDiscountAmount: Double = this.getPointsDiscountAmount()
    this.tax = this.tax ?: 0.0
    return priceAmount + shippingAmount - couponDiscountAmount - glammPointsDiscountAmount - pointsDiscountAmount
}

fun CartDataResponse.findBankNameSeries(): BinSeriesResponse? {
    // Matches by substring, so any field containing "bankName" qualifies, and the result is null
    // when nothing matches.
    return this.userSpecificDiscount?.binSeriesData?.firstOrNull { binData ->
        binData.field?.contains("bankName") == true
    }
}

fun CartDataResponse.getBinSeriesValues(): List<String> {
    val binSeriesData = this.userSpecificDiscount?.binSeriesData?.firstOrNull { binData ->
        binData.field?.contains("binSeries") == true
    }
    val values = binSeriesData?.value
    // value is untyped, so only a List is accepted, and any other shape or a missing entry gives
    // an empty list. A null element becomes the string "null" through Kotlin's Any?.toString.
    return if (binSeriesData != null && values is List<*>) {
        values.map { value ->
            try {
                value.toString()
            } catch (e: Throwable) {
                ""
            }
        }
    } else {
        ArrayList()
    }
}

fun CartDataResponse.getFormattedGlammPoints(): String {
    // Converts userDiscount with toInt and formats it as a paise price. Returns "" when the
    // discount is absent.
    return this.userSpecificDiscount?.userDiscount?.toInt()?.let {
        IxdaRoUtility.formatPricePaise(it)
    } ?: ""
}

fun CartDataResponse.hasBinSeriesDiscount(): Boolean {
    // Checks for null first, so the BinSeriesResponseKt check receives a non-null list.
    return this.userSpecificDiscount?.binSeriesData != null &&
            BinSeriesResponseKt.hasBinSeries(this.userSpecificDiscount.binSeriesData)
}

/** Whether the applied offer is tied to a card BIN series. */
fun CartDataResponse.hasBinSeries(): Boolean = hasBinSeriesDiscount()
