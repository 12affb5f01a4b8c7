/*
 * Loads feed pages from the community and vendor APIs as Flows of NetworkResult and fills in each
 * post's user, comment user, topic and products from lookup data carried in the same FeedResponse.
 * Both feed methods build a flow that emits one Success, pass it through applyCommonSideEffects,
 * then map every emission through enrichFeed. getFeed reuses getLatestFeed and reduces each result
 * to its post list. Post detail loading is handed to fetchPostDetail, which emits into the flow's
 * own collector.
 */
package com.g3.community_core.repository

import com.g3.community_core.data.model.feed.FeedResponse
import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.post.PostResponse
import com.g3.community_core.data.model.post.PostType
import com.g3.community_core.data.model.where.FilterRequest
import com.g3.community_core.data.model.where.WhereRequest
import com.g3.community_core.data.model.where.defaultOrder
import com.g3.community_core.data.model.where.defaultRelations
import com.g3.community_core.data.remote.G3CommunityApi
import com.g3.community_core.data.remote.G3VendorApi
import com.g3.community_core.util.network.applyCommonSideEffects
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class FeedRepository @Inject constructor(
    internal val communityApi: G3CommunityApi,
    private val vendorApi: G3VendorApi,
    productRepository: ProductRepository,
    internal val gson: Gson
) {

    internal fun enrichFeed(result: NetworkResult<FeedResponse>): NetworkResult<FeedResponse> {
        // Error, Loading and InitialState pass through untouched, so the mapped flows keep their
        // non-success states.
        if (result !is NetworkResult.Success) return result
        // A Success with null data, which getDSFeed emits when the vendor body is missing, is
        // returned as is.
        val feedData = result.data ?: return result
        
        // Only posts kept by filterBlocked are enriched and returned; the rest are dropped from
        // the feed.
        val enrichedPosts = PostResponse.filterBlocked(feedData.post).map { post ->
            val postOwnerId = post.identifier ?: ""
            val postOwner = feedData.getUser(gson, postOwnerId)
            
            // Enrich comment user if meta exists
            val enrichedMeta = post.meta?.let { meta ->
                val enrichedComment = meta.comment?.let { comment ->
                    val commentOwnerId = comment.identifier ?: ""
                    // The comment's userResponse is replaced by the lookup result even when that
                    // result is null.
                    comment.copy(userResponse = feedData.getUser(gson, commentOwnerId))
                }
                meta.copy(comment = enrichedComment)
            }

            // Enrich topic name and slug
            val topicId = post.topicId ?: ""
            val topic = feedData.getTopic(gson, topicId)
            val topicName = topic?.topicName
            val topicSlug = topic?.slug

            // Resolve products from the feed's included data, skipping blank ids and unresolved ones
            val enrichedProducts = post.products?.mapNotNull { product ->
                val productId = product.id
                // Blank ids and ids the lookup cannot resolve are both dropped, so the list can be
                // shorter than the original.
                if (!productId.isNullOrBlank()) feedData.getProduct(gson, productId) else null
            }
            
            // The owner falls back to the post's existing userResponse when the lookup finds
            // nothing, but topicName and topicSlug are overwritten even with null; products stays
            // null when the post had none.
            post.copy(
                meta = enrichedMeta, 
                userResponse = postOwner ?: post.userResponse,
                products = enrichedProducts,
                topicName = topicName,
                topicSlug = topicSlug
            )
        }
        
        return NetworkResult.Success(feedData.copy(post = enrichedPosts))
    }

    fun getDSFeed(feedKey: String?): Flow<NetworkResult<FeedResponse>> = flow {
        // Two levels of data are unwrapped; if either is null, the flow emits Success(null).
        val response = vendorApi.getDsFeed(feedKey).data?.data
        emit(NetworkResult.Success(response))
    }.applyCommonSideEffects()
        .map { enrichFeed(it) }

    /**
     * getFeed calls this with page set to offset / limit in integer division, so offset 45 and
     * limit 20 asks for page 2.
     */
    fun getLatestFeed(
        page: Int,
        limit: Int,
        userId: String?,
        tagName: String?,
        filterValue: String?,
        type: PostType?
    ): Flow<NetworkResult<FeedResponse>> = flow {
        // A null type leaves postType null in the where clause.
        val where = WhereRequest(userId = userId, tagName = tagName, topicSlug = filterValue, postType = type?.value)
        val filter = FilterRequest(
            where = where,
            relationalEntity = defaultRelations(),
            order = defaultOrder()
        )
        // The filter is sent as a JSON string; only data is kept, so a response without data emits
        // Success(null).
        val response = communityApi.getFeed(page, limit, gson.toJson(filter), true).data
        emit(NetworkResult.Success(response))
    }.applyCommonSideEffects()
        .map { enrichFeed(it) }

    /**
     * One page of the feed as a plain post list; offset counts the posts already loaded. The
     * callers pass the topic slug as feedKey, the hashtag as feedFilter and the user as feedSort.
     */
    fun getFeed(
        limit: Int,
        offset: Int,
        feedKey: String?,
        feedFilter: String?,
        feedSort: String?,
        postType: PostType?
    ): Flow<NetworkResult<List<PostResponse>>> =
        getLatestFeed(offset / limit, limit, feedSort, feedFilter, feedKey, postType).map { result ->
            when (result) {
                is NetworkResult.Success -> NetworkResult.Success(result.data?.post)
                is NetworkResult.Error -> NetworkResult.Error(result.message.orEmpty(), result.throwable)
                is NetworkResult.Loading -> NetworkResult.Loading()
                is NetworkResult.InitialState -> NetworkResult.InitialState()
            }
        }

    fun getPostDetail(postSlug: String): Flow<NetworkResult<PostResponse>> = flow {
        // The flow's own collector is passed on, so every value this flow emits comes from
        // fetchPostDetail.
        fetchPostDetail(this@FeedRepository, postSlug, this)
    }.applyCommonSideEffects()
}
