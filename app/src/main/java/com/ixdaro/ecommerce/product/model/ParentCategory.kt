/*
 * Parcelable data holder for a product's category name, sub-category name and sku, filled from
 * JSON through Gson field names.
 */
package com.ixdaro.ecommerce.product.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ParentCategory(
        @SerializedName("category_name") val categoryName: String,
        @SerializedName("sub_category_name") val subCategoryName: String,
        @SerializedName("sku") val sku: String
): Parcelable
