package com.ixdaro.ecommerce.photoslurp

import com.ixdaro.ecommerce.v2.product.models.ProductResponse

/** The tagged products of the post at [position] arrived; the screen stores them and redraws that page. */
data class ProductsDataReceived(
    var position: Int,
    var response: ProductResponse
) : ProductOperations()
