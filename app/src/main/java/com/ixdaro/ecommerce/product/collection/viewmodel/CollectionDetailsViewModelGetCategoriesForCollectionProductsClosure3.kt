/*
 * Handles each categories response by hiding the progress bar and then emitting its data to
 * mutableTempAppliedFilters, which receives an empty list when data is null.
 */
package com.ixdaro.ecommerce.product.collection.viewmodel

import com.ixdaro.ecommerce.v2.product.models.ProductResponse

internal class CollectionDetailsViewModelGetCategoriesForCollectionProductsClosure3(
    private val viewModel: CollectionDetailsViewModel
) : suspend (ProductResponse) -> Unit {

    override suspend fun invoke(it: ProductResponse) {

        viewModel.showProgressBar(false)

        viewModel.mutableTempAppliedFilters.emit(it.data ?: listOf())
    }
}
