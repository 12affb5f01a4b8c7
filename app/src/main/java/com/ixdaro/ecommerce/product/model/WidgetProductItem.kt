/*
 * Describes one product item for a widget as read by Gson, with alternate JSON keys on several
 * fields so payloads naming them differently map onto one model.
 */
package com.ixdaro.ecommerce.product.model

import com.google.gson.annotations.SerializedName

/**
 * The fields are non-null Kotlin types, but Gson sets them by reflection, so a missing key leaves
 * null in them; e.g. a payload with "title" fills label, one lacking both "label" and "title"
 * leaves it null. Prices stay strings, so arithmetic needs parsing first.
 */
data class WidgetProductItem(
    @SerializedName("brand")
    var brand: String,
    @SerializedName(value = "id", alternate = ["product_id"])
    var id: String,
    @SerializedName(value = "image_url", alternate = ["image_link"])
    var imageUrl: String,
    @SerializedName(value = "label", alternate = ["title"])
    var label: String,
    @SerializedName("medium_image")
    var mediumImage: String,
    @SerializedName("navigationLink")
    var navigationLink: String,
    @SerializedName("offer_price")
    var offerPrice: String,
    @SerializedName("price")
    var price: String,
    @SerializedName("shareUrlV1")
    var shareUrlV1: String,
    @SerializedName("is_tryiton")
    var isTryiton: Boolean,
    @SerializedName(value = "short_description", alternate = ["description"])
    var shortDescription: String,
    @SerializedName(value = "slug", alternate = ["slug8906095880409"])
    var slug: String
)
