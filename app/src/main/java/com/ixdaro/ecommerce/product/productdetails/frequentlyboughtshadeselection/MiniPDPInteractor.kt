package com.ixdaro.ecommerce.product.productdetails.frequentlyboughtshadeselection

/** A host of the mini product page sheet; every callback does nothing unless the host overrides it. */
interface MiniPDPInteractor {
    fun onProductAddedToCart(isAdded: Boolean) {}
    fun openProductDetail(slug: String?) {}
    fun dismissMiniPdp() {}
    fun miniPDPBottomSheetClosed(shouldRemoveParentViewModel: Boolean) {}
}
