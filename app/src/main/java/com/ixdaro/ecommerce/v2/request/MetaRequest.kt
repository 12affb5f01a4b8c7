/*
 * Carries optional member metadata for a request body, such as device, campaign utm tags, survey,
 * registration, profile image, wishlists, consent and languages. Gson maps each property to the
 * JSON key named in its SerializedName, and under Gson's default settings null properties are left
 * out of the output. Every property defaults to null, so callers set only what applies. misInfo,
 * userAttributes and babyDetails are fixed at construction, while the other properties can be
 * assigned later. Parcelable support lets an instance travel in a Bundle or Intent.
 */
package com.ixdaro.ecommerce.v2.request

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixdaro.ecommerce.v2.profile.models.ProfileImageRequest
import com.ixdaro.ecommerce.v2.socials.models.BabyDetailsResponse
import com.ixdaro.ecommerce.v2.socials.models.UserAttributesResponse
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize builds the parcel code from primary constructor properties only, so the attributes
 * getter in the body adds nothing to the parcel and just returns userAttributes. The generated
 * equals, hashCode and copy also cover only constructor properties.
 */
@Parcelize
data class MetaRequest(
    @SerializedName("misInfo")
    val misInfo: MisInfoRequest? = null,
    @SerializedName("registrationInfo")
    var registrationInfo: RegistrationInfoRequest? = null,
    @SerializedName("deviceId")
    var deviceId: String? = null,
    @SerializedName("deviceType")
    var deviceType: String? = null,
    @SerializedName("mcvid")
    var mcvid: String? = null,
    @SerializedName("profileImage")
    var profileImageRequest: ProfileImageRequest? = null,
    @SerializedName("wishlists")
    var wishlist: List<String>? = null,
    @SerializedName("bio")
    var bioResponse: BioResponse? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("responseSurveyId")
    var responseSurveyId: String? = null,
    @SerializedName("surveyName")
    var surveyName: String? = null,
    @SerializedName("surveyMemberTag")
    var surveyMemberTag: String? = null,
    @SerializedName("utmSource")
    var utmSource: String? = null,
    @SerializedName("utmMedium")
    var utmMedium: String? = null,
    @SerializedName("utmCampaign")
    var utmCampaign: String? = null,
    @SerializedName("utmContent")
    var utmContent: String? = null,
    @SerializedName("utmTerm")
    var utmTerm: String? = null,
    @SerializedName("registrationFromLoyalty")
    var registrationFromLoyalty: Boolean? = null,
    @SerializedName("memberTags")
    var memberTags: List<String>? = null,
    @SerializedName("attributes")
    val userAttributes: UserAttributesResponse? = null,
    @SerializedName("babyDetails")
    val babyDetails: BabyDetailsResponse? = null,
    @SerializedName("marketingConsent")
    var marketingConsent: Boolean? = null,
    @SerializedName("languages")
    var languages: List<String>? = null,
    /** Where the member signed up from. */
    @SerializedName("source")
    var source: String? = null
) : Parcelable {
    /** The member's attributes (segments, tags): the "attributes" object. */
    val attributes: UserAttributesResponse?
        get() = userAttributes
}
