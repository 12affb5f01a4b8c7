/*
 * Add-to-bag event carrying a product; shouldMoveToCart defaults to true.
 */
package com.ixdaro.ecommerce.product.productdetails.shadeselection

import com.ixdaro.ecommerce.v2.product.models.Product

data class LogAddToBag(val product: Product, val shouldMoveToCart: Boolean = true) : AddToBagWrapper()
