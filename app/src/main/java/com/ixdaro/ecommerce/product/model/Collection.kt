/*
 * Collection mapped from JSON by Gson, whose products may arrive directly or only nested inside
 * productCollections. withProductsFromCollections returns a copy with a flat product list, and
 * @Parcelize lets the result pass between components.
 */
package com.ixdaro.ecommerce.product.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Collection(
    @SerializedName("description")
    val description: String?,
    @SerializedName("shareUrlV1")
    val shareUrlV1: String?,
    @SerializedName("collectionMediaThumbnail")
    val mediaItem: MediaItem?,
    @SerializedName("collectionMediaBanner")
    val banner: MediaItem?,
    @SerializedName("label")
    val label: String?,
    @SerializedName("id")
    val id: Int,
    @SerializedName("slug")
    val slug: String?,
    @SerializedName("productCollection")
    val productCollections: List<ProductCollection>?,
    @SerializedName("products")
    var products: List<Product?>?
) : Parcelable {
    // When no products are set, builds them from the products of the product collections.
    fun withProductsFromCollections(): Collection {
        // A non-null products list, even an empty one, is returned unchanged.
        if (products == null) {
            val products = ArrayList<Product>()
            productCollections?.forEach {
                // Entries whose product is null are skipped, so three entries with one null
                // product yield two products.
                it.product?.let {
                    products.add(it)
                }
            }
            // copy leaves this instance untouched; a null productCollections still gives an empty
            // list rather than null.
            return this.copy(products = products)
        }
        return this
    }
}
