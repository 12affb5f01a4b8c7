package com.ixdaro.ecommerce.product.productdetails.v2changes.freeGiftBottomSheet

import com.ixdaro.ecommerce.v2.cart.models.CartMasterResponse
import com.ixdaro.ecommerce.v2.product.models.ProductResponse

/**
 * Ends the free-gift flow for the sheet's host: the gift's product (null when none loaded), the
 * updated cart when the gift was added, and the error that stopped the flow, if any.
 */
fun FreeGiftBottomSheetInteractor.onFreeGiftFlowFinished(
    productResponse: ProductResponse? = null,
    shouldMoveToNextScreen: Boolean = false,
    cart: CartMasterResponse? = null,
    throwable: Throwable? = null
) {
    openCartAfterProductAdded(productResponse, productResponse?.firstProduct != null, cart, shouldMoveToNextScreen, throwable)
}
