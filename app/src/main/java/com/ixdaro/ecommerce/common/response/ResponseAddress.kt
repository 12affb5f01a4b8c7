/*
 * Gson fills the private addresses list from the "addresses" key, and callers read it only through
 * getAddresses, which gives null when the key is missing.
 */
package com.ixdaro.ecommerce.common.response

import com.google.gson.annotations.SerializedName
import com.ixdaro.ecommerce.v2.socials.models.AddressResponse

/**
 * The member's saved addresses.
 */
class ResponseAddress(
    @SerializedName("addresses")
    private val addresses: List<AddressResponse>? = null
) {
    fun getAddresses(): List<AddressResponse>? = addresses
}
