/*
 * Client settings read by Gson: vendor codes, content filters, API keys, REST and socket endpoints
 * and a debug flag.
 */
package com.g3.community_core.data.model.config

import com.google.gson.annotations.SerializedName

/**
 * The Kotlin names differ from the JSON keys for countryFilter and apiKey; only youtubeApiKey is
 * declared nullable.
 */
data class G3Config(
    @SerializedName("sourceVendorCode")
    val sourceVendorCode: String,
    @SerializedName("vendorCode")
    val vendorCode: String,
    @SerializedName("languageFilter")
    val languageFilter: String,
    @SerializedName("countryFilter")
    val countryCode: String,
    @SerializedName("apiKey")
    val sourceApiKey: String,
    @SerializedName("communityApiKey")
    val communityApiKey: String,
    @SerializedName("baseUrl")
    val baseUrl: String,
    @SerializedName("socketUrl")
    val socketUrl: String,
    @SerializedName("youtubeApiKey")
    val youtubeApiKey: String?,
    @SerializedName("isDebuggable")
    val isDebuggable: Boolean
)
