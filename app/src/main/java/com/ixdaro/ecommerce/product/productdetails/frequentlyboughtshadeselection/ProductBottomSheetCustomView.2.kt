package com.ixdaro.ecommerce.product.productdetails.frequentlyboughtshadeselection

import com.ixdaro.ecommerce.v2.cart.models.Cart
import com.ixdaro.ecommerce.v2.product.models.Product

/**
 * Matches on id and returns the first match, or -1 when none; the private extension shadows the
 * standard indexOf for String arguments.
 */
private fun ArrayList<Product>.indexOf(productId: String): Int {
    forEachIndexed { index, product ->
        if (product.id == productId)
            return index
    }
    return -1
}

/**
 * Searches products then additionalProducts, so a match in products wins; returns null when both
 * are null or empty, or nothing matches productId.
 */
private fun Cart.findCartProductId(productId: String): String? {
    val products = arrayListOf<Product>()
    this.products?.let { products.addAll(it) }
    additionalProducts?.let { products.addAll(it) }
    if (products.isEmpty()) return null

    val product = products.filter { it.productId == productId }
    return if (product.isNotEmpty()) product.first().cartProductId else null
}
