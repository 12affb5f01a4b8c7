package com.ixdaro.ecommerce.product.productdetails.bundleproductshadeselection

import com.ixdaro.ecommerce.common.utility.livedatautil.Resource
import com.ixdaro.ecommerce.v2.product.models.ProductResponse

/** The host of a bundle's shade selection: told the shades' load state and the chosen products. */
interface BundleProductShadeSelectionInteractor {
    fun onShadeResponse(fragment: BundleProductShadeSelectionFragment, response: Resource<ProductResponse>)
    fun onSelectedProductIdsChanged(productIds: List<String>)
    fun setAllShadesInStock(allInStock: Boolean)
}
