/*
 * Carries a member's profile as Gson maps it from JSON: member level, a string map for the
 * photoslurp tag, wishlist strings, bio and social media, all nullable.
 */
package com.ixdaro.ecommerce.v2.community.models

import com.google.gson.annotations.SerializedName
import com.ixdaro.ecommerce.v2.request.BioResponse

data class Data(
    @SerializedName("memberType")
    val memberType: MemberType? = null,
    @SerializedName("photoslurpTag")
    val photoslurpTag: HashMap<String,String>? = null,
    @SerializedName("wishlists")
    val wishlists: List<String>? = null,
    @SerializedName("bio")
    val bioResponse: BioResponse? = null,
    @SerializedName("socialMedia")
    val socialMedia: SocialMedia? = null,
)
