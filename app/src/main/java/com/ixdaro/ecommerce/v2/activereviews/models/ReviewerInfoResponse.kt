/*
 * Describes a reviewer parsed from JSON: email, first and last name, mobile and an additional
 * object. Java serialization of an instance also needs the additional object to be serializable.
 */
package com.ixdaro.ecommerce.v2.activereviews.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReviewerInfoResponse(
    @SerializedName("additional")
    var additional: ActiveReviewsAdditionalResponse? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("firstName")
    var firstName: String? = null,
    @SerializedName("lastName")
    var lastName: String? = null,
    @SerializedName("mobile")
    var mobile: String? = null
): Serializable
