package com.ixdaro.ecommerce.v2.article

import com.google.gson.annotations.SerializedName

/** The "_links" block of a WordPress object. */
data class Links(
    @SerializedName("self")
    private val self: List<Self>?,
    @SerializedName("version-history")
    private val versionHistory: List<VersionHistory>?,
    @SerializedName("predecessor-version")
    private val predecessorVersion: List<PredecessorVersion>?
)
