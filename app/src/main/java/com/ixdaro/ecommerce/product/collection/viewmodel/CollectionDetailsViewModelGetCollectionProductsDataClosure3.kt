/*
 * Handles each collection products response by hiding the progress bar and publishing its products
 * to mutableBaseProducts. When the view model holds coupons, the products first pass through
 * mapProductsWithCoupons.
 */
package com.ixdaro.ecommerce.product.collection.viewmodel

import com.ixdaro.ecommerce.v2.product.models.ProductResponse

internal class CollectionDetailsViewModelGetCollectionProductsDataClosure3(
    private val viewModel: CollectionDetailsViewModel
) : suspend (ProductResponse) -> Unit {

    override suspend fun invoke(it: ProductResponse) {
        viewModel.showProgressBar(false)

        // A null or empty coupons list takes the plain path, and null data becomes an empty list
        // on both paths.
        if (viewModel.coupons.isNullOrEmpty()) {
            viewModel.mutableBaseProducts.emit(it.data?.toList() ?: listOf())
        } else {
            // Coupons are present: emit the products with the coupons applied
            viewModel.mutableBaseProducts.emit(viewModel.mapProductsWithCoupons(viewModel.coupons ?: listOf(), it.data?.toList() ?: listOf()))
        }
    }
}
