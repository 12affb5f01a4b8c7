/*
 * Router case naming a product by nullable ID and nullable SKU.
 */
package com.ixdaro.ecommerce.product.cart2

data class MiniPDP(
    val productId: String?,
    val productSKU: String?
) : Router()
