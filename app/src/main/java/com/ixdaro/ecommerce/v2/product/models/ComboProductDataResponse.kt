/*
 * Gson maps one product inside a combo here: combo and product ids, name, description, image URL,
 * slug, two pairs of integer prices and an optional ProductMetaResponse, with every field
 * nullable.
 */
package com.ixdaro.ecommerce.v2.product.models

import com.google.gson.annotations.SerializedName

data class ComboProductDataResponse(

    @SerializedName("id")
    var id: String? = null,
    @SerializedName("combo_id")
    var comboId: String? = null,
    @SerializedName("productName")
    var productName: String? = null,
    @SerializedName("productDesc")
    var productDesc: String? = null,
    @SerializedName("productImageUrl")
    var productImageUrl: String? = null,
    @SerializedName("offerPrice")
    var offerPrice: Int? = null,
    @SerializedName("price")
    var price: Int? = null,
    @SerializedName("productOfferPrice")
    var productOfferPrice: Int? = null,
    @SerializedName("productPrice")
    var productPrice: Int? = null,
    @SerializedName("productMeta")
    var productMeta : ProductMetaResponse? = null,
    @SerializedName("slug")
    var slug: String? = null
) {
    /**
     * Reads the pre-order flag from productMeta rather than storing its own value, so it is true
     * only when productMeta exists and reports pre-order; a missing productMeta gives false.
     */
    val isMetaEnabled: Boolean
        get() = productMeta?.isPreOrder ?: false
}
