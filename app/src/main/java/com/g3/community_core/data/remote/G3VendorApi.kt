/*
 * Retrofit declarations for vendor endpoints that sit beside the community API, all suspend. Reads
 * pass their inputs as query parameters. For the two product calls the filter is a JSONObject,
 * which Retrofit turns into a query value through its string conversion, by default toString. The
 * image upload is the only multipart call and the only one that takes a full URL.
 */
package com.g3.community_core.data.remote

import com.g3.community_core.data.model.branch.PollShareLinkRequest
import com.g3.community_core.data.model.feed.FeedResponse
import com.g3.community_core.data.model.generic.BaseApiResponse
import com.g3.community_core.data.model.image.ImageUploadResponse
import com.g3.community_core.data.model.product.ProductResponse
import com.g3.community_core.data.model.reward.CreditRewardsRequest
import com.g3.community_core.util.remoteconfig.RemoteConfigResponse
import com.google.gson.JsonElement
import okhttp3.MultipartBody
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The vendor's own API beside the community one: remote config, the data-science feed, image
 * upload, product search and detail, poll share links and reward credits. JSON filters go as a
 * query parameter.
 */
interface G3VendorApi {
    @GET("vendor/config")
    suspend fun getRemoteConfig(): BaseApiResponse<RemoteConfigResponse>

    /**
     * feedKey may be null, and Retrofit leaves a null query parameter out of the URL entirely.
     */
    @GET("vendor/ds-feed")
    suspend fun getDsFeed(@Query("key") feedKey: String?): BaseApiResponse<BaseApiResponse<FeedResponse>>

    @Multipart
    @POST
    suspend fun uploadImage(@Url url: String, @Part body: MultipartBody.Part): List<ImageUploadResponse>

    /**
     * Items in the product list may be null, so callers filter them before use.
     */
    @GET("vendor/products")
    suspend fun searchProducts(@Query("filter") filter: JSONObject): BaseApiResponse<BaseApiResponse<List<ProductResponse?>>>

    /**
     * The id fills the path and the filter goes in the query. The detail still arrives as a list.
     */
    @GET("vendor/products/{id}")
    suspend fun getProductDetail(
        @Query("filter") filter: JSONObject,
        @Path("id") id: String
    ): BaseApiResponse<BaseApiResponse<List<ProductResponse>>>

    @POST("vendor/polls/share-link")
    suspend fun postPollShareLink(@Body request: PollShareLinkRequest): BaseApiResponse<JsonElement>

    /**
     * The inner data is nullable, so a successful credit may carry no payload.
     */
    @POST("vendor/rewards/credit")
    suspend fun creditRewards(@Body request: CreditRewardsRequest): BaseApiResponse<BaseApiResponse<JsonElement?>>
}
