/*
 * Holds a product's text content as Gson reads it from JSON, with each property bound to the key
 * in its @SerializedName. As a Parcelable it can be passed between Android components.
 */
package com.ixdaro.ecommerce.v2.product.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves its
 * property null. The JSON key "instruction" fills the property named instructions. Parcelize
 * writes only primary-constructor properties, so wishlistTags, a getter over searchText, adds
 * nothing to the parcel.
 */
@Parcelize
data class ContentDataResponse(
    @SerializedName("expertTip")
    var expertTip: String? = null,
    @SerializedName("faq")
    var faq: String? = null,
    @SerializedName("moreDetails")
    var moreDetails: String? = null,
    @SerializedName("ingredients")
    var ingredients: String? = null,
    @SerializedName("instruction")
    var instructions: String? = null,
    @SerializedName("howToUse")
    var howToUse: String? = null,
    @SerializedName("whatIsIt")
    var whatIsIt: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("subtitle")
    var subtitle: String? = null,
    @SerializedName("shortDescription")
    var shortDescription: String? = null,
    @SerializedName("insight")
    var insight: String? = null,
    @SerializedName("whatWeKeepOut")
    var whatWeKeepOut: String? = null,
    @SerializedName("allIngredients")
    var allIngredients: String? = null,
    @SerializedName("searchText")
    var searchText: List<String>? = null,
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("description")
    var description: String? = null
) : Parcelable {
    /** The search tags shown under the product (the "searchText" list). */
    val wishlistTags: List<String>?
        get() = searchText
}
