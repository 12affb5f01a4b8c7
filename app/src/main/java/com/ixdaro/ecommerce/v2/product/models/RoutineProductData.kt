/*
 * Plain Gson model for a routine's product entry, where missing numbers become 0 and missing text
 * stays null.
 */
package com.ixdaro.ecommerce.v2.product.models

import com.google.gson.annotations.SerializedName

data class RoutineProductData (
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("type")
    var type : Int = 0,
    @SerializedName("imageUrl")
    var imageUrl : String? = null,
    @SerializedName("price")
    var price: Int = 0,
    @SerializedName("offerPrice")
    var offerPrice: Int = 0,
    @SerializedName("ctaName")
    var ctaName: String? = null,
    @SerializedName("showBundleIn")
    var showBundleIn: Array<String>? = null
)
