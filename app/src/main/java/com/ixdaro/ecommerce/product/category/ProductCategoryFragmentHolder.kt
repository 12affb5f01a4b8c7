/*
 * Pairs a fragment with an integer id, with Gson serialized names "id" and "fragment" on the two
 * fields.
 */
package com.ixdaro.ecommerce.product.category

import androidx.fragment.app.Fragment

import com.google.gson.annotations.SerializedName

data class ProductCategoryFragmentHolder(
    @SerializedName("id")
    val id: Int,
    @SerializedName("fragment")
    val fragment: Fragment
)
