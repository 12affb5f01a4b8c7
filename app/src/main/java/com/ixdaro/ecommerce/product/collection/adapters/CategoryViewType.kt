package com.ixdaro.ecommerce.product.collection.adapters

/** Row kinds of the collection's category chips: a category, or the "More" chip. */
enum class CategoryViewType {
    Category,
    More
}
