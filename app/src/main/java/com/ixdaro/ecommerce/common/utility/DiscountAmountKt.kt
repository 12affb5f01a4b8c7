package com.ixdaro.ecommerce.common.utility

import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.product.checkout.CheckoutFragmentPresenter

/**
 * The stored discount of a kind, in rupees: the applied promo's member discount, or the applied
 * points at the point value.
 */
fun SharedPreferencesManager.getDiscountAmount(discountType: CheckoutFragmentPresenter.DiscountType): Double =
    when (discountType) {
        CheckoutFragmentPresenter.DiscountType.COUPON ->
            appliedPromoCode?.let { IxdaRoUtility.paiseToRupees(it.userDiscount ?: 0) } ?: 0.0
        CheckoutFragmentPresenter.DiscountType.GLAMMPOINT ->
            IxdaRoUtility.paiseToRupees(appliedGlammPoints * App.getGlammPointValue())
    }
