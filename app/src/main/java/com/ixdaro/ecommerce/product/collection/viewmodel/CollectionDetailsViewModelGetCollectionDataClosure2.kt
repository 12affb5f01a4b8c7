/*
 * Shows the progress bar when a CollectionMasterResponse flow begins; the shape matches the action
 * of Flow's onStart operator, and the collector is given no value here.
 */
package com.ixdaro.ecommerce.product.collection.viewmodel

import com.ixdaro.ecommerce.v2.collection.models.CollectionMasterResponse

import kotlinx.coroutines.flow.FlowCollector

internal class CollectionDetailsViewModelGetCollectionDataClosure2(
    private val viewModel: CollectionDetailsViewModel
) : suspend (FlowCollector<CollectionMasterResponse>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<CollectionMasterResponse>) {

        viewModel.showProgressBar(true)
    }
}
