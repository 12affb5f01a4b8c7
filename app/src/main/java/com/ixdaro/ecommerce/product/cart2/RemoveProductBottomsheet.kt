/*
 * Describes a remove-product bottom sheet destination: the product, its type and its position in
 * the cart.
 */
package com.ixdaro.ecommerce.product.cart2

import com.ixdaro.ecommerce.v2.product.models.Product

data class RemoveProductBottomsheet(
    val product: Product,
    val productType: Int,
    val cartPosition: Int
): Router()
