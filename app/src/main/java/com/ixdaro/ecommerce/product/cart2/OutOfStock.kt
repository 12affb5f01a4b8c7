/*
 * Router case carrying the list of products found out of stock.
 */
package com.ixdaro.ecommerce.product.cart2

import com.ixdaro.ecommerce.v2.product.models.Product

data class OutOfStock (val products: List<Product>) : Router()
