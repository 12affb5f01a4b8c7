package com.ixdaro.ecommerce.product.checkout

import com.ixdaro.ecommerce.product.cart2.CartItemNew
import com.ixdaro.ecommerce.v2.socials.models.AddressResponse

/**
 * Told by the checkout screen when the delivery address is settled.
 */
interface OnCheckoutCompleteListener {
    fun onAddressConfirmed(address: AddressResponse?, cartItems: List<CartItemNew>?)
}
