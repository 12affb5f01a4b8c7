/*
 * Holds a user record that Gson fills from JSON, accepting several alternate keys for name,
 * identifier and vendor code, and that can be passed between Android components as a Parcelable.
 * The computed members turn the nullable raw fields into ready-to-use values: a display name, a
 * profile image URL, and block flags that are never null.
 */
package com.g3.community_core.data.model.user

import android.os.Parcelable
import com.g3.community_core.R
import com.g3.community_core.data.model.tag.TagResponse
import com.g3.community_core.util.extensions.capitalizeWords
import com.g3.community_core.util.extensions.ifBlankOrDefault
import com.g3.community_core.util.remoteconfig.RemoteConfig
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserResponse(
    @SerializedName("userImage") val userImage: String?,
    @SerializedName("profileUrl") private val profileUrl: String?,
    @SerializedName("userName", alternate = ["username"]) val userName: String?,
    @SerializedName("isAnonymous") val isAnonymous: Boolean?,
    @SerializedName("userIdentifier", alternate = ["identifier", "memberId"]) val identifier: String?,
    @SerializedName("userAccessToken") val userAccessToken: String?,
    @SerializedName("referrerCode") val referrerCode: String?,
    @SerializedName("firstname") val firstname: String?,
    @SerializedName("lastname") val lastname: String?,
    @SerializedName("mobileNo") val mobileNo: String?,
    @SerializedName("vendorCode", alternate = ["sourceVendorCode"]) val vendorCode: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("tags") val tags: List<TagResponse>?,
    @SerializedName("isBlocked") private val isBlocked: Boolean? = null,
    @SerializedName("blockedMe") val blockedMe: Boolean? = null,
) : Parcelable {

    val displayName: String
        get() {
            return (
                when {
                    // Anonymous users get the anonymous label even when name fields are present,
                    // because this branch is checked first.
                    isAnonymous == true ->
                        RemoteConfig.resolveString(RemoteConfig.config.anonymousLabel, R.string.anonymous)

                    // A missing last name leaves a trailing space that trim removes, so firstname
                    // "ann" with a null lastname yields "ann" before capitalizeWords runs.
                    !firstname.isNullOrBlank() ->
                        "$firstname ${lastname.orEmpty()}".trim()

                    !userName.isNullOrBlank() ->
                        userName

                    else -> RemoteConfig.resolveString(RemoteConfig.config.anonymousLabel, R.string.anonymous)
                }
            ).capitalizeWords()
        }

    /**
     * Callers read the image through this property because profileUrl is private; ifBlankOrDefault
     * decides between userImage and profileUrl.
     */
    val profileImageUrl: String?
        get() = userImage ifBlankOrDefault { profileUrl }

    /**
     * A null or absent isBlocked value counts as not blocked.
     */
    fun isBlocked(): Boolean = isBlocked ?: false

    val isBlockedMe: Boolean
        get() = blockedMe ?: false
}
