/*
 * Gson model of one UPI offer; amounts stay strings, and the JSON key "code" fills appCode.
 */
package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName

data class UpiOffer(
    @SerializedName("vpa_handle")
    var vpaHandle: String? = null,
    @SerializedName("discount_amount")
    var discountAmount: String? = null,
    @SerializedName("effective_amount")
    var effectiveAmount: String? = null,
    @SerializedName("code")
    var appCode: String? = null)
