/*
 * Retrofit turns each suspend method into an HTTP call on a path relative to the client's base
 * URL. Read calls take their filter as a string that the caller has already encoded and that is
 * sent as a query value. Write calls send a request object as the JSON body. Many replies are
 * wrapped twice in BaseApiResponse, so callers unwrap two layers to reach the data. createPoll and
 * a few others use a single wrapper or none. Because the methods are suspend and return bodies,
 * Retrofit throws on a non-2xx reply instead of returning it.
 */
package com.g3.community_core.data.remote

import com.g3.community_core.data.model.block.BlockRequest
import com.g3.community_core.data.model.block.BlockResponse
import com.g3.community_core.data.model.block.BlockUserRequest
import com.g3.community_core.data.model.comment.CommentParentResponse
import com.g3.community_core.data.model.comment.CommentResponse
import com.g3.community_core.data.model.comment.PostCommentRequest
import com.g3.community_core.data.model.common.CommonCountResponse
import com.g3.community_core.data.model.feed.FeedResponse
import com.g3.community_core.data.model.follow.FollowCountResponse
import com.g3.community_core.data.model.follow.FollowRequest
import com.g3.community_core.data.model.follow.FollowResponse
import com.g3.community_core.data.model.generic.BaseApiResponse
import com.g3.community_core.data.model.hashtag.SearchHashtagResponse
import com.g3.community_core.data.model.poll.CreatePollRequest
import com.g3.community_core.data.model.post.CreatePostRequest
import com.g3.community_core.data.model.post.PostResponse
import com.g3.community_core.data.model.post.Youtube
import com.g3.community_core.data.model.reaction.PostReactionResponse
import com.g3.community_core.data.model.reaction.ReactionRequest
import com.g3.community_core.data.model.report.ReportRequest
import com.g3.community_core.data.model.report.ReportResponse
import com.g3.community_core.data.model.report.ReportUserRequest
import com.g3.community_core.data.model.share.ShareCountRequest
import com.g3.community_core.data.model.topic.TopicResponse
import com.g3.community_core.data.model.user.CreateUserRequest
import com.g3.community_core.data.model.user.UserResponse
import com.google.gson.JsonElement
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The community API (posts, comments, polls, reactions, follows, users). Filters go as a
 * Gson-encoded JSON string in a query parameter.
 */
interface G3CommunityApi {
    /**
     * The feed pages by page number and limit, unlike fetchComments, which uses skip. isPublic is
     * sent as the text true or false.
     */
    @GET("feed")
    suspend fun getFeed(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("filter") filter: String,
        @Query("isPublic") isPublic: Boolean
    ): BaseApiResponse<FeedResponse>

    /**
     * isDetail defaults to true, so a caller that leaves it out still sends isDetail=true.
     */
    @GET("posts/detail")
    suspend fun getPostDetail(
        @Query("filter") payload: String,
        @Query("isDetail") isDetail: Boolean = true
    ): BaseApiResponse<PostResponse>

    /**
     * The filter string is sent verbatim apart from the URL-encoding Retrofit applies to query
     * values.
     */
    @GET("posts")
    suspend fun getPosts(@Query("filter") where: String): BaseApiResponse<BaseApiResponse<List<PostResponse>>>

    @POST("posts")
    suspend fun createPost(@Body request: CreatePostRequest): BaseApiResponse<BaseApiResponse<PostResponse>>

    /**
     * Comments page by limit and skip rather than by page number as in getFeed.
     */
    @GET("comments")
    suspend fun fetchComments(
        @Query("filter") where: String,
        @Query("limit") limit: Int,
        @Query("skip") skip: Int
    ): BaseApiResponse<CommentParentResponse>

    @POST("comments")
    suspend fun createComment(@Body request: PostCommentRequest): BaseApiResponse<BaseApiResponse<CommentResponse>>

    @GET("hashtags")
    suspend fun searchHashtags(@Query("filter") filter: String): BaseApiResponse<BaseApiResponse<List<SearchHashtagResponse>>>

    @GET("topics")
    suspend fun getTopics(@Query("filter") filter: String): BaseApiResponse<BaseApiResponse<List<TopicResponse>>>

    /**
     * Unlike the other creates, the poll comes back as a bare PostResponse with no BaseApiResponse
     * wrapper.
     */
    @POST("polls")
    suspend fun createPoll(@Body request: CreatePollRequest): PostResponse

