/*
 * Describes one attribute set of a product: its price, offer price, stock, status, identifiers,
 * shade code and two media lists. Gson fills it from JSON, and it can be passed between Android
 * components as a Parcelable.
 */
package com.ixdaro.ecommerce.product.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Each field reads the JSON key in its SerializedName, so thumbnail comes from
 * productAttributeSetThumbnail; the 0.0 defaults apply only when Kotlin callers omit those
 * arguments, and offerPrice can still be null.
 */
@Parcelize
data class ProductAttributeSet(
    @SerializedName("price")
    val price: Double = 0.0,
    @SerializedName("offer_price")
    val offerPrice: Double? = 0.0,
    @SerializedName("product_id")
    val productId: Int?,
    @SerializedName("label")
    val label: String?,
    @SerializedName("gtn")
    val gtn: String?,
    @SerializedName("id")
    val id: Long?,
    @SerializedName("sku")
    val sku: String?,
    @SerializedName("stock")
    val stock: Int?,
    @SerializedName("status")
    val status: Int?,
    @SerializedName("shade_code")
    val shadeCode: String?,
    @SerializedName("productAttributeSetThumbnail")
    val thumbnail: List<MediaItem>?,
    @SerializedName("productAttributeSetShadeImage")
    val productAttributeSetShadeImage: List<MediaItem>?

) : Parcelable
