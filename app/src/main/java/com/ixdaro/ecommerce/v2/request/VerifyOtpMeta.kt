/*
 * Gson metadata sent with OTP verification: survey fields come through the primary constructor,
 * while the UTM fields are body properties set afterwards or through the secondary constructor.
 */
package com.ixdaro.ecommerce.v2.request

import com.google.gson.annotations.SerializedName

data class VerifyOtpMeta(
    @SerializedName("responseSurveyId")
    var responseSurveyId: String? = null,
    @SerializedName("surveyName")
    var surveyName: String? = null,
    @SerializedName("surveyMemberTag")
    var surveyMemberTag: String? = null
) {
    /**
     * The UTM properties are declared in the body, so equals, hashCode, toString and copy ignore
     * them.
     */
    @SerializedName("utmSource")
    var utmSource: String? = null
    @SerializedName("utmMedium")
    var utmMedium: String? = null
    @SerializedName("utmCampaign")
    var utmCampaign: String? = null

    /** The install's UTM source and medium, sent with the OTP verification. */
    constructor(utmSource: String?, utmMedium: String?) : this() {
        // Because this() uses every default, the survey fields and utmCampaign stay null here.
        this.utmSource = utmSource
        this.utmMedium = utmMedium
    }
}
