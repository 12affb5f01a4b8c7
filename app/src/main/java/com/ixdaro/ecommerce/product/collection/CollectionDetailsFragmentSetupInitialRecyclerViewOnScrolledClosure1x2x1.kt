/*
 * Requests more collection products on scroll, passing the fragment's product ids, the product ids
 * of the applied filters, the loaded count and the maximum page size.
 */
package com.ixdaro.ecommerce.product.collection

import kotlinx.coroutines.CoroutineScope

/**
 * Requests further collection products with the applied filters when the list scrolls.
 */
internal class CollectionDetailsFragmentSetupInitialRecyclerViewOnScrolledClosure1x2x1(
    private val fragment: CollectionDetailsFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Null ids or filters are sent as empty lists, and filters without a productId are
        // dropped.
        fragment.collectionViewModel.getCollectionProductsData(
            fragment.productIds ?: emptyList(),
            fragment.collectionViewModel.appliedFilters.value?.mapNotNull { it.productId }?.toList() ?: emptyList(),
            fragment.loadedCount,
            fragment.maxPageSize
        )
    }
}
