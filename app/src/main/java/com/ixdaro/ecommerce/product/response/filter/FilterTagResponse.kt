/*
 * Represents one selectable filter tag with its product count, slugs and category type. As a
 * parcelable data class it can be passed between screens, and its equality covers every
 * constructor property.
 */
package com.ixdaro.ecommerce.product.response.filter

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FilterTagResponse(@SerializedName("name")
                             val name: String?,
                             @SerializedName("productCount")
                             val  productCount: Int?,
                             @SerializedName("isSelected")
                             var isSelected: Boolean = false,
                             @SerializedName("parentSlug")
                             val parentSlug: String? = null,
                             @SerializedName("navigationSlug")
                             val navigationSlug: String? = null,
                             @SerializedName("filterCategoryType")
                             val filterCategoryType: FilterCategoryType? = null
) : Parcelable {

    override fun toString(): String {
        return "FilterTagResponse(name=$name, productCount=$productCount, isSelected=$isSelected, parentSlug=$parentSlug, navigationSlug=$navigationSlug, filterCategoryType=$filterCategoryType)"
    }

}
