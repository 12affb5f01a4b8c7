/*
 * Builds the option lists for the reviews filter: star-rating filters and review filters, each
 * made from an array of labels. A rebuild marks as selected the entry whose text equals the stored
 * selection, so selectedFilterRating or selectedFilterReview must be set beforehand for an earlier
 * choice to show as checked; until then every entry is unselected.
 */
package com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel

import android.content.Context
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.analytics.adobe.PdpReviewsQuestionsAnalytics
import com.ixdaro.ecommerce.v2.activereviews.models.FilterReviewModel
import javax.inject.Inject

class ReviewsFilterViewModel @Inject constructor() : BaseViewModel() {
    private val tag = ReviewsFilterViewModel::class.java.simpleName

    lateinit var selectedFilterRating: FilterReviewModel
    lateinit var selectedFilterReview: FilterReviewModel

    lateinit var arylstFilterRatings: ArrayList<FilterReviewModel>
    lateinit var arylstFilterReviews: ArrayList<FilterReviewModel>

    fun initialize(mContext: Context) {
    }

    fun createRatingFilters(arrFilterRating: Array<String>) {
        // Each call replaces the list, so only the labels from the latest call remain.
        arylstFilterRatings = arrayListOf()
        for ((index, element) in arrFilterRating.withIndex()) {
            val filterRatingModel = FilterReviewModel()
            filterRatingModel.text = element
            // The first entry has no stars; the following ones go from five stars down to one.
            filterRatingModel.starCount = when (index) {
                // Example: seven labels get star counts 0, 5, 4, 3, 2, 1, 0, since any index past
                // five falls to zero.
                1 -> 5f
                2 -> 4f
                3 -> 3f
                4 -> 2f
                5 -> 1f
                else -> 0f
            }
            filterRatingModel.isRating = true
            if (this::selectedFilterRating.isInitialized) {
                // Matching is by text, so every duplicate of the selected label is marked.
                filterRatingModel.isSelected = selectedFilterRating.text == element
            } else {
                filterRatingModel.isSelected = false
            }
            arylstFilterRatings.add(filterRatingModel)
        }
    }

    fun createReviewFilters(arrFilterReview: Array<String>) {
        arylstFilterReviews = arrayListOf()
        for (element in arrFilterReview) {
            val filterReviewModel = FilterReviewModel()
            filterReviewModel.text = element
            filterReviewModel.isRating = false
            if (this::selectedFilterReview.isInitialized) {
                filterReviewModel.isSelected = selectedFilterReview.text == element
            } else {
                filterReviewModel.isSelected = false
            }
            arylstFilterReviews.add(filterReviewModel)
        }
    }

    fun trackFilterAnalytics() {
        PdpReviewsQuestionsAnalytics().trackApplyFilter("", "", "")
    }

}
