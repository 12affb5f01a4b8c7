/*
 * Describes one entry of a count query: which result parts to include, which index to search and a
 * category filter. Equality and hashing cover all three fields.
 */
package com.ixdaro.ecommerce.product.response.filter

import com.google.gson.annotations.SerializedName

/**
 * The defaults ask for count and where on the products index. List equality is order-sensitive, so
 * include = listOf("where", "count") would not equal the default.
 */
class FilterSubCategoryCountRequestArray(@SerializedName("include") private val include: List<String> = listOf("count","where"),
                                         @SerializedName("index")  private val index: String = "products",
                                         @SerializedName("where") private val where: FilterSubCategoryRequestWhere?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterSubCategoryCountRequestArray) return false

        if (include != other.include) return false
        if (index != other.index) return false
        if (where != other.where) return false

        return true
    }

    override fun hashCode(): Int {
        var result = include.hashCode()
        result = 31 * result + index.hashCode()
        result = 31 * result + (where?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FilterSubCategoryCountRequestArray(include=$include, index=$index, where=$where)"
    }
}
