/*
 * Refreshes the activity's title, price views and action buttons from the selected product; a null
 * product leaves the screen unchanged.
 */
package com.ixdaro.ecommerce.virtualmakeup.renvivel

import android.view.View
import com.ixdaro.ecommerce.v2.product.models.Product

internal class MakeupCamActivitySetObserversClosure5x1(
    private val activity: MakeupCamActivity
) : suspend (Product?) -> Unit {

    override suspend fun invoke(selectedProduct: Product?) {
        if (selectedProduct != null) {
            activity.viewModel.setTitle(selectedProduct.name ?: "")
            activity.binding?.layoutCtaOld?.visibility = View.VISIBLE
            val mrp = selectedProduct.mrp?.toDouble() ?: 0.0
            val discount = selectedProduct.instantDiscountValue
            // For example, an MRP of 999 with an instant discount of 100 gives 899.0. A missing
            // MRP counts as 0.0 before the subtraction.
            val discountedPrice = mrp - discount
            val price = selectedProduct.offerPrice?.toDouble() ?: 0.0
            activity.updatePriceViews(discountedPrice, price, selectedProduct.showPriceSuffix)
            // Pre-order defaults to false when the product metadata is absent.
            activity.updateActionButtons(
                selectedProduct.productMeta?.isPreOrder ?: false,
                selectedProduct.productMeta?.preOrderDetails,
                selectedProduct.isInStock
            )
        }
    }
}
