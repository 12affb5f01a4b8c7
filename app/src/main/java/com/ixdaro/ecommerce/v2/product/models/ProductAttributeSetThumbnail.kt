/*
 * Gson model holding one optional name that stays null when absent.
 */
package com.ixdaro.ecommerce.v2.product.models

import com.google.gson.annotations.SerializedName

data class ProductAttributeSetThumbnail(
    @SerializedName("name")
    var name: String? = null
)
