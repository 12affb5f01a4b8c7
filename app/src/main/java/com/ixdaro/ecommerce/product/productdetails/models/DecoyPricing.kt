/*
 * Gson model for one pricing option, mapping each JSON key to the property of the same name. Every
 * property is nullable, so an absent key reads as null. It carries list, offer and unit offer
 * prices as Int, plus a nested list of subscription frequency options.
 */
package com.ixdaro.ecommerce.product.productdetails.models

import com.google.gson.annotations.SerializedName

data class DecoyPricing(
    @SerializedName("country")
    var country: String?,
    @SerializedName("id")
    var id: String?,
    @SerializedName("languages")
    var languages: List<String>?,
    @SerializedName("offerPrice")
    var offerPrice: Int?,
    @SerializedName("price")
    var price: Int?,
    @SerializedName("quantity")
    var quantity: Int?,
    @SerializedName("showBestOffer")
    var showBestOffer: Boolean?,
    @SerializedName("sku")
    var sku: String?,
    @SerializedName("sortOrder")
    var sortOrder: Int?,
    @SerializedName("statusId")
    var statusId: Int?,
    @SerializedName("subscriptionsFrequencies")
    var subscriptionsFrequencies: List<SubscriptionsFrequency>?,
    @SerializedName("tag")
    var tag: List<String>?,
    @SerializedName("unitOfferPrice")
    var unitOfferPrice: Int?,
    @SerializedName("vendorCode")
    var vendorCode: String?
)
