package com.ixdaro.ecommerce.product.productdetails.reviews

/** Told which review image in a list was tapped. */
interface ReviewImageItemClickListener {
    fun onItemClicked(position: Int)
}
