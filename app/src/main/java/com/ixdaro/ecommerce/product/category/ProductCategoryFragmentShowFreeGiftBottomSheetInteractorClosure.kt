/*
 * Free-gift bottom sheet callback for after a product is added. It shows any error from the
 * throwable as a message, then replaces the current screen with a new cart fragment.
 */
package com.ixdaro.ecommerce.product.category

import com.g3.community_core.util.network.getErrorMessage
import com.ixdaro.ecommerce.product.cart2.CartFragment
import com.ixdaro.ecommerce.product.productdetails.v2changes.freeGiftBottomSheet.FreeGiftBottomSheetInteractor
import com.ixdaro.ecommerce.v2.cart.models.CartMasterResponse
import com.ixdaro.ecommerce.v2.product.models.ProductResponse

class ProductCategoryFragmentShowFreeGiftBottomSheetInteractorClosure(private val fragment: ProductCategoryFragment) :
    FreeGiftBottomSheetInteractor {

    override fun openCartAfterProductAdded(
        response: ProductResponse?,
        operationSuccess: Boolean,
        cartMasterResponse: CartMasterResponse?,
        showErrorToast: Boolean,
        throwable: Throwable?
    ) {
        // Only throwable decides the message. operationSuccess, showErrorToast and both responses
        // are not read, and the cart opens whether or not the add failed.
        throwable?.let {
            fragment.showMessage(getErrorMessage(throwable))
        }
        fragment.replaceFragment(CartFragment.newInstance())
    }
}
