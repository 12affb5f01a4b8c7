/*
 * Holds a product's text content: its short description, FAQ and offer text, with the owning
 * productId. Each field is read from its snake_case JSON key and may be null.
 */
package com.ixdaro.ecommerce.product.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProductContent(
    @SerializedName("short_description")
    val shortDescription: String?,
    @SerializedName("product_id")
    val productId: Int?,
    @SerializedName("faq")
    val faq: String?,
    @SerializedName("offer_text")
    val offerText: String?,
    @SerializedName("id")
    val id: Int?
) : Parcelable
