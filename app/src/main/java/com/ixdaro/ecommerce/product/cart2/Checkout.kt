/*
 * Router case wrapping one optional payload with value equality: two Checkout instances are equal
 * exactly when their payloads are equal, and null matches null.
 */
package com.ixdaro.ecommerce.product.cart2

class Checkout(
    private val any: Any?
) : Router() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Checkout) return false

        if (any != other.any) return false

        return true
    }

    override fun hashCode(): Int {
        return any?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Checkout(any=$any)"
    }
}
