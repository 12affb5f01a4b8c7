package com.ixdaro.ecommerce.product.cart2

import com.ixdaro.ecommerce.v2.cart.models.UserSpecificDiscountResponse

/**
 * The bag behind the promo code screen: told the bag's items once a code is applied.
 */
interface PromoCodeFragmentInteractor {
    fun onPromoCodeResponse(
        offerList: MutableList<CartItemNew>?,
        error: String,
        data: UserSpecificDiscountResponse?
    )
}
