/*
 * Pairs an optional algorithm and product id. Both are null by default and compared by value.
 */
package com.ixdaro.ecommerce.common.data.local.model

data class WidgetMetaObject(
        val algorithm: String? = null,
        val productId: String? = null
) {
    override fun toString(): String {
        return "WidgetMetaObject(algorithm=$algorithm, productId=$productId)"
    }
}
