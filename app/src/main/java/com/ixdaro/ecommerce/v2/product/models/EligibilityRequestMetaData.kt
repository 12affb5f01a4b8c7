package com.ixdaro.ecommerce.v2.product.models

import com.google.gson.annotations.SerializedName

/**
 * Gson model nested in EligibilityRequestObject as its metaData, carrying one nullable flag under
 * isCredAppPresent.
 */
data class EligibilityRequestMetaData(
    @SerializedName("isCredAppPresent")
    val isCredAppPresent: Boolean? = null
)
