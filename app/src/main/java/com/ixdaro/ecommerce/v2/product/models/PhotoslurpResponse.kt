/*
 * Envelope pairing a status flag with page data read from the "data" key.
 */
package com.ixdaro.ecommerce.v2.product.models

import com.google.gson.annotations.SerializedName

data class PhotoslurpResponse(
    @SerializedName("data")
    val photoSlurpData: PhotoslurpData? = null,
    @SerializedName("status")
    val status: Boolean? = null
)
