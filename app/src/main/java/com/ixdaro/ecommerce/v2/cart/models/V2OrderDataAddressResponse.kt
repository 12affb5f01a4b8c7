/*
 * Pairs a billing and a shipping AddressResponse; both are mutable and nullable, so either may be
 * absent or replaced after parsing.
 */
package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName
import com.ixdaro.ecommerce.v2.socials.models.AddressResponse

data class V2OrderDataAddressResponse(
	@SerializedName("billingAddress")
	var billingAddress: AddressResponse? = null,
	@SerializedName("shippingAddress")
	var shippingAddress: AddressResponse? = null
)
