package com.ixdaro.ecommerce.common.utility

/** The kinds of slug formatSlug roots, each under its own path prefix, e.g. "/product/lipstick.html". */
enum class SlugType(private val slugPrefix: String) {
    PRODUCT_SLUG("product"),
    COLLECTION("collection");

    fun getSlugPrefix(): String = slugPrefix
}
