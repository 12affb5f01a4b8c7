/*
 * Gson model holding a single name, declared non-null with no default.
 */
package com.ixdaro.ecommerce.v2.product.models

import com.google.gson.annotations.SerializedName

data class ProductAttributeSetShadeImage(
    @SerializedName("name")
    var name: String
)
