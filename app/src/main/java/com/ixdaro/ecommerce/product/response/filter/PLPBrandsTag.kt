/*
 * Plain holder for a brand tab whose constructor arguments are stored under different property
 * names. Equality, hashing and the string form cover all three stored values.
 */
package com.ixdaro.ecommerce.product.response.filter

class PLPBrandsTag(selected: Boolean = false,
                   tag: String? = null,
                   url: String? = null) {
    val shouldShowTab: Boolean = selected
    /**
     * The only mutable property, and it feeds equals and hashCode, so relabelling a tag changes
     * how it compares. A tag built with all defaults hashes to 0.
     */
    var label: String? = tag
    val url: String? = url

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PLPBrandsTag) return false

        if (shouldShowTab != other.shouldShowTab) return false
        if (label != other.label) return false
        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        var result = if (shouldShowTab) 1 else 0
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PLPBrandsTag(shouldShowTab=$shouldShowTab, label=$label, url=$url)"
    }
}
