/*
 * Parcelable Gson mapping of an error, whose code and message are both nullable strings.
 */
package com.ixdaro.ecommerce.product.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProductError(
        @SerializedName("code")
        val code:String?,
        @SerializedName("message")
        val message:String?
):Parcelable
