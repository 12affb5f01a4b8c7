package com.ixdaro.ecommerce.product.productdetails

/** Told which search tag was tapped; category is the screen it was tapped on, if known. */
interface SearchTagsListener {
    fun onSearchTagClicked(searchTag: String, category: String?)
}
