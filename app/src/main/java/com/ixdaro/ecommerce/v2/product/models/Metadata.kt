/*
 * Groups an error, an eligibility flag and payment layout text, all filled by Gson.
 */
package com.ixdaro.ecommerce.v2.product.models

import com.google.gson.annotations.SerializedName

data class Metadata(
    @SerializedName("error") var error: Error? = null,
    @SerializedName("isEligible") var isEligible: Boolean? = null,
    @SerializedName("layout") var paymentLayoutData: PaymentLayoutData? = null
) {
    override fun toString(): String {
        return "Metadata(error=$error, isEligible=$isEligible, paymentLayoutData=$paymentLayoutData)"
    }
}
