/*
 * Parcelable Gson model of CMS discount details. Only content is public; id, languages and
 * metadata are private and are exposed only through toString.
 */
package com.ixdaro.ecommerce.v2.product.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixdaro.ecommerce.v2.cart.models.ContentResponse
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CmsDiscountDetailsResponse (
	@SerializedName("content") var content : ContentResponse? = null,
	@SerializedName("id") private var id : String? = null,
	@SerializedName("languages") private var languages : List<String>? = null,
	@SerializedName("metadata") private var metadata : MetadataResponse? = null
): Parcelable {

	/**
	 * Prints all four properties, including the private ones, in constructor order.
	 */
	override fun toString(): String {
		return "CmsDiscountDetailsResponse(content=$content, id=$id, languages=$languages, metadata=$metadata)"
	}
}
