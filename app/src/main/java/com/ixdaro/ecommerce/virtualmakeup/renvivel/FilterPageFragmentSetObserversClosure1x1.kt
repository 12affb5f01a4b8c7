package com.ixdaro.ecommerce.virtualmakeup.renvivel

import android.view.View
import com.ixdaro.ecommerce.v2.product.models.Product

/**
 * Observer for the product list: replaces the fragment's products, records the first SKU id, then
 * lists the shades.
 */
internal class FilterPageFragmentSetObserversClosure1x1(
    private val filterPageFragment: FilterPageFragment
) : suspend (List<Product>?) -> Unit {

    override suspend fun invoke(products: List<Product>?) {
        products?.let { prods ->
            filterPageFragment.binding?.progressBar?.visibility = View.VISIBLE
            filterPageFragment.products.clear()

            // prods is the list just added, so the non-empty check on products also guards the
            // prods[0] access.
            filterPageFragment.products.addAll(prods)
            if (filterPageFragment.products.isNotEmpty()) {
                filterPageFragment.skuGuid = prods[0].skuGuid ?: ""
            }
            // The makeup SDK fetches a shade's data when the shade is applied, so the list is
            // shown straight away.
            filterPageFragment.setRecyclerView()
        }
    }
}
