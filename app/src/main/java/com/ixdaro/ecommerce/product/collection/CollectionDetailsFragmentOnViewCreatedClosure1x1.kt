package com.ixdaro.ecommerce.product.collection

import kotlinx.coroutines.CoroutineScope

/**
 * Clears the collection data held by the view model.
 */
internal class CollectionDetailsFragmentOnViewCreatedClosure1x1(
    private val fragment: CollectionDetailsFragment
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; only the view model's data is cleared.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.collectionViewModel.clearAllData()
    }
}
