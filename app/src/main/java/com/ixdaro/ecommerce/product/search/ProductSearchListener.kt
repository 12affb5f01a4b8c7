package com.ixdaro.ecommerce.product.search

import com.ixdaro.ecommerce.v2.product.models.ProductResponse

/** What the search view model reports back to its screen when adding a searched product to the bag. */
interface ProductSearchListener {
    fun onError()
    fun onPreOrderClicked(productId: String)
    fun onOutOfStockClicked(isOutOfStock: Boolean)
    fun onCollectionProductSelected(response: ProductResponse?, id: String?, category: String, subCategory: String)
}
