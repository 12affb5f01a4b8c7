package com.ixdaro.ecommerce.product.productdetails.reviews.adapter

/** Told which of the product page's questions was tapped. */
interface OnQuestionsPDPClickListener {
    fun onQuestionClicked(position: Int)
}
