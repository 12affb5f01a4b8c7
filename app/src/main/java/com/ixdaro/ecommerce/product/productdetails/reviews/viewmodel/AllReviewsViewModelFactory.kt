/*
 * Passes the held product-id lists, tag and optional product id into AllReviewsViewModel, whose
 * constructor needs arguments; every requested modelClass receives this type through an unchecked
 * cast.
 */
package com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AllReviewsViewModelFactory(
    private val productIdsForRatings: ArrayList<String>,
    private val productIdsForReviews: ArrayList<String>,
    private val productTag: String,
    private val productId: String?
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AllReviewsViewModel(productIdsForRatings, productIdsForReviews, productTag, productId) as T
    }
}
