/*
 * Pairs the billing and shipping addresses of a listed order, read by Gson.
 */
package com.ixdaro.ecommerce.v2.orderlisting.models.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixdaro.ecommerce.v2.socials.models.AddressResponse
import kotlinx.android.parcel.Parcelize

/**
 * Both fields are var and nullable, so either address may be absent or replaced after parsing.
 */
@Parcelize
data class OrderListingAddressResponse(
	@SerializedName("billingAddress") var billingAddress: AddressResponse? = null,
	@SerializedName("shippingAddress") var shippingAddress: AddressResponse? = null
):Parcelable
