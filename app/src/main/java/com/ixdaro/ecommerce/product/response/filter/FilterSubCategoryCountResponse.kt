/*
 * Deserialized count result pairing an optional product count with the category filter it belongs
 * to. Gson fills the fields reflectively, and the private setters keep them read-only to other
 * code.
 */
package com.ixdaro.ecommerce.product.response.filter

import com.google.gson.annotations.SerializedName

class FilterSubCategoryCountResponse{
    /**
     * Stays null when the key is missing from the JSON. Equals and hashCode treat two nulls as
     * matching.
     */
    @SerializedName("count") var count: Int? = null
        private set
    @SerializedName("where") var where: FilterSubCategoryCountResponseWhere? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterSubCategoryCountResponse) return false

        if (count != other.count) return false
        if (where != other.where) return false

        return true
    }

    override fun hashCode(): Int {
        var result = count?.hashCode() ?: 0
        result = 31 * result + (where?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FilterSubCategoryCountResponse(count=$count, where=$where)"
    }
}
