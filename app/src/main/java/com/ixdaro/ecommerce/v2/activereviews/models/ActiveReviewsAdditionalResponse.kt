/*
 * Gson model carrying only an optional sku string, null when absent.
 */
package com.ixdaro.ecommerce.v2.activereviews.models

import com.google.gson.annotations.SerializedName

data class ActiveReviewsAdditionalResponse(

    @SerializedName("sku")

    var sku: String? = null

)
