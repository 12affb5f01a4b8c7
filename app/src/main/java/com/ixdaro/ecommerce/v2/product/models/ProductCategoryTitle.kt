/*
 * Pairs a category slug and title with a selection flag; no field is nullable.
 */
package com.ixdaro.ecommerce.v2.product.models

import com.google.gson.annotations.SerializedName

data class ProductCategoryTitle(
    @SerializedName("slug")
    val slug: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("isSelected")
    val isSelected: Boolean
)
