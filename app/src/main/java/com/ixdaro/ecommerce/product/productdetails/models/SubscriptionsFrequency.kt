/*
 * Gson model for one subscription frequency option nested in DecoyPricing. It carries display
 * texts (title, subtitle, discount label), offer and unit offer prices as Int, and tags, and every
 * property is nullable, so absent keys read as null.
 */
package com.ixdaro.ecommerce.product.productdetails.models

import com.google.gson.annotations.SerializedName

data class SubscriptionsFrequency(
    @SerializedName("discountLabel")
    var discountLabel: String?,
    @SerializedName("frequency")
    var frequency: String?,
    @SerializedName("id")
    var id: String?,
    @SerializedName("offerPrice")
    var offerPrice: Int?,
    @SerializedName("showBestOffer")
    var showBestOffer: Boolean?,
    @SerializedName("subscriptionSubtitle")
    var subscriptionSubtitle: String?,
    @SerializedName("subscriptionTitle")
    var subscriptionTitle: String?,
    @SerializedName("tag")
    var tag: List<String>?,
    @SerializedName("unitOfferPrice")
    var unitOfferPrice: Int?
)
