/*
 * Cart interaction asking to open one product's details.
 */
package com.ixdaro.ecommerce.product.cart2

import com.ixdaro.ecommerce.v2.product.models.Product

data class OpenProductDetails(val product: Product) : CartInteraction()
