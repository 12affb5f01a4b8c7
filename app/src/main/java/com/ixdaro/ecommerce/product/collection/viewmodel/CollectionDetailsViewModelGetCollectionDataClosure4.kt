/*
 * Passes any error thrown by a CollectionMasterResponse flow to handleErrorWithFlow; its signature
 * matches the action of Flow's catch operator, and it emits no replacement value to the collector.
 */
package com.ixdaro.ecommerce.product.collection.viewmodel

import com.ixdaro.ecommerce.v2.collection.models.CollectionMasterResponse

import kotlinx.coroutines.flow.FlowCollector

internal class CollectionDetailsViewModelGetCollectionDataClosure4(
    private val viewModel: CollectionDetailsViewModel
) : suspend (FlowCollector<CollectionMasterResponse>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<CollectionMasterResponse>, it: Throwable) {
        viewModel.handleErrorWithFlow(it)
    }
}
