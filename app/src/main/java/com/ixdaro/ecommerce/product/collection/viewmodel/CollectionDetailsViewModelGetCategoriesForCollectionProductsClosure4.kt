/*
 * Forwards any Throwable from a categories ProductResponse flow to the view model's
 * handleErrorWithFlow; its parameters match the action of Flow's catch operator, and it emits no
 * fallback value.
 */
package com.ixdaro.ecommerce.product.collection.viewmodel

import com.ixdaro.ecommerce.v2.product.models.ProductResponse

import kotlinx.coroutines.flow.FlowCollector

internal class CollectionDetailsViewModelGetCategoriesForCollectionProductsClosure4(
    private val viewModel: CollectionDetailsViewModel
) : suspend (FlowCollector<ProductResponse>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<ProductResponse>, it: Throwable) {

        viewModel.handleErrorWithFlow(it)
    }
}
