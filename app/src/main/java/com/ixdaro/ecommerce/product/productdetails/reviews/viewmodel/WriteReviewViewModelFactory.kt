/*
 * Builds a WriteReviewViewModel from the review item id, preferences manager and optional review
 * source, and casts it to whatever type is asked for, whatever modelClass is.
 */
package com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager

class WriteReviewViewModelFactory(
    private val reviewItemId: String,
    private val mPrefs : SharedPreferencesManager,
    private val reviewSource : String?
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return WriteReviewViewModel(reviewItemId,mPrefs,reviewSource) as T
    }
}
