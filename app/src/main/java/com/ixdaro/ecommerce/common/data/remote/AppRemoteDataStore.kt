/*
 * Implements AppDataStore by calling remote HTTP endpoints through Retrofit service interfaces,
 * picking one of several injected Retrofit instances for each call. Each fetch builds its service
 * proxy on demand, makes one request and attaches a retryWhen handler. On HTTP 422 that handler
 * stores the error, rebuilds the app component and re-injects this object, then resubscribes.
 * Observable calls use addRetryFunction, while Single and Flowable calls use addRetryFunctionv2.
 * The lateinit fields must be injected before any fetch runs, or reading them throws.
 */
package com.ixdaro.ecommerce.common.data.remote

import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.AppDataStore
import com.ixdaro.ecommerce.common.data.local.AppLocalDataStore
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.response.CountryData
import com.ixdaro.ecommerce.common.response.ResponseMemberDetails
import com.ixdaro.ecommerce.common.response.product.subcategory.ProductListingOfSubcategoryResponse
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.product.request.RequestGenerateAffiliateURL
import com.ixdaro.ecommerce.product.response.glammstudio.PageDetails
import com.ixdaro.ecommerce.product.response.user.ResponseGetUserDetails

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function

import java.util.HashMap

import javax.inject.Inject
import javax.inject.Named

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

class AppRemoteDataStore : AppDataStore {

    /////////////////////////////// API Interface ///////////////////////////////

    interface Ecom2Client {
        @GET("countries/isd")
        fun getCountryIsd(): Observable<List<CountryData>>
    }

    private interface NodeClient {

    }

    private interface JAVAClient {

    }

    private interface NodeProduct {

        @GET("consumer/{consumer-id}/memberDetails")
        fun getConsumerMemberDetails(@Path(value = "consumer-id") consumerId: String?): Observable<ResponseMemberDetails>

        @POST("members/generateAffiliateUrl")
        fun generateAffiliateUrl(@Body url: RequestGenerateAffiliateURL?): Observable<ResponseGetUserDetails>

        /**
         * The leading slash makes Retrofit resolve this path against the host root rather than
         * under the base URL's path, unlike the other endpoints here.
         */
        @GET("/category/details")
        fun getCategoryDetails(@Query(value = "slug") slug: String?, @Query(value = "parentSlug") parentSlug: String?, @Query(value = "productLimit") productLimit: Int, @Query(value = "productSkip") productSkip: Int): Single<ProductListingOfSubcategoryResponse>

        @GET("page")
        fun fetchPages(@Query(value = "where")where: String?, @Query(value = "skip")skip: Int, @Query(value = "limit")limit: Int): Flowable<PageDetails>

    }

/////////////////////////////// Request and Response  //////////////////////////////

    @Named
    @Inject
    internal lateinit var retrofitServicesPublic: Retrofit

    @Named
    @Inject
    internal lateinit var retrofitProductPublic: Retrofit

    @Named
    @Inject
    internal lateinit var retrofitConsumer: Retrofit

    @Named
    @Inject
    internal lateinit var retrofitProductConsumer: Retrofit

    @Named
    @Inject
    internal lateinit var retrofitConsumerPublic: Retrofit

    @Inject
    internal lateinit var appLocalDataStore: AppLocalDataStore
    @Inject
    internal lateinit var sharedPreferencesManager: SharedPreferencesManager


    // On a 422 response the error is stored, the app component is reset and this store re-injected before retrying
    fun addRetryFunction(): Function<Observable<out Throwable>, Observable<*>> {
        // Emitting an item from this handler makes retryWhen resubscribe to the original request.
        // Passing the throwable on through Observable.error ends the loop and delivers that error
        // to the subscriber, and this includes errors that carry no HTTP status.
        return Function { observable ->
            observable.flatMap(Function<Throwable, Observable<*>> { throwable ->
                when {
                    NetworkUtil.getHttpStatusCode(throwable) == 422 -> {
                        appLocalDataStore.saveErrorMessage(NetworkUtil.getErrorMessage(throwable))
                        App.Companion.let {
                            it.resetAppComponent()
                            // Inside let, it is the App companion but this is still this store, so
                            // its injected fields are reassigned from the freshly built component.
                            it.appComponent.inject(this)
                        }
                        // Only the emission matters, not its value, and every further 422 repeats
                        // this reset and retry.
                        Observable.just("Error")
                    }

                    else -> Observable.error<Any>(throwable)
                }
            })
        }
    }

