package com.ixdaro.ecommerce.v2.product.models

/** The asset types a product's asset list carries, by the key its JSON uses. */
enum class ProductKeys(val key: String) {
    image("image"),
    video("video")
}
