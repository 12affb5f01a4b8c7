/*
 * Gson body for a maximum glamm points query; no field has a default, so callers supply all six.
 */
package com.ixdaro.ecommerce.common.request

import com.google.gson.annotations.SerializedName

data class RequestGetMaxGlammPoints(
    @SerializedName("consumerId")
    private var consumerId: String,
    @SerializedName("promoDiscount")
    private var discount: Double,
    @SerializedName("addressId")
    private var addressId: String,
    @SerializedName("promoCode")
    private var promoCode: String?,
    @SerializedName("sourceType")
    private var sourceType: String?,
    @SerializedName("offerWithGlammPoints")
    private var offerWithGlammPoints: Boolean
)
