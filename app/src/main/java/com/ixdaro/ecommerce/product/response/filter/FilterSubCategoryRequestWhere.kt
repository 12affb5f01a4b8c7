/*
 * Request-side category filter serialized as a single categories.id key, with equality and hashing
 * based only on that id. A null id equals another null id and hashes to 0.
 */
package com.ixdaro.ecommerce.product.response.filter

import com.google.gson.annotations.SerializedName

class FilterSubCategoryRequestWhere(@SerializedName("categories.id") private val categoriesId: String?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterSubCategoryRequestWhere) return false

        if (categoriesId != other.categoriesId) return false

        return true
    }

    override fun hashCode(): Int {
        return categoriesId?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "FilterSubCategoryRequestWhere(categoriesId=$categoriesId)"
    }
}
