package com.ixdaro.ecommerce.product.collection

/**
 * Action of the collection filter adapter that toggles the fragment's view type.
 */
internal class CollectionDetailsFragmentCollectionFilterAdapterClosure2x3(
    private val fragment: CollectionDetailsFragment
) : () -> Unit {
    override fun invoke() {
        // Switches the list view type whenever the adapter's toggle is triggered.
        fragment.toggleViewType()
    }
}
