/*
 * Gson-mapped interaction counts for one item, with a nested per-type reaction breakdown. Every
 * count is nullable, so an absent JSON key leaves null; only follow, share and reactionsType are
 * public.
 */
package com.g3.community_core.data.model.common

import com.google.gson.annotations.SerializedName

data class CommonCountResponse(
    @SerializedName("comments")
    private var comments: Int?,
    @SerializedName("follow")
    var follow: Int?,
    @SerializedName("reactions")
    private var reactions: Int?,
    @SerializedName("reactionsType")
    var reactionsType: ReactionsTypeCount?,
    @SerializedName("report")
    private var report: Int?,
    @SerializedName("save")
    private var save: Int?,
    @SerializedName("share")
    var share: Int?
)
