package com.g3.community_ui.screen.productbottomsheet

import android.os.Parcelable
import com.g3.community_core.data.model.product.ProductResponse

/** The products picked in the product sheet. */
interface ProductBottomSheetInteractor : Parcelable {
    fun onProductsSelected(listOfProduct: List<ProductResponse>)
}
