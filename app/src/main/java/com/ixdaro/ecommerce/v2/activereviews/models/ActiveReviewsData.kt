/*
 * Response envelope for active reviews, where code, message, name and status sit beside the data
 * payload, each null when missing.
 */
package com.ixdaro.ecommerce.v2.activereviews.models

import com.google.gson.annotations.SerializedName

data class ActiveReviewsData(

    @SerializedName("code")

    var code: Int? = null,

    @SerializedName("data")

    var data: ActiveReviewsDataResponse? = null,

    @SerializedName("message")

    var message: String? = null,

    @SerializedName("name")

    var name: String? = null,

    @SerializedName("status")

    var status: Boolean? = null

)
