/*
 * Wraps an offers reply, whose offer list is read from the JSON key "dataV2" rather than "data".
 */
package com.ixdaro.ecommerce.common.response.productoffers

import com.google.gson.annotations.SerializedName

data class ProductOffersResponse(
    var code : Int,
    var message : String,
    var name: String,
    @SerializedName("dataV2")
    var data: ArrayList<ProductOffer>?,
    var status: Boolean,
    var isFreeShipping: Boolean
)
