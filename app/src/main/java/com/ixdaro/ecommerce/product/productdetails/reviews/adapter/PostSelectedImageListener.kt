package com.ixdaro.ecommerce.product.productdetails.reviews.adapter

/** Told of a tap on a review image: removed is true for its remove button, false for the image. */
interface PostSelectedImageListener {
    fun onImageSelectionChanged(position: Int, removed: Boolean)
}
