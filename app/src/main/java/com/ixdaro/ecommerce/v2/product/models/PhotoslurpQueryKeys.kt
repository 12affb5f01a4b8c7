package com.ixdaro.ecommerce.v2.product.models

/** The query keys of the photo-slurp gallery calls: the page number and the page size. */
enum class PhotoslurpQueryKeys(val key: String) {
    PAGE("page"),
    PAGE_LIMIT("pageLimit");

    val value: String
        get() = key
}
