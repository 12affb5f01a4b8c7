/*
 * Gson model of one shade family: its name, product count, and a flag for fetching products, which
 * defaults to true.
 */
package com.ixdaro.ecommerce.product.productdetails.shadeselection.modelClasses

import com.google.gson.annotations.SerializedName

data class ShadeFamily(
        @SerializedName("name") val name: String? = null,
        @SerializedName("productCount") val productCount: Int? = null,
        @SerializedName("shouldFetchProducts") val shouldFetchProducts: Boolean = true
)
