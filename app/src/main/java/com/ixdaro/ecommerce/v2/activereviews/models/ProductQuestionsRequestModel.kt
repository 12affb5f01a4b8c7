/*
 * Gson serialises a product question post under each SerializedName key: its text, lists of image
 * and video URLs, languages, and an anonymity flag.
 */
package com.ixdaro.ecommerce.v2.activereviews.models

import com.google.gson.annotations.SerializedName

/**
 * Every field is a var that defaults to null, so callers can set fields one at a time; by default
 * Gson leaves null fields out of the JSON.
 */
data class ProductQuestionsRequestModel (
    @SerializedName("vendorCode")
    var vendorCode : String? = null,
    @SerializedName("country")
    var country : String? = null,
    @SerializedName("post")
    var post : String? = null,
    @SerializedName("imageUrl")
    var imageUrl : ArrayList<String>? = null,
    @SerializedName("videoUrl")
    var videoUrl : ArrayList<String>? = null,
    @SerializedName("languages")
    var languages : ArrayList<String>? = null,
    @SerializedName("isAnonymous")
    var isAnonymous : Boolean? = null,
    @SerializedName("sku")
    var sku : String? = null
)
