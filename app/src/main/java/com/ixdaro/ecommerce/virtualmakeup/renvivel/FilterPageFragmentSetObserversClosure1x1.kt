package com.ixdaro.ecommerce.virtualmakeup.renvivel

import android.view.View
import com.ixdaro.ecommerce.v2.product.models.Product
import com.renvivel.perfectlib.SkuHandler

/**
 * Observer for the product list: replaces the fragment's products, records the first SKU id, then
 * refreshes SDK mappings.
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
                filterPageFragment.skuGUID = prods[0].skuGuid ?: ""
            }
            SkuHandler.getInstance()?.apply {
                filterPageFragment.callCheckNeedToUpdate(this)
                // Products are downloaded only after the mapping refresh succeeds; on failure only
                // a debug log is written and the progress bar stays visible.
                updateMappingFromServer(object : SkuHandler.UpdateMappingFromServerCallback {
                    override fun onFailure(throwable: Throwable?) {
                        filterPageFragment.makeUpViewModel.instances?.logDebug("Update Mapping From Server Failed")
                    }

                    override fun onSuccess() {
                        filterPageFragment.callDownloadProducts(this@apply)
                    }
                })
            }
        }
    }
}
