package com.ixdaro.ecommerce.v2.product.models

/** A category's level, as the catalogue names it. */
enum class CategoryType(val value: String) {
    PARENT("parent"),
    CHILD("child"),
    SUBCHILD("subchild")
}
