package com.ixdaro.ecommerce.product.cart2

import com.ixdaro.ecommerce.v2.cart.models.CartMasterResponse

/**
 * The bag behind the upsell sheet: told the bag after a product was added from the sheet, or the
 * error.
 */
interface CartUpsellBottomSheetInteractor {
    fun onCartUpdated(data: CartMasterResponse?, error: Throwable?)
}
