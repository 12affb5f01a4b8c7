package com.ixdaro.ecommerce.v2.product.models

/** The id of the category of [type] among these, as ProductResponse.getCategoryName gives it; "" when none. */
fun List<ProductCategoryResponse?>?.getCategoryName(type: CategoryType): String =
    this?.find { it?.type.equals(type.value) }?.id ?: ""
