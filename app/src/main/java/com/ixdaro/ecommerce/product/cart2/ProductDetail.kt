/*
 * Carries an optional product id and a slug as a Router subtype.
 */
package com.ixdaro.ecommerce.product.cart2

data class ProductDetail (
    private val productId: String?,
    val slug: String?
) : Router()
