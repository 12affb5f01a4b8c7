/*
 * Wraps a cart response's product list, which Gson fills from the JSON key "products".
 */
package com.ixdaro.ecommerce.product.response.shoppingcart

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Simple(
    @SerializedName("products") val products : List<ProductsItem?>?
) : Parcelable
