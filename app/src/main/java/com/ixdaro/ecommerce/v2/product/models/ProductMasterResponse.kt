/*
 * Holds the product under the JSON data key, null when absent.
 */
package com.ixdaro.ecommerce.v2.product.models

import com.google.gson.annotations.SerializedName

data class ProductMasterResponse(
        @SerializedName("data")
        val data: ProductResponse? = null
)
