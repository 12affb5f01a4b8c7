/*
 * Gson model carrying one nullable flag for shipping-charge cashback.
 */
package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName

data class DiscountValue (
    @SerializedName("isShipingChargeCashBack")
    var isShippingChargeCashback: Boolean? = null
)
