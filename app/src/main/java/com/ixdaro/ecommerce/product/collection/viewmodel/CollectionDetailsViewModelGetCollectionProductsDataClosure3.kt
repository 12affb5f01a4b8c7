package com.ixdaro.ecommerce.product.collection.viewmodel

import com.ixdaro.ecommerce.v2.product.models.ProductResponse

internal class CollectionDetailsViewModelGetCollectionProductsDataClosure3(
    private val viewModel: CollectionDetailsViewModel
) : suspend (ProductResponse) -> Unit {

    override suspend fun invoke(it: ProductResponse) {
        viewModel.showProgressBar(false)

        // Null or empty coupons pass products through unchanged; a null product list becomes an
        // empty list in either branch.
        if (viewModel.getCoupons().isNullOrEmpty()) {
            viewModel.mutableBaseProducts.emit(it.getProducts()?.toList() ?: listOf())
        } else {
            // Coupons are present: emit the products with the coupons applied
            viewModel.mutableBaseProducts.emit(viewModel.applyCoupons(viewModel.getCoupons() ?: listOf(), it.getProducts()?.toList() ?: listOf()))
        }
    }
}
