/*
 * Defines the callbacks a feed item raises toward the screen that lists it. They cover opening
 * media, hashtags, topics, users, links, products and posts, as well as the post menu, following,
 * poll votes and sharing. The implementing screen decides what each tap leads to.
 */
package com.g3.community_ui.screen.feed

import android.net.Uri
import android.view.View
import com.g3.community_core.data.model.media.MediaResponse
import com.g3.community_core.data.model.post.PostResponse
import com.g3.community_core.data.model.post.PostType
import com.g3.community_core.data.model.user.UserResponse

/**
 * What a feed item asks of the screen that lists it; each feed fragment implements it.
 */
interface FeedInteractor {
    /**
     * position is the index within media of the tapped item. response may be null, so
     * implementations must handle a missing user.
     */
    fun onMediaClick(media: List<MediaResponse>, position: Int, response: UserResponse?)
    fun onHashTagClick(hashTagName: String)
    fun onUserClick(identifier: String)
    fun onPostMenuClick(poll: PostResponse, view: View)
    fun onFollowClick(poll: PostResponse)
    fun onLinkClick(uri: Uri)
    fun onVoteOption(pollId: String, optionId: String)
    fun onTopicClick(topicName: String, topicSlug: String)
    /**
     * vendorId and isAnonymous are nullable, so a share can arrive without them.
     */
    fun onSharePost(
        postId: String,
        postType: PostType,
        vendorId: String?,
        shareHashMap: HashMap<String, String>,
        isAnonymous: Boolean?,
        userId: Int,
    )
    fun onProductClick(productSlug: String, post: PostResponse)
    fun onPostOpen(postSlug: String, rawType: PostType?)
}
