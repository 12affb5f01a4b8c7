/*
 * Reports that a fetched product was added to the cart.
 */
package com.ixdaro.ecommerce.photoslurp

import com.ixdaro.ecommerce.v2.product.models.ProductResponse

data class ProductAdded(
    val product: ProductResponse,
    val postId: Int?
) : ProductOperations();
