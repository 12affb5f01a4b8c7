/*
 * Acts as a Boolean callback that opens the out-of-stock pre-order dialog on the held fragment. It
 * passes the flag unchanged to the dialog's factory.
 */
package com.ixdaro.ecommerce.product.category

import com.ixdaro.ecommerce.product.productdetails.preorder.PreOrderOutOfStockDialogFragment

class ProductCategoryFragmentOnPreOrderClickedClosure2(private val fragment: ProductCategoryFragment) :
    Function1<Boolean, Unit> {
    override fun invoke(enablePreOrder: Boolean) {
        fragment.showOutOfStockDialog(enablePreOrder)
    }

    private fun ProductCategoryFragment.showOutOfStockDialog(enablePreOrder: Boolean) {
        // Shown through the fragment's child manager, tagged with the dialog class's simple name,
        // in the same way as the id-based pre-order callback.
        PreOrderOutOfStockDialogFragment.newInstance(enablePreOrder).show(
            childFragmentManager,
            PreOrderOutOfStockDialogFragment::class.java.simpleName
        )
    }

}
