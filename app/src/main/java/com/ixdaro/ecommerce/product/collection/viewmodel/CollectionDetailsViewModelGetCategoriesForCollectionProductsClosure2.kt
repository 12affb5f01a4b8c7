/*
 * Shows the progress bar when a categories ProductResponse flow begins; its signature matches the
 * action of Flow's onStart operator, and it emits nothing to the collector.
 */
package com.ixdaro.ecommerce.product.collection.viewmodel

import com.ixdaro.ecommerce.v2.product.models.ProductResponse

import kotlinx.coroutines.flow.FlowCollector

internal class CollectionDetailsViewModelGetCategoriesForCollectionProductsClosure2(
    private val viewModel: CollectionDetailsViewModel
) : suspend (FlowCollector<ProductResponse>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<ProductResponse>) {

        viewModel.showProgressBar(true)
    }
}
