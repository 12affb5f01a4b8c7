/*
 * Describes one product as Gson reads it from JSON and as it is passed between Android components
 * as a Parcelable. Each SerializedName gives the server key, and shortDescription and productType
 * also accept camel-case alternate keys.
 */
package com.ixdaro.ecommerce.product.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Only isSelected is declared var, so it is the one field that can change after construction.
 * isSelected, allowedInPreOrder, id and isProductMetaEnabled are the only non-null fields, and
 * every other field is nullable, so readers must handle missing values. productType and
 * isProductMetaEnabled have defaults, so Kotlin callers may leave them out.
 */
@Parcelize
data class Product(
    @SerializedName(value = "isSelected")
    var isSelected: Boolean,
    @SerializedName(value = "bundled")
    val bundled: String?,
    @SerializedName(value = "allowed_in_pre_order")
    val allowedInPreOrder: Boolean,
    @SerializedName(value = "looks")
    val looks: ArrayList<Lookbook>?,
    @SerializedName(value = "shareUrlV1")
    val shareUrlV1: String?,
    @SerializedName(value = "groomefy_product_id")
    val groomefyProductId: String?,
    @SerializedName(value = "productGroup")
    val productGroup: List<ProductGroup>?,
    @SerializedName(value = "parentCategory")
    val parentCategory: ParentCategory?,
    @SerializedName(value = "freeProduct")
    val freeProduct: FreeProduct?,
    @SerializedName(value = "productContent")
    val productContent: List<ProductContent>?,
    @SerializedName(value = "short_description", alternate = ["shortDescription"])
    val shortDescription: String?,
    @SerializedName(value = "productAttributeSet")
    val productAttributeSet: List<ProductAttributeSet>?,
    @SerializedName(value = "name")
    val name: String?,
    @SerializedName(value = "brand")
    val brand: Brand?,
    @SerializedName(value = "id")
    val id: Long,
    @SerializedName(value = "category")
    val category: Category?,
    @SerializedName(value = "productMediaImage")
    val productMediaImage: List<MediaItem>?,
    @SerializedName(value = "slug")
    val slug: String?,
    @SerializedName(value = "label")
    val label: String?,
    @SerializedName(value = "image_url")
    val imageUrl: String?,
    @SerializedName(value = "price")
    val price: Double?,
    @SerializedName(value = "offer_price")
    val offerPrice: Double?,
    @SerializedName(value = "product_type", alternate = ["productType"])
    val productType: Int? = null,
    @SerializedName(value = "isProductMetaEnabled")
    val isProductMetaEnabled: Boolean = false
) : Parcelable
