package com.ixdaro.ecommerce.product.collection

/** How a collection lists its products: one a row, or a grid. */
enum class CollectionViewType {
    SINGLE,
    GRID
}
