/*
 * Holds upsell products. offer and text are constructor arguments that are never stored, so Gson
 * does not fill them.
 */
package com.ixdaro.ecommerce.common.response

import com.google.gson.annotations.SerializedName

class UpsellData (
    offer: DisplayOffer? = null,
    text: String? = null,
    @SerializedName("products")
    val products: List<ProductsItem>? = null
)
