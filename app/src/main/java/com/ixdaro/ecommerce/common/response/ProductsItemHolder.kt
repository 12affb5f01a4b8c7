/*
 * Wraps a list of Product values in a Serializable holder whose equality, hash and text all come
 * from that list.
 */
package com.ixdaro.ecommerce.common.response

import com.ixdaro.ecommerce.v2.product.models.Product
import java.io.Serializable

class ProductsItemHolder : Serializable {
    /**
     * This property must be assigned before equals, hashCode or toString run, because reading an
     * unset lateinit property throws UninitializedPropertyAccessException.
     */
    lateinit var products: List<Product>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductsItemHolder) return false

        if (products != other.products) return false

        return true
    }

    override fun hashCode(): Int {
        return products.hashCode()
    }

    override fun toString(): String {
        return "ProductsItemHolder(products=$products)"
    }


}
