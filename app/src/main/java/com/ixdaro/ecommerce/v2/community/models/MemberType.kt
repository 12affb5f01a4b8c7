/*
 * Holds a member's level name and type name, both nullable strings from JSON.
 */
package com.ixdaro.ecommerce.v2.community.models

import com.google.gson.annotations.SerializedName

data class MemberType(
    @SerializedName("levelName")
    val levelName: String? = null,
    @SerializedName("typeName")
    val typeName: String? = null
)
