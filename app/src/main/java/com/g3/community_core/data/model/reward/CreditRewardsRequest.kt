package com.g3.community_core.data.model.reward

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so callers set only what a given reward needs. Gson writes the
 * private fields by reflection.
 */
data class CreditRewardsRequest(

    /**
     * The unique ID of the entity on which the reward is to be credited.
     */
    @SerializedName("identifier")
    private val identifier: String? = null,

    /**
     * Extra details such as name and mobile.
     */
    @SerializedName("meta")
    private val meta: Meta? = null,

    /**
     * Optional  The module the reward is for.
     */
    @SerializedName("module")
    private val module: String? = null,

    /**
     * The platform for which the reward is requested.
     */
    @SerializedName("platform")
    private val platform: String? = null,

    /**
     * Optional The slug for which this reward is to be given.
     */
    @SerializedName("slug")
    private val slug: String? = null,

    /**
     * The type of entity on which the reward is requested.
     */
    @SerializedName("type")
    private val type: String? = null,

    /**
     * The vendor code associated with the platform.
     */
    @SerializedName("vendorCode")
    private val vendorCode: String? = null,

    @SerializedName("comment")
    private val comment: String? = null
) {

    /**
     * Serialized as a nested object under the meta key; both fields default to null.
     */
    data class Meta(

        @SerializedName("name") private val name: String? = null,

        @SerializedName("mobile") private val mobile: String? = null
    )

}
