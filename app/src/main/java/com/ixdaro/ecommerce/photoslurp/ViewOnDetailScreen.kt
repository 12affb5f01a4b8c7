/*
 * Pairs an integer type with an optional product, which defaults to null.
 */
package com.ixdaro.ecommerce.photoslurp

import com.ixdaro.ecommerce.v2.product.models.Product

data class ViewOnDetailScreen(
    val type: Int,
    val product: Product? = null
)
