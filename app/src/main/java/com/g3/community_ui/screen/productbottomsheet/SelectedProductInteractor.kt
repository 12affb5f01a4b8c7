package com.g3.community_ui.screen.productbottomsheet

import com.g3.community_core.data.model.product.ProductResponse

/** A tap on a product chip's remove button in the product sheet. */
interface SelectedProductInteractor {
    fun onProductSelected(productResponse: ProductResponse)
}
