/*
 * Top-level body for a subcategory count request, serialized by Gson under the keys filterArray
 * and vendorCode. It carries a list of per-category query entries plus an optional vendor code.
 */
package com.ixdaro.ecommerce.product.response.filter

import com.google.gson.annotations.SerializedName

class FilterSubCategoryCountRequest(@SerializedName("filterArray") private val filterArray: List<FilterSubCategoryCountRequestArray>?,
                                    @SerializedName("vendorCode") private var vendorCode: String? = null) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterSubCategoryCountRequest) return false

        if (filterArray != other.filterArray) return false
        if (vendorCode != other.vendorCode) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines both fields with the 31 multiplier, matching the fields compared in equals. A
        // request with a null list and a null vendor code hashes to 0.
        var result = filterArray?.hashCode() ?: 0
        result = 31 * result + (vendorCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FilterSubCategoryCountRequest(filterArray=$filterArray, vendorCode=$vendorCode)"
    }
}
