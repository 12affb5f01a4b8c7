/*
 * Pairs a product id with a parent product id and the nested Product; each is null when its JSON
 * key is missing.
 */
package com.ixdaro.ecommerce.product.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProductGroup (
    @SerializedName("product_id")
    val productId: Long?,
    @SerializedName("parent_product_id")
    val parentProductId: Long?,
    @SerializedName("product")
    val product: Product?
) : Parcelable
