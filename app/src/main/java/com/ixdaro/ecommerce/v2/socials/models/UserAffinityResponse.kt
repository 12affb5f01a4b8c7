/*
 * Holds one member's affinity lists and segment values parsed from JSON, some under renamed keys
 * (categoryAffinity becomes category), and exposes the affinity lists merged into one tag list.
 */
package com.ixdaro.ecommerce.v2.socials.models

import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

/**
 * affinityTags joins categories, brands, concerns and ingredients in that order, treats null lists
 * as empty, keeps duplicates and rebuilds on each read; category [a], brand null, concern [b]
 * gives [a, b].
 */
@Parcelize
data class UserAffinityResponse(
    @SerializedName("categoryAffinity")
    val category: List<String>? = null,
    @SerializedName("brandAffinity")
    val brand: List<String>? = null,
    @SerializedName("price")
    val price: String? = null,
    @SerializedName("discount")
    val discount: String? = null,
    @SerializedName("marketingChannel")
    val marketingChannel:  List<String>? = null,
    @SerializedName("concern")
    val concern:  List<String>? = null,
    @SerializedName("ingredients")
    val ingredients:  List<String>? = null,
    @SerializedName("userSegment")
    val userSegment:  List<String>? = null,
    @SerializedName("orderBySegment")
    val orderBySegment: String? = null
) : Parcelable {
    /** Everything the member has an affinity for: categories, brands, concerns and ingredients. */
    val affinityTags: List<String>
        get() = category.orEmpty() + brand.orEmpty() + concern.orEmpty() + ingredients.orEmpty()
}
