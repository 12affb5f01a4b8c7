/*
 * Wraps a listener and a product into a no-argument function that, when invoked, calls onPreOrder
 * with that product.
 */
package com.ixdaro.ecommerce.product.search

import com.ixdaro.ecommerce.v2.product.models.Product

class ProductsAdapterProductViewHolderConfigureButtonsClosure1x1x1x3(
    private val listener: ProductsAdapter.SearchedProductsListener,
    private val product: Product
) :
    Function0<Unit> {
    override fun invoke() {
        listener.onPreOrder(product)
    }
}
