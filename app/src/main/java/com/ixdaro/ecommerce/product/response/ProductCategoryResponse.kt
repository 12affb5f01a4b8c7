/*
 * Gson-mapped category node, parcelable for passing between Android components, that nests its own
 * type under sub_category to form a category tree. Each node carries display text, banner and
 * thumbnail media, slugs for itself and its parent, and one product's id, slug, sku and prices.
 */
package com.ixdaro.ecommerce.product.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixdaro.ecommerce.product.model.MediaItem
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProductCategoryResponse(
    @SerializedName("categoryMediaBanner")
    val categoryMediaBanner: MediaItem? = null,
    @SerializedName("short_description")
    val shortDescription: String? = null,
    @SerializedName("sub_title")
    val subTitle: String? = null,
    @SerializedName("sub_category")
    val subCategoryResponse: List<ProductCategoryResponse?>? = null,
    @SerializedName("product_count")
    val productCount: Int? = null,
    @SerializedName("long_description")
    val longDescription: String? = null,
    @SerializedName("product_offer_price")
    val offerPrice: Double? = null,
    @SerializedName("product_price")
    val originalPrice: Double? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("categoryMediaThumbnail")
    val categoryMediaThumbnail: MediaItem? = null,
    @SerializedName("parent_category_id")
    val parentCategoryId: Int? = null,
    @SerializedName("offer_text")
    val offerText: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("product_id")
    val productId: Int? = null,
    @SerializedName("product_slug")
    val productSlug: String? = null,
    @SerializedName("parent_category_slug")
    val parentCategorySlug: String? = null,
    @SerializedName("slug")
    val slug: String? = null,
    @SerializedName("product_sku")
    val productSku: String? = null
) : Parcelable
