package com.g3.community_core.data.model.communitytab

import com.g3.community_core.data.model.post.PostType
import com.google.gson.annotations.SerializedName

/**
 * Data model for Community page tabs
 */
data class CommunityTab(
    @SerializedName("destination") private var destination: String?,
    @SerializedName("postType") private var postType: PostType?,
    @SerializedName("title") private var title: String?
)
