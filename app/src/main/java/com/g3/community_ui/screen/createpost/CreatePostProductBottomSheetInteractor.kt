/*
 * Passes products picked in the product bottom sheet to the create-post screen, where the view
 * model stores them as tagged products.
 */
package com.g3.community_ui.screen.createpost

import android.os.Parcel
import com.g3.community_core.data.model.product.ProductResponse
import com.g3.community_ui.screen.productbottomsheet.ProductBottomSheetInteractor

class CreatePostProductBottomSheetInteractor(
    private val fragment: G3CreatePostFragment
) : ProductBottomSheetInteractor {

    /**
     * Forwards the chosen products to the create-post view model.
     */
    override fun onProductsSelected(listOfProduct: List<ProductResponse>) {
        fragment.viewModel.setTaggedProducts(listOfProduct)
    }

    override fun describeContents(): Int = -1
    /**
     * Nothing is written to the parcel, so the fragment reference never travels through one.
     */
    override fun writeToParcel(dest: Parcel?, flags: Int) = Unit
}
