/*
 * Gson model for a survey result: points earned, response survey id and a list of statuses.
 */
package com.ixdaro.ecommerce.g3.models

import com.google.gson.annotations.SerializedName

data class Value(
    @SerializedName("pointsEarned")
    var pointsEarned: Int?,
    @SerializedName("responseSurveyId")
    var responseSurveyId: String?,
    @SerializedName("surveyStatus")
    var surveyStatus: List<SurveyStatu>?
)
