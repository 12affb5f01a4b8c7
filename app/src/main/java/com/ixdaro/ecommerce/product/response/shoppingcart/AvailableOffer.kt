/*
 * Wraps the nullable list of products offered to a cart, read by Gson from the details key.
 */
package com.ixdaro.ecommerce.product.response.shoppingcart

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixdaro.ecommerce.product.model.Product
import kotlinx.android.parcel.Parcelize

@Parcelize

data class AvailableOffer(
    @SerializedName("details")
    val details: List<Product>?
):Parcelable
