/*
 * Click callback that opens the pre-order dialog for a product id inside the fragment's child
 * fragment manager.
 */
package com.ixdaro.ecommerce.newwidget

import com.ixdaro.ecommerce.product.productdetails.preorder.PreOrderDialogFragment

internal class NewWidgetFragmentOnPreOrderClickedClosure : Function1<String, Unit> {
    /**
     * Must be assigned before invoke runs; otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragment: NewWidgetFragment

    internal fun showPreOrderDialog(productId: String) {
        val dialog = PreOrderDialogFragment
            .createInstance(productId)
        dialog.show(
            fragment.childFragmentManager,
            "PreOrderDialogFragment"
        )
    }

    override fun invoke(p1: String) {
        showPreOrderDialog(p1)
    }

}
