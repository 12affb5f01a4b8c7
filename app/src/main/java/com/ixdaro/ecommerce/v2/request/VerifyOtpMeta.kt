package com.ixdaro.ecommerce.v2.request

import com.google.gson.annotations.SerializedName

/**
 * Optional survey context attached to OTP verification; all three strings may be absent.
 */
data class VerifyOtpMeta(
    @SerializedName("responseSurveyId")
    var responseSurveyId: String? = null,
    @SerializedName("surveyName")
    var surveyName: String? = null,
    @SerializedName("surveyMemberTag")
    var surveyMemberTag: String? = null
)
