/*
 * Carries a post's sharing data; a null or empty shareUrl makes sharing generate a link from
 * shareHashMap.
 */
package com.g3.community_ui.util.share

import com.g3.community_core.data.model.post.PostType

data class ShareInfo(
    val postId: String,
    val postType: PostType,
    val shareUrl: String?,
    val shareHashMap: HashMap<String, String>,
)
