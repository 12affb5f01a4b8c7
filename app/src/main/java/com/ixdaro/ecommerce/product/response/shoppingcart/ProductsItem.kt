/*
 * Models one shopping-cart product entry that Gson fills from the JSON keys named in each
 * @SerializedName; every field is nullable, so an absent key stays null, and Parcelize makes it
 * passable in Android Bundles.
 */
package com.ixdaro.ecommerce.product.response.shoppingcart

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixdaro.ecommerce.product.model.MediaItem
import com.ixdaro.ecommerce.product.response.ProductError
import kotlinx.android.parcel.Parcelize

/**
 * freeProduct has this same type, so a free item nests inside its paid item; the JSON key "error"
 * fills errors.
 */
@Suppress("unused")
@Parcelize
data class ProductsItem(
    @SerializedName("quantity") val quantity: Int?,
    @SerializedName("total_price") val totalPrice: Double?,
    @SerializedName("product_attribute_set_id") val productAttributeSetId: Int?,
    @SerializedName("mrp") val mrp: Int?,
    @SerializedName("label") val label: String?,
    @SerializedName("productDetails") val productDetails: ProductDetails?,
    @SerializedName("freeProduct") val freeProduct: ProductsItem?,
    @SerializedName("price") val price: Double?,
    @SerializedName("name") val name: String?,
    @SerializedName("stock") val stock: Int?,
    @SerializedName("shopping_cart_product_id") val shoppingCartProductId: Int?,
    @SerializedName("productMediaImage") val productMediaImage: List<MediaItem?>?,
    @SerializedName("gtn") val gtn: String?,
    @SerializedName("error") val errors: List<ProductError?>?,
    @SerializedName("isFreeProduct") val isFreeProduct: Boolean?
) : Parcelable
