/*
 * Carries influencer metadata: an untyped wishlist list and a private getSocial id read through
 * getSocialId().
 */
package com.ixdaro.ecommerce.v2.community.models

import com.google.gson.annotations.SerializedName

data class Meta(
    @SerializedName("wishlist")
    val wishlist: List<Any>? = null,
    @SerializedName("getSocialID")
    private val getSocialId: String? = null
) {
    fun getSocialId(): String? {
        return getSocialId
    }
}
