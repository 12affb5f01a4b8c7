/*
 * Wraps the "mobile" JSON object so Gson can nest a Mobile inside it.
 */
package com.ixdaro.ecommerce.product.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class MediaUrl(

    @SerializedName("mobile") val mobile: Mobile?
) : Parcelable
