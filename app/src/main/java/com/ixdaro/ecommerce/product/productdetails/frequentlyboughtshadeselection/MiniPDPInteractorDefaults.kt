/*
 * Gives MiniPDPInteractor default behaviour: closing forwards to miniPDPBottomSheetClosed and
 * removes the parent view model unless told otherwise, while slug validation does nothing.
 */
package com.ixdaro.ecommerce.product.productdetails.frequentlyboughtshadeselection

fun MiniPDPInteractor.closeMiniPDPBottomSheetDefaults(shouldRemoveParentViewModel : Boolean = true){
    this.miniPDPBottomSheetClosed(shouldRemoveParentViewModel)
}
fun MiniPDPInteractor.validateSlug(slug: String) {
    // Default implementation does nothing.
}
