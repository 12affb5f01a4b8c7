package com.ixdaro.ecommerce.common.response.home

import com.google.gson.annotations.SerializedName

/** A feature switched on for an app version; a keyed feature also names the key it needs. */
class EnabledFeatures {
    @SerializedName("name")
    private val name: String? = null

    @SerializedName("enabled")
    private val enabled: Boolean = false

    @SerializedName("keyRequired")
    private val keyRequired: Boolean = false

    @SerializedName("key")
    private val key: Int = 0

    fun getName(): String? = name

    fun isEnabled(): Boolean = enabled

    fun isKeyRequired(): Boolean = keyRequired

    fun getKey(): Int = key
}
