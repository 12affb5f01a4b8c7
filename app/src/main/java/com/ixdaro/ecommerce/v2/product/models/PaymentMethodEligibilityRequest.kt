/*
 * Request body that sends a list of eligibility objects under "data".
 */
package com.ixdaro.ecommerce.v2.product.models

import com.google.gson.annotations.SerializedName

data class PaymentMethodEligibilityRequest(
    @SerializedName("data")
    val data: List<EligibilityRequestObject>? = null
)
