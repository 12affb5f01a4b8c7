package com.ixdaro.ecommerce.product.productdetails.reviews.adapter

/** Told which review filter was tapped and whether it is a rating filter. */
interface OnReviewFilterClickListener {
    fun onFilterSelected(position: Int, isRatingFilter: Boolean)
}
