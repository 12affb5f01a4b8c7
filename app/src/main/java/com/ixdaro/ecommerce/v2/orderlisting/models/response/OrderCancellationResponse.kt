/*
 * Models the reply Gson builds for an order cancellation: a code, message, name, status flag and
 * nested data.
 */
package com.ixdaro.ecommerce.v2.orderlisting.models.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every field is nullable, so callers must handle a missing code, status or data.
 */
@Parcelize
data class OrderCancellationResponse(
	@SerializedName("code") val code: Int? = null,
	@SerializedName("data") val data: OrderCancellationData? =  null,
	@SerializedName("message") val message: String? = null,
	@SerializedName("name") val name: String? = null,
	@SerializedName("status") val status: Boolean? = null
): Parcelable
