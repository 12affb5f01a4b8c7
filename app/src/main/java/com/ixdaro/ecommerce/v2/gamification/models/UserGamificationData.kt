/*
 * Describes one stored gamification record for a user, with string metadata and a nested value
 * holding counts and rewards.
 */
package com.ixdaro.ecommerce.v2.gamification.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor that Gson can use,
 * and keys missing from the JSON stay null.
 */
data class UserGamificationData(
        @SerializedName("createdAt")
        val createdAt: String? = null,
        @SerializedName("fields")
        val fields: String? = null,
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("identifier")
        val identifier: String? = null,
        @SerializedName("index")
        val index: String? = null,
        @SerializedName("key")
        val key: String? = null,
        @SerializedName("updatedAt")
        val updatedAt: String? = null,
        @SerializedName("value")
        val value: Value? = null,
        @SerializedName("vendorCode")
        val vendorCode: String? = null
)
