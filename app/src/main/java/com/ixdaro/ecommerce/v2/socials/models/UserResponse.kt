/*
 * Holds a user record that Gson fills from the JSON keys named in each @SerializedName, and that
 * can be passed between Android components as a Parcelable. Some backing fields are read through
 * more than one accessor: userId through getUserId, getId and id, objectId through getObjectId and
 * getDocumentId, and shareUrl through getShareUrl and getShareLink. The dob and gender accessors
 * prefer values nested under meta and use the top-level fields only as a fallback. The userId,
 * name and shareUrl fields can be changed after construction through explicit setters.
 */
package com.ixdaro.ecommerce.v2.socials.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixdaro.ecommerce.v2.request.MetaRequest
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserResponse(
    @SerializedName("communicationPreference")
    val communicationPreference: CommunicationPreferenceResponse = CommunicationPreferenceResponse(),
    @SerializedName("createdAt")
    private val createdAt: String = "",
    @SerializedName("email")
    val email: String = "",
    @SerializedName("firstName")
    val firstName: String = "",
    @SerializedName("id")
    @get:JvmName("userIdValue") @set:JvmName("userIdValue")
    var userId: String? = null,
    @SerializedName("_id")
    private var objectId: String? = null,
    @SerializedName("lastName")
    val lastName: String = "",
    @SerializedName("location")
    val location: LocationResponse = LocationResponse(),
    @SerializedName("memberType")
    val memberType: MemberTypeResponse = MemberTypeResponse(),
    @SerializedName("meta")
    val meta: MetaRequest? = null,
    @SerializedName("parentReferenceCode")
    val parentReferenceCode: String = "",
    @SerializedName("phoneNumber")
    val phoneNumber: String = "",
    @SerializedName("referenceCode")
    val referenceCode: String = "",
    @SerializedName("role")
    val role: MutableList<String>? = null,
    @SerializedName("shareUrl")
    private var shareUrl: String? = null,
    @SerializedName("statusId")
    private val statusId: Int = 0,
    @SerializedName("updatedAt")
    val updatedAt: String = "",
    @SerializedName("vendorCode")
    val vendorCode: String = "",
    @SerializedName("identifier")
    var identifier: String? = null,
    @SerializedName("name")
    private var name: String? = null,
    @SerializedName("dob")
    private var dob: String? = null,
    @SerializedName("gender")
    private var gender: String? = null
) : Parcelable {

    fun getCreatedAt(): String? {
        return createdAt
    }

    fun getUserEmail(): String {
        return email
    }

    fun getUserId(): String? {
        return userId
    }

    val emailAddress: String
        get() = email

    // The getter is renamed on the JVM so that it does not clash with the explicit getDisplayName
    // method.
    val displayName: String?
        @JvmName("displayNameValue") get() = getDisplayName()

    /** The member id, the "id" field (the same value as getUserId). */
    val id: String?
        @JvmName("idValue") get() = userId

    fun getId(): String? {
        return userId
    }

    fun getObjectId(): String? {
        return objectId
    }

    fun getDocumentId(): String? {
        return objectId
    }

    fun getMobileNumber(): String? {
        return phoneNumber
    }

    fun getReferralCode(): String? {
        return referenceCode
    }

    fun getShareUrl(): String? {
        return shareUrl
    }

    fun getShareLink(): String? {
        return shareUrl
    }

    fun getName(): String? {
        return name
    }

    // When name is null or blank, the result joins firstName and lastName with a space. For
    // example, "Ana" and "" give "Ana " with a trailing space, and two empty parts give " ".
    fun getDisplayName() : String {
        return if(name.isNullOrBlank())
            "$firstName $lastName"
        else
            name ?: ""
    }

    // The source text is empty, so this always yields an empty string
    fun getInitial() : String? {
        val initialSource = ""
        return (if(initialSource.isNotEmpty()) initialSource[0].toString() else "")
    }

    // Registration dob, replaced by the Facebook dob when present; falls back to the stored dob
    fun getDob(): String? {
        // Each non-empty source overwrites this value in turn. For example, a registration dob of
        // "2000-01-01" and a Facebook dob of "" keep "2000-01-01".
        var registrationDob: String? = null
        meta?.registrationInfo?.let { registrationInfo ->
            if (!registrationInfo.dob.isNullOrEmpty()) {
                registrationDob = registrationInfo.dob
            }
            registrationInfo.facebookInfo?.let { facebookInfo ->
                if (!facebookInfo.dob.isNullOrEmpty()) {
                    registrationDob = facebookInfo.dob
                }
            }
        }
        // The top-level dob is used when meta or registrationInfo is null, or when both nested
        // dobs are null or empty. The result can still be null.
        return registrationDob ?: dob
    }

    fun getGender(): String?{
        // The elvis operator falls back only on null, so an empty gender string under meta still
        // replaces the top-level gender.
        return meta?.misInfo?.gender ?: gender
    }

    fun setUserId(userId: String?) {
        this.userId = userId
    }

    fun setName(name: String?) {
        this.name = name
    }

    fun setShareUrl(shareUrl: String?) {
        this.shareUrl = shareUrl
    }

    fun getAffinityForVendor(vendorCode: String) : UserAffinityResponse? {
        // The let call has no safe call, so it runs even when the chain is null. It then returns
        // null, as it also does when vendorCode has no entry.
        return meta?.userAttributes?.userGraph.let {
            (it?.get(vendorCode))
        }
    }
}
