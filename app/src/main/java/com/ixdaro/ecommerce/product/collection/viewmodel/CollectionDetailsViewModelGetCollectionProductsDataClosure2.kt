/*
 * Shows the progress bar when a collection products ProductResponse flow begins; it matches the
 * onStart action shape and leaves the collector untouched.
 */
package com.ixdaro.ecommerce.product.collection.viewmodel

import com.ixdaro.ecommerce.v2.product.models.ProductResponse

import kotlinx.coroutines.flow.FlowCollector

internal class CollectionDetailsViewModelGetCollectionProductsDataClosure2(
    private val viewModel: CollectionDetailsViewModel
) : suspend (FlowCollector<ProductResponse>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<ProductResponse>) {
        viewModel.showProgressBar(true)
    }
}
