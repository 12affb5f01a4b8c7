package com.ixdaro.ecommerce.product.collection

import com.ixdaro.ecommerce.v2.product.models.Product

/**
 * Passes the selected product from the filter adapter to the view model.
 */
internal class CollectionDetailsFragmentCollectionFilterAdapterClosure2x1(
    private val fragment: CollectionDetailsFragment
) : (Product) -> Unit {
    /**
     * Invoked with the product chosen in the filter adapter; it is passed unchanged to
     * applyFilter.
     */
    override fun invoke(product: Product) {
        fragment.collectionViewModel.applyFilter(product)
    }
}
