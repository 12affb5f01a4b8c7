/*
 * Models a product listing response for one subcategory; every field has a default, so Kotlin also
 * generates a no-argument constructor.
 */
package com.ixdaro.ecommerce.common.response.product.subcategory

import com.ixdaro.ecommerce.product.model.Product

/**
 * Unlike the other fields, product_count is non-nullable and defaults to 0.
 */
data class ProductListingOfSubcategoryResponse(
        val code: Int? = 0,
        val id: Int? = 0,
        val product_count: Int = 0,
        val message: String? = "",
        val meta_title: String? = "",
        val name: String? = "",
        val products: List<Product>? = listOf(),
        val slug: String? = "",
        val status: Boolean? = false,
        val sub_title: String? = "",
        val title: String? = ""
)
