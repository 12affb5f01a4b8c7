/*
 * Describes one YouTube video: url, id, title, description and thumbnail URL as nullable strings,
 * with uploadedOn kept as an unparsed string.
 */
package com.ixdaro.ecommerce.v2.community.models

import com.google.gson.annotations.SerializedName

data class YoutubeDetail(

    @SerializedName("url")
    val url: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("thumbnailURL")
    val thumbnailURL: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("uploadedOn")
    val uploadedOn: String? = null
)
