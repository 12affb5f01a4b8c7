/*
 * Names one product in a cart response, with an optional id and a bundled marker kept as text.
 */
package com.ixdaro.ecommerce.product.response.shoppingcart

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProductDetails(

	@SerializedName("bundled")
	val bundled: String?,

	@SerializedName("name")
	val name: String?,

	@SerializedName("id")
	val id: Int?
):Parcelable
