package com.ixdaro.ecommerce.photoslurp

import com.ixdaro.ecommerce.v2.product.models.ProductResponse

/**
 * With the constructor protected, code outside this class cannot create instances directly.
 */
data class ProductsDataReceived protected constructor(
    var position: Int,
    var productResponse: ProductResponse
) : ProductOperations() {
}
