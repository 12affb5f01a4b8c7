/*
 * Retrofit declarations for a member's scratch cards. One call returns a page of the list,
 * narrowed by a filter query string, and the other returns a single card by id. Both emit the body
 * wrapped in ApiResponseProduct through an RxJava Flowable.
 */
package com.ixdaro.ecommerce.scratchcard.data

import com.ixdaro.ecommerce.product.response.ApiResponseProduct
import com.ixdaro.ecommerce.v2.scratchcard.models.ScratchCardBaseModel
import com.ixdaro.ecommerce.v2.scratchcard.models.ScratchCardModel
import io.reactivex.Flowable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Scratch card endpoints of the members service; filter is a JSON object (limit, skip).
 */
interface ScratchCardServices {
    /**
     * member_id fills the path segment, and Retrofit URL-encodes the filter string as a query
     * parameter.
     */
    @GET("members-ms/scratchCards/{member_id}")
    fun getScratchCards(
        @Path("member_id") memberId: String,
        @Query("filter") filter: String
    ): Flowable<ApiResponseProduct<ScratchCardBaseModel>>

    @GET("members-ms/scratchCards/{member_id}/{scratch_card_id}")
    fun getScratchCard(
        @Path("member_id") memberId: String,
        @Path("scratch_card_id") scratchCardId: String
    ): Flowable<ApiResponseProduct<ScratchCardModel>>
}
