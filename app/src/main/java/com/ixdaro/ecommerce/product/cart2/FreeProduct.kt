/*
 * Router case listing free product IDs to offer. By default, one product is allowed and both flags
 * are false.
 */
package com.ixdaro.ecommerce.product.cart2

data class FreeProduct(val productIds : List<String>, val parentProductId : String? = null, val productType : String, val maxProductsAllowed :Int = 1, val description : String? = null,
    val cartProductType :Int = 8, val shouldMoveToNextScreen:Boolean = false, val shouldClearViewFlag:Boolean = false): Router()
