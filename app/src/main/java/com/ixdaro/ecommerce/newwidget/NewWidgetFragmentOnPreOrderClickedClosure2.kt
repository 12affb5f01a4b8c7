package com.ixdaro.ecommerce.newwidget

import com.ixdaro.ecommerce.product.productdetails.preorder.PreOrderOutOfStockDialogFragment

/**
 * Callback that shows the out-of-stock pre-order dialog, passing along whether the user can join
 * the waiting list.
 */
internal class NewWidgetFragmentOnPreOrderClickedClosure2 : Function1<Boolean, Unit> {
    /**
     * Has to be set before invoke is called; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragment: NewWidgetFragment

    internal fun showOutOfStockDialog(
        canJoinWaitingList: Boolean
    ) {
        PreOrderOutOfStockDialogFragment
            .newInstance(canJoinWaitingList)
            .show(
                fragment.childFragmentManager,
                "PreOrderOutOfStockDialogFragment"
            )
    }

    override fun invoke(p1: Boolean) {
        showOutOfStockDialog(p1)
    }
}
