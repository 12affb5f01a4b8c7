/*
 * Gson model for a DataItem's "_source" payload: product text, MediaItem images, lookbook entries
 * and share links.
 */
package com.ixdaro.ecommerce.product.response.tag

import com.google.gson.annotations.SerializedName
import com.ixdaro.ecommerce.product.model.MediaItem

/**
 * All properties are nullable, so a missing key is left null; lookbookProducts is List<Any>, so
 * its elements arrive as Gson's generic maps, strings or numbers.
 */
data class Source(

    @field:SerializedName("short_description")
    var shortDescription: String?,

    @field:SerializedName("images")
    var images: List<MediaItem>?,

    @field:SerializedName("lookbookProducts")
    var lookbookProducts: List<Any>?,

    @field:SerializedName("name")
    var name: String?,

    @field:SerializedName("slug")
    var slug: String?,

    @field:SerializedName("shareUrl")
    var shareUrl: String?,

    @field:SerializedName("shareUrlV1")
    var shareUrlV1: String?
)
