package com.g3.community_ui.screen.productbottomsheet

import com.g3.community_core.data.model.product.ProductResponse

/** The products picked in the product sheet. */
interface ProductBottomSheetInteractor {
    fun onProductsSelected(listOfProduct: List<ProductResponse>)
}