    @GET("polls")
    suspend fun fetchPolls(@Query("filter") where: String): BaseApiResponse<BaseApiResponse<List<PostResponse>>>

    /**
     * The vote body is an untyped map, so the caller sets the keys the server needs. The reply
     * stays as raw JSON for the caller to interpret.
     */
    @POST("polls/vote")
    suspend fun submitPoll(@Body payload: HashMap<String, Any?>): BaseApiResponse<BaseApiResponse<JsonElement>>

    /**
     * The reply has only one wrapper, and its list items may be null.
     */
    @GET("reactions")
    suspend fun getEntityReaction(@Query("filter") filter: String): BaseApiResponse<List<CommonCountResponse?>>

    @POST("reactions")
    suspend fun postReaction(@Body request: ReactionRequest): BaseApiResponse<BaseApiResponse<PostReactionResponse>>

    @POST("follows")
    suspend fun changeFollowStatus(@Body request: FollowRequest): BaseApiResponse<BaseApiResponse<FollowResponse>>

    @GET("follows/count")
    suspend fun fetchCount(@Query("filter") filter: String): BaseApiResponse<FollowCountResponse>

    /**
     * The status list is mutable and allows null items, so callers can edit it in place after the
     * call.
     */
    @GET("follows/status")
    suspend fun getFollowingStatus(@Query("filter") filter: String): BaseApiResponse<MutableList<CommonCountResponse?>>

    @GET("follows")
    suspend fun fetchFollowing(@Query("filter") filterRequest: String): BaseApiResponse<List<CommonCountResponse>>

    @GET("shares/status")
    suspend fun getShareStatus(@Query("filter") filter: String): BaseApiResponse<List<CommonCountResponse>>

    /**
     * The body is typed Any, so whatever object the caller passes is serialized as the JSON body.
     */
    @POST("shares/link")
    suspend fun postShareLink(@Body request: Any): BaseApiResponse<JsonElement>

    @POST("shares")
    suspend fun updateShareCount(@Body request: ShareCountRequest): BaseApiResponse<Any>

    @POST("blocks")
    suspend fun block(@Body request: BlockRequest): BaseApiResponse<BaseApiResponse<BlockResponse>>

    /**
     * The blocked user's id travels in the JSON body here, whereas unblockUser puts it in the
     * path.
     */
    @POST("users/block")
    suspend fun blockUser(@Body request: BlockUserRequest): BaseApiResponse<BaseApiResponse<BlockResponse>>

    /**
     * The id is substituted into the path and URL-encoded by Retrofit. No body is sent.
     */
    @POST("users/unblock/{id}")
    suspend fun unblockUser(@Path("id") unBlockUserId: String): BaseApiResponse<BaseApiResponse<BlockResponse>>

    @POST("reports")
    suspend fun report(@Body request: ReportRequest): BaseApiResponse<BaseApiResponse<ReportResponse>>

    /**
     * Takes the same ReportRequest as report and returns the same reply, but posts to the
     * poll-specific path.
     */
    @POST("reports/poll")
    suspend fun reportPoll(@Body request: ReportRequest): BaseApiResponse<BaseApiResponse<ReportResponse>>

    @POST("reports/user")
    suspend fun reportUser(@Body request: ReportUserRequest): BaseApiResponse<BaseApiResponse<ReportResponse>>

    @GET("users")
    suspend fun getUsers(@Query("filter") filter: String): BaseApiResponse<BaseApiResponse<List<UserResponse>>>

    /**
     * Same filter parameter and reply shape as getUsers, on the detail path.
     */
    @GET("users/detail")
    suspend fun getUserDetails(@Query("filter") filter: String): BaseApiResponse<BaseApiResponse<List<UserResponse>>>

    @POST("users")
    suspend fun createUser(@Body request: CreateUserRequest): BaseApiResponse<BaseApiResponse<UserResponse>>

    /**
     * The whole UserResponse is sent as the PATCH body, and the path identifier selects the user
     * to update.
     */
    @PATCH("users/{identifier}")
    suspend fun updateUser(
        @Path("identifier") identifier: String,
        @Body request: UserResponse
    ): BaseApiResponse<BaseApiResponse<UserResponse>>

    /**
     * The video link goes as a query parameter and is URL-encoded by Retrofit. The reply has a
     * single wrapper.
     */
    @GET("youtube/metadata")
    suspend fun getYoutubeVideoMetadata(@Query("link") link: String): BaseApiResponse<Youtube>
}
