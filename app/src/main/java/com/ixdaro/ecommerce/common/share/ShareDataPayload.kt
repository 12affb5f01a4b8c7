/*
 * Holds the texts, page metadata and dialog images for one share. Each field is nullable and
 * mutable. Gson fills the fields by the JSON keys in each @SerializedName, and any key missing
 * from the JSON leaves its field null.
 */
package com.ixdaro.ecommerce.common.share

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin also generates a no-argument constructor.
 * showDialogImageUrl holds a Boolean flag, not a URL.
 */
data class ShareDataPayload(
        @SerializedName("designType")
        var designType: String? = null,

        @SerializedName("facebookMessage")
        var facebookMessage: String? = null,

        @SerializedName("whatsappMessage")
        var whatsappMessage: String? = null,

        @SerializedName("metaDescription")
        var metaDescription: String? = null,

        @SerializedName("metaImageUrl")
        var metaImageUrl: String? = null,

        @SerializedName("metaTitle")
        var metaTitle: String? = null,

        @SerializedName("shareDialogBackgroundImageUrl")
        var shareDialogBackgroundImageUrl: String? = null,

        @SerializedName("shareDialogImageUrl")
        var shareDialogImageUrl: String? = null,

        @SerializedName("shareDialogTitle")
        var shareDialogTitle: String? = null,

        @SerializedName("shareMessage")
        var shareMessage: String? = null,

        @SerializedName("showDialogImageUrl")
        var showDialogImageUrl: Boolean? = null
)
