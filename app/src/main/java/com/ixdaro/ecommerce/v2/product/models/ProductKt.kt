/*
 * Finds a category's name by its type in a nullable category list.
 */
@file:JvmName("ProductKt")

package com.ixdaro.ecommerce.v2.product.models

fun List<ProductCategoryResponse?>?.findCategoryName(categoryType: CategoryType): String {
    // Compares the entry's type with the type's value, ignoring case.
    val response = this?.firstOrNull { it?.type.equals(categoryType.value, true) }
    // A null list, no match, or a null name all return an empty string.
    return response?.name ?: ""
}
