package com.ixdaro.ecommerce.product.collection

/**
 * Open the filter bottom sheet with current temp applied filters.
 */
internal class CollectionDetailsFragmentCollectionFilterAdapterClosure2x2(
    private val fragment: CollectionDetailsFragment
) : () -> Unit {
    override fun invoke() {
        val childFragmentManager = fragment.childFragmentManager
        // A snapshot copy of the temporary filters is handed over; if none are set, an empty list
        // is passed.
        val filters = fragment.collectionViewModel.tempAppliedFilters.value?.toList() ?: emptyList()
        CollectionFiltersBottomSheetFragment.show(childFragmentManager, filters)
    }
}
