/*
 * Holds one community post as decoded from JSON by Gson and made passable between Android
 * components through Parcelable. Instance helpers derive display values from the decoded fields: a
 * slug with a URL fallback, a poll's expiry state and per-option vote percentages. The companion
 * filters take lists of posts and return new lists. filterBlocked reads blocked ids from the
 * shared preference manager on every call, while filterOutEntity drops posts tied to one given id.
 */
package com.g3.community_core.data.model.post

import android.os.Parcelable
import com.g3.community_core.G3CommunityCore
import com.g3.community_core.data.model.entity.EntityType
import com.g3.community_core.data.model.feed.CurrentUserInfo
import com.g3.community_core.data.model.media.MediaResponse
import com.g3.community_core.data.model.meta.MetaResponse
import com.g3.community_core.data.model.product.ProductResponse
import com.g3.community_core.data.model.reaction.ReactionResponse
import com.g3.community_core.data.model.tag.TagResponse
import com.g3.community_core.data.model.user.UserResponse
import com.g3.community_core.util.datetime.DateUtil
import com.g3.community_core.util.extensions.ifBlankOrDefault
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PostResponse(
    @SerializedName("commentCount") val commentCount: Int?,
    @SerializedName("id") val id: String?,
    @SerializedName("identifier") val identifier: String?,
    @SerializedName("isAnonymous") val isAnonymous: Boolean?,
    @SerializedName("media") val media: List<MediaResponse?>?,
    @SerializedName("meta") val meta: MetaResponse?,
    @SerializedName("postType") val postType: PostType?,
    @SerializedName("reactions") val reactions: ReactionResponse?,
    @SerializedName("saveCount") val saveCount: Int?,
    @SerializedName("shareCount") val shareCount: Int?,
    @SerializedName("slug") val serverSlug: String?,
    @SerializedName("statusId") val statusId: Int?,
    @SerializedName("tags") val tags: List<TagResponse?>?,
    @SerializedName("text", alternate = ["pollText"]) val text: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("updatedAt") val updatedAt: String?,
    @SerializedName("modified_gmt") val modifiedGmt: String?,
    @SerializedName("viewCount") val viewCount: Int?,
    @SerializedName("userInfo") val userResponse: UserResponse?,
    @SerializedName("products") val products: List<ProductResponse>?,
    @SerializedName("members") val members: List<MemberResponse?>?,
    @SerializedName("isFeatured") val isFeatured: Boolean?,
    @SerializedName("topicId") val topicId: String?,
    @SerializedName("topicName") val topicName: String?,
    @SerializedName("topicSlug") val topicSlug: String?,
    @SerializedName("app_link") val appLink: String?,
    @SerializedName("currentUserInfo") val currentUserInfo: CurrentUserInfo?,
    @SerializedName("jetpack_featured_media_url") val jetpackFeaturedMediaUrl: String?,
    @SerializedName("read_time") val readTime: Int?,
    @SerializedName("type") val type: String?,
    @SerializedName("coauthors") val coauthors: List<CoAuthorResponse>?,
    @SerializedName("expiryTime") val expiryTime: String?,
    @SerializedName("imagePoll") val imagePoll: Boolean?,
    @SerializedName("likeCount") val likeCount: Int?,
    @SerializedName("pollOptions") val pollOptions: List<PollOption>?,
    @SerializedName("totalVotes") val totalVotes: Int?,
    @SerializedName("urlManager") val urlManager: UrlManager?,
    @SerializedName("urlShortner") val urlShortner: UrlShortner?,
    @SerializedName("userImage") val userImage: String?,
    @SerializedName("userName") val userName: String?,
    @SerializedName("article_title") val articleTitle: ArticleTitle?,
    @SerializedName("votedOptionId") val votedOptionId: String?,
    @SerializedName("owner") val owner: Boolean?
) : Parcelable {

    /**
     * Returns [serverSlug], falling back to `urlManager.url` via [ifBlankOrDefault].
     */
    fun resolveSlug(): String? = serverSlug.ifBlankOrDefault { urlManager?.getUrl() }

    /** True for a poll with an expiry time that [DateUtil.isBeforeNow] does not accept. */
    fun isPollExpired(): Boolean =
        postType == PostType.POLL &&
                !expiryTime.isNullOrBlank() &&
                !DateUtil.isBeforeNow(expiryTime!!)

    /** Percentage of total votes the given poll option received (0 when no votes recorded). */
    fun calculatePercentage(pollOption: PollOption): Int = try {
        ((pollOption.voteCount ?: 0) * 100) / (totalVotes ?: 0)
    } catch (e: ArithmeticException) {
        // Reached when totalVotes is null or zero, since both give a divisor of 0. Otherwise
        // integer division truncates, so 1 vote out of 3 gives 100 / 3 = 33.
        0
    }

    companion object {
        /**
         * Drops posts authored by blocked identifiers or matching blocked status
         * ids. Always returns a non-null list so callers don't need a null guard.
         */
        fun filterBlocked(list: List<PostResponse>?): List<PostResponse> {
            // Blocked ids are read fresh on each call, so a block saved earlier applies the next
            // time a list passes through here.
            val blockedIdentifiers =
                G3CommunityCore.instance.sharedPreferenceManager.getBlockedUserIds()
            val blockedStatusIds =
                G3CommunityCore.instance.sharedPreferenceManager.getBlockedPostIds()

            // With nothing blocked, the list is returned without filtering; in both branches a
            // null list becomes an empty one.
            return if (blockedIdentifiers.isEmpty() && blockedStatusIds.isEmpty()) {
                list ?: emptyList()
            } else {
                list?.filter {
                    // A post is kept only if its identifier is not among the blocked user ids and
                    // its id is not among the blocked post ids; either match removes it.
                    it.identifier !in blockedIdentifiers && it.id !in blockedStatusIds
                } ?: emptyList()
            }
        }

        /**
         * Removes posts matching the given entity (a post by its id, or
         * a member's posts by identifier).
         */
        fun filterOutEntity(
            entityId: String,
            type: EntityType?,
            posts: List<PostResponse>
        ): List<PostResponse> {
            // Builds a new list and leaves the given list unchanged.
            return posts.filter {
                // For a null type or any EntityType other than POST and MEMBER, every post is
                // kept.
                when (type) {
                    EntityType.POST -> it.id != entityId
                    // Compares the author identifier, so every post by that member is removed.
                    EntityType.MEMBER -> it.identifier != entityId
                    else -> true
                }
            }
        }
    }
}
