/*
 * Handles each collection master response in a fixed order: it hides the progress bar, sets
 * collection loading to true, and then publishes the response.
 */
package com.ixdaro.ecommerce.product.collection.viewmodel

import com.ixdaro.ecommerce.v2.collection.models.CollectionMasterResponse

internal class CollectionDetailsViewModelGetCollectionDataClosure3(
    private val viewModel: CollectionDetailsViewModel
) : suspend (CollectionMasterResponse) -> Unit {

    override suspend fun invoke(it: CollectionMasterResponse) {

        viewModel.showProgressBar(false)

        viewModel.setCollectionLoading(true)

        // Subscribers get the response only after both of the flags above are set.
        viewModel.mutableCollectionMaster.emit(it)
    }
}
