/*
 * Gson body for an eligibility check carrying an amount, a fingerprint and a phone, all optional.
 */
package com.ixdaro.ecommerce.common.request

import com.google.gson.annotations.SerializedName

data class SimplEligibilityRequest(
    @SerializedName("amount")
    val amount: Double? = null,
    @SerializedName("fingerprint")
    private val fingerprint: String? = null,
    @SerializedName("phone")
    private val phone: String? = null
)
