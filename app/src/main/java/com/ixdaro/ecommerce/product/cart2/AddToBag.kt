/*
 * Cart interaction asking to add the given product to the bag.
 */
package com.ixdaro.ecommerce.product.cart2

import com.ixdaro.ecommerce.v2.product.models.Product

data class AddToBag(val product: Product) : CartInteraction()
