/*
 * Acts as a one-argument callback on a product id. Invoking it opens the pre-order dialog for that
 * product on top of the held fragment.
 */
package com.ixdaro.ecommerce.product.category

import com.ixdaro.ecommerce.product.productdetails.preorder.PreOrderDialogFragment

class ProductCategoryFragmentOnPreOrderClickedClosure(private val fragment: ProductCategoryFragment): Function1<String, Unit> {

    override fun invoke(productId: String) {
        fragment.showPreOrderDialog(productId)
    }

    private fun ProductCategoryFragment.showPreOrderDialog(productId: String) {
        // The dialog is shown through childFragmentManager, so the fragment owns it, and the
        // dialog class's simple name is its tag.
        PreOrderDialogFragment.createInstance(productId).show(
            childFragmentManager,
            PreOrderDialogFragment::class.java.simpleName
        )
    }
}
