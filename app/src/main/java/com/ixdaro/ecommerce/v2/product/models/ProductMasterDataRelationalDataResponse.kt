/*
 * Maps string keys to relational objects for categories and products.
 */
package com.ixdaro.ecommerce.v2.product.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProductMasterDataRelationalDataResponse(
    @SerializedName(value="categories", alternate = ["categoryId"] )
    val categories:HashMap<String, RelationalDataObjectResponse>? = null,
    @SerializedName("products")
    val products:HashMap<String, RelationalDataObjectResponse>? = null
) : Parcelable