    /**
     * Same 422 handling as addRetryFunction, but built on Flowable, which is the handler type that
     * both Single.retryWhen and Flowable.retryWhen accept.
     */
    fun addRetryFunctionv2(): Function<Flowable<out Throwable>, Flowable<*>> {
        return Function { flowable ->
            flowable.flatMap(Function<Throwable, Flowable<*>> {
                when {
                    NetworkUtil.getHttpStatusCode(it) == 422 -> {
                        appLocalDataStore.saveErrorMessage(NetworkUtil.getErrorMessage(it))
                        App.Companion.let {
                            it.resetAppComponent()
                            it.appComponent.inject(this)
                        }
                        Flowable.just("Error")
                    }
                    else -> Flowable.error<Any>(it)
                }
            })
        }
    }


    /**
     * For Generating the Affiliate URLs.
     */
    override fun getAffiliateUrl(url: RequestGenerateAffiliateURL?): Observable<ResponseGetUserDetails> {
        // A new service proxy is created on every call. The request runs when the Observable is
        // subscribed, and each resubscription by retryWhen sends it again.
        return retrofitProductConsumer.create(NodeProduct::class.java).generateAffiliateUrl(url)
                .retryWhen(addRetryFunction())
    }

    override fun getCountries(): Observable<List<CountryData>>
            = retrofitServicesPublic.create(Ecom2Client::class.java).getCountryIsd().retryWhen(addRetryFunction())

    fun getMemberDetails(memberId: String?): Observable<ResponseMemberDetails> {
        // doOnNext comes after retryWhen, so the member id is saved only from a successful
        // response, never from an attempt that failed with 422.
        return retrofitProductConsumer.create(NodeProduct::class.java).getConsumerMemberDetails(memberId)
                .retryWhen(addRetryFunction()).doOnNext { responseMemberDetails ->
                    appLocalDataStore.saveMemberId(responseMemberDetails.memberId)
                }
    }

    /*Product by Category Listing*/
    override fun getProductListingOfSubcategory(slug: String?, parentSlug: String?, productLimit: Int, productSkip: Int): Single<ProductListingOfSubcategoryResponse> {
        return retrofitProductPublic.create(NodeProduct::class.java)
                .getCategoryDetails(slug, parentSlug, productLimit, productSkip).retryWhen(addRetryFunctionv2())
    }

    /**
     * Builds a JSON object key by key. A value JSONObject rejects is logged and its key left out,
     * so the string can hold fewer keys than the map, and an empty map gives {}.
     */
    private fun HashMap<String, Any?>.toJsonString(): String {
        val jsonObject = JSONObject()
        keys.forEach {
            try {
                jsonObject.put(it, this[it])
            } catch (ex: JSONException) {
                ExceptionLogger.logException(ex)
            }
        }
        return jsonObject.toString()
    }

    override fun getPageDetails(pageCategoryId: Long, skip: Int): Flowable<PageDetails> {
        // The filter goes out as a JSON string in the where query parameter. For example,
        // pageCategoryId 7 yields an object holding the status entry and page_category_id 7, with
        // key order not fixed.
        val wherePages = HashMap<String, Any?>().apply {
            put("status", "32")
            put("page_category_id", pageCategoryId)
        }.toJsonString()
        // The page size is fixed, so callers step skip by 20: 0, 20, 40 and so on.
        val limit = 20
        return retrofitProductPublic.create(NodeProduct::class.java).fetchPages(wherePages, skip, limit)
            .retryWhen(addRetryFunctionv2())
    }

    companion object
}
