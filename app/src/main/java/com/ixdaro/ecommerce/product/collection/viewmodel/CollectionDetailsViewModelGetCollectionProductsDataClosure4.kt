/*
 * Sends any Throwable from a collection products flow to the view model's handleErrorWithFlow; it
 * matches the action of Flow's catch operator and emits no fallback products.
 */
package com.ixdaro.ecommerce.product.collection.viewmodel

import com.ixdaro.ecommerce.v2.product.models.ProductResponse

import kotlinx.coroutines.flow.FlowCollector

internal class CollectionDetailsViewModelGetCollectionProductsDataClosure4(
    private val viewModel: CollectionDetailsViewModel
) : suspend (FlowCollector<ProductResponse>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<ProductResponse>, error: Throwable) {
        viewModel.handleErrorWithFlow(error)
    }
}
