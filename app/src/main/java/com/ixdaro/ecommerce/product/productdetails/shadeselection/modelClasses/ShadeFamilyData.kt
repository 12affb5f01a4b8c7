/*
 * Gson model for a list of shade families, which arrives under the JSON key "data", plus a count
 * and a field value.
 */
package com.ixdaro.ecommerce.product.productdetails.shadeselection.modelClasses

import com.google.gson.annotations.SerializedName

data class ShadeFamilyData(
        @SerializedName("count") val count: Int? = null,
        @SerializedName("data") val shadeFamilies: List<ShadeFamily>? = null,
        @SerializedName("field") val field: String? = null
)
