/*
 * Holds the category id from the where part of a count response, compared and hashed by value.
 */
package com.ixdaro.ecommerce.product.response.filter

import com.google.gson.annotations.SerializedName

class FilterSubCategoryCountResponseWhere {
    /**
     * Gson matches the JSON key literally, so the dot in categories.id is part of the name, not a
     * nested path.
     */
    @SerializedName("categories.id") var categoriesId: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterSubCategoryCountResponseWhere) return false

        if (categoriesId != other.categoriesId) return false

        return true
    }

    override fun hashCode(): Int {
        return categoriesId?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "FilterSubCategoryCountResponseWhere(categoriesId=$categoriesId)"
    }
}
