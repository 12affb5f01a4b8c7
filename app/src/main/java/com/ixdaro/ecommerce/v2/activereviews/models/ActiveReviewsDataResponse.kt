/*
 * Holds the review list and a separately read totalCount; nothing here ties totalCount to the list
 * size.
 */
package com.ixdaro.ecommerce.v2.activereviews.models

import com.google.gson.annotations.SerializedName

data class ActiveReviewsDataResponse(

    @SerializedName("reviewsList")

    var reviewsList: List<ActiveReviewsDataDataResponse>? = null,

    @SerializedName("totalCount")

    var totalCount: Int? = null

)
