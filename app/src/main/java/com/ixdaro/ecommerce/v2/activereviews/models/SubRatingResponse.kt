/*
 * Holds an id, a category id and its list of sub-rating strings, and every constructor argument is
 * required.
 */
package com.ixdaro.ecommerce.v2.activereviews.models

import com.google.gson.annotations.SerializedName

data class SubRatingResponse(
    @SerializedName("id")
    var id: String,
    @SerializedName("categoryId")
    var categoryId: String,
    @SerializedName("subRatings")
    var subRatings: List<String>
)
