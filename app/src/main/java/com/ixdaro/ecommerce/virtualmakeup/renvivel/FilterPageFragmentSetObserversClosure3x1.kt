/*
 * Observes a Boolean flow whose value is ignored: each emission applies again the shade SKU id of
 * the view model's current product, if there is one.
 */
package com.ixdaro.ecommerce.virtualmakeup.renvivel

import com.ixdaro.ecommerce.v2.product.models.Product

internal class FilterPageFragmentSetObserversClosure3x1(
    private val filterPageFragment: FilterPageFragment
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(it: Boolean) {
        val product = filterPageFragment.viewModel.currentProductFlow.value
        product?.shadeSkuGuid?.let { skuGuid ->
            filterPageFragment.applySkuGuid(skuGuid)

        }

    }
}
