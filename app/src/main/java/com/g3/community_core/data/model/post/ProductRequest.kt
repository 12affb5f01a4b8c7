/*
 * Parcelable product record with an id, name, image URL and slug, mapped to JSON keys by Gson; its
 * properties are private and have no getters.
 */
package com.g3.community_core.data.model.post

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductRequest(
    @SerializedName("id")
    private val productId: String?,
    @SerializedName("name")
    private val productName: String?,
    @SerializedName("productImage")
    private val productImageUrl: String?,
    @SerializedName("slug")
    private val productSlug: String?
): Parcelable {

    /**
     * Labels follow the JSON keys except the slug, which keeps its property name.
     */
    override fun toString(): String = "ProductRequest(id=$productId, name=$productName, productImage=$productImageUrl, productSlug=$productSlug)"
}
