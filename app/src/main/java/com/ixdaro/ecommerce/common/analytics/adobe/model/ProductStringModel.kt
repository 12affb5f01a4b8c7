/*
 * Holds one prebuilt analytics product string with its MRP and GMV texts.
 */
package com.ixdaro.ecommerce.common.analytics.adobe.model

data class ProductStringModel(
    val productString: String = "",
    val mrp: String = "",
    val gmv: String = ""
)
