/*
 * Observes the current product and, when it is non-null, hides the progress bar, shows the shade
 * card and shade list, binds the shade details, then applies the product's shade SKU id if it has
 * one.
 */
package com.ixdaro.ecommerce.virtualmakeup.renvivel

import android.view.View
import com.ixdaro.ecommerce.v2.product.models.Product

internal class FilterPageFragmentSetObserversClosure2x1(
    private val filterPageFragment: FilterPageFragment
) : suspend (Product?) -> Unit {

    override suspend fun invoke(product: Product?) {
        product?.let { product ->
            filterPageFragment.binding?.apply {
                progressBar.visibility = View.GONE
                shadeItemBinding?.root?.visibility = View.VISIBLE
                shadeItemsList.visibility = View.VISIBLE
            }
            filterPageFragment.bindShadeDetails(product)
            product.shadeSkuGuid?.let { skuGuid ->
                filterPageFragment.applySkuGuid(skuGuid)
            }
        }
    }
}
