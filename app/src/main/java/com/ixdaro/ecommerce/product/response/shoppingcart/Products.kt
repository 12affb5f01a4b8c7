/*
 * Forms the products block of a cart response, splitting it into a Simple section and a list of
 * parties.
 */
package com.ixdaro.ecommerce.product.response.shoppingcart

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Products(

	@SerializedName("simple")
	val simple: Simple?,

	@SerializedName("party")
	val party: List<PartyItem>?
):Parcelable
