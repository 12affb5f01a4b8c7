/*
 * Describes lookbook categories as a tree: each category may nest sub-categories of the same type
 * and carry its own lookbooks, all parsed by Gson.
 */
package com.ixdaro.ecommerce.product.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LookbookCategory(
    @SerializedName("sub_category")
    var subCategory: List<LookbookCategory>? = null,
    @SerializedName("lookbooks")
    var lookbooks: List<Lookbook>? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("id")
    var id: Int? = null
) : Parcelable
