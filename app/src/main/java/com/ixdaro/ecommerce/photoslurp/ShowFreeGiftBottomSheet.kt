/*
 * A ProductOperations subtype carrying the free product ids, their type, the offer text and an
 * optional parent product id.
 */
package com.ixdaro.ecommerce.photoslurp

import com.ixdaro.ecommerce.product.productdetails.v2changes.freeGiftBottomSheet.FreeProductType

data class ShowFreeGiftBottomSheet(
    val freeProductId: List<String>,
    val freeProductType: FreeProductType,
    val offerText: String,
    val parentProductId: String?
) : ProductOperations()
