package com.ixdaro.ecommerce.product.productdetails.bundleproductshadeselection

/** Told by the bundle's product rows which row's shade the member wants to change. */
interface BundleShadeSelectionInteractor {
    fun selectShade(position: Int)
}
