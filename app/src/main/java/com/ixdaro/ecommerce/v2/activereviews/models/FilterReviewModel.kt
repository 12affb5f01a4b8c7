package com.ixdaro.ecommerce.v2.activereviews.models

import java.io.Serializable

/** One review or rating filter of the reviews screen; a rating filter also has its star count. */
data class FilterReviewModel(
    var text: String = "",
    var isSelected: Boolean = false,
    var starCount: Float = 0f,
    var isRating: Boolean = false
) : Serializable
