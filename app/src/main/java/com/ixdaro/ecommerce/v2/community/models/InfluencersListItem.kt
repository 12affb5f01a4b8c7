/*
 * Models one influencer entry; id, meta and profile image are private and read through getter
 * functions.
 */
package com.ixdaro.ecommerce.v2.community.models

import com.google.gson.annotations.SerializedName

data class InfluencersListItem(
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("id")
    private val id: String? = null,
    @SerializedName("lastName")
    val lastName: String? = null,
    @SerializedName("meta")
    private val meta: Meta? = null,
    @SerializedName("profileImage")
    private val profileImage: String? = null
) {
    fun getId() : String?{
        return id
    }

    fun getMeta(): Meta? {
        return meta
    }

    /**
     * Joins the names with one space after each null becomes empty, so a null firstName and
     * lastName "Doe" give " Doe".
     */
    fun getFullName(): String {
        return "${firstName.orEmpty()} ${lastName.orEmpty()}"
    }

    fun getProfileImage(): String? {
        return profileImage
    }
}
