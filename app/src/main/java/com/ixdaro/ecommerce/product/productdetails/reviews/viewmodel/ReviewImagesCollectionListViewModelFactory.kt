/*
 * Creates the review images list view model for a ViewModelProvider; create ignores modelClass and
 * casts that view model to T, passing secondaryTag as its productId.
 */
package com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixdaro.ecommerce.product.productdetails.reviews.ReviewImageItem

class ReviewImagesCollectionListViewModelFactory(
    private val productIds: ArrayList<String>,
    private val imageItems: ArrayList<ReviewImageItem>? = null,
    private val productTag: String,
    private val secondaryTag: String?
): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ReviewImagesCollectionListViewModel(productIds, imageItems, productTag, secondaryTag) as T
    }
}
