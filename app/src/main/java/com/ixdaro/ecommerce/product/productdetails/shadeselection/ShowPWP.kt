/*
 * Carries the data for a free-product offer as one kind of AddToBagWrapper: product ids and type,
 * offer text, images, parent product, and whether to hide add-to-bag.
 */
package com.ixdaro.ecommerce.product.productdetails.shadeselection

import com.ixdaro.ecommerce.product.productdetails.v2changes.freeGiftBottomSheet.FreeProductType

data class ShowPWP(
        val freeProductId: List<String>?,
        val freeProductType: FreeProductType,
        val offerText: String,
        val hideAddToBag: Boolean,
        val parentProductId: String?,
        val imageUrl: String?,
        val smallIconUrl: String?
) : AddToBagWrapper()
