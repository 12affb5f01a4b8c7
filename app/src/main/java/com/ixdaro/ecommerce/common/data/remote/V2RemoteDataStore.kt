package com.ixdaro.ecommerce.common.data.remote

import com.google.gson.Gson
import com.ixdaro.ecommerce.FacebookAnalytics
import com.ixdaro.ecommerce.common.analytics.WebEngageAnalytics
import com.ixdaro.ecommerce.common.analytics.clevertap.ClevertapAnalytics
import com.ixdaro.ecommerce.common.analytics.clevertap.PrepareAnalyticsMap
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.local.AppLocalDataStore
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.firebase.Firebase
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.common.utility.RecaptchaException
import com.ixdaro.ecommerce.common.utility.isCurrencyAvailable
import com.ixdaro.ecommerce.product.response.ApiResponseProduct
import com.ixdaro.ecommerce.v2.cart.models.CartMasterResponse
import com.ixdaro.ecommerce.v2.cart.models.getFirstNonBlankProductName
import com.ixdaro.ecommerce.v2.otp.models.VerifyOtpResponse
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import java.net.SocketException
import java.net.UnknownHostException
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Retrofit

class V2RemoteDataStore @Inject constructor(
    private val retrofit: Retrofit,
    private val publicRetrofit: Retrofit,
    private val branchRetrofit: Retrofit,
    private val registrationRetrofit: Retrofit,
    private val juspayRetrofit: Retrofit,
    private val firebase: Firebase,
    private val facebookAnalytics: FacebookAnalytics
) {

    companion object {

        val productListFields = arrayOf(
            "id",
            "products",
            "price",
            "sku",
            "categories",
            "brand",
            "productMeta",
            "offerPrice",
            "type",
            "urlShortner.slug",
            "urlShortner.shortUrl",
            "urlManager.url",
            "cms.languages",
            "cms.attributes",
            "cms.attributes.productAttributeSetThumbnail.name",
            "cms.attributes.productAttributeSetShadeImage.name",
            "cms.content",
            "assets.imageUrl",
            "assets.name",
            "assets.type",
            "wms.warehouses",
            "assets.properties.thumbnailUrl",
            "assets.properties.videoId",
            "assets.url",
            "productTag",
            "inStock"
        )

        val defaultProductIncludes = arrayOf(
            "sku",
            "categories",
            "cms.languages",
            "cms.attributes",
            "urlShortner.slug",
            "productMeta.isPreOrder",
            "inStock",
            "type",
            "wms",
            "urlManager.url",
        )

        val productFilterFields = arrayOf(
            "price",
            "productTag",
            "cms",
            "assets",
            "inStock",
            "type"
        )
        val categoryFields = arrayOf(
            "cms",
            "meta",
            "urlManager",
            "parentId"
        )

        val categoryFields2 = arrayOf(
            "categoryId", "cms.languages", "cms.content", "assets.url", "assets.imageUrl", "assets.type", "urlShortner.slug"
        )
        val detailedProductFields = arrayOf(
            "sku",
            "cms.languages",
            "cms.content.name",
            "cms.content.subtitle",
            "urlShortner.slug",
            "offerPrice",
            "price",
            "assets",
            "cms.attributes",
            "productMeta.isPreOrder",
            "productMeta.displaySiteWide",
            "categories",
            "type",
            "wms",
            "inStock",
            "urlManager.url",
            "productTag",
            )
        val bundleFields = arrayOf(
            "products",
            "type",
            "cms.content",
            "cms.languages",
            "assets.imageUrl",
            "assets.type",
            "urlShortner.slug",
            "urlShortner.shortUrl",
            "meta"
        )
        val categoryFieldsWithId = arrayOf(
            "cms",
            "urlManager",
            "id",
            "parentId"
        )
        val lookbookEntity = "urlShortner"
        val bannerFields = "urlManager"
        val apiBaseUrl = "url"
        val slugKey = "slug"
        val whereKey = "where"
        val apiVersion = "or"
        val eventKey = "tag.name"
        val categoriesSlugKey = "categories.slug"
        val categoriesIdKey = "categories.id"
        val brandKey = "brand.name"
        val sortKey = "priceOffer"
    }


    @Inject
    lateinit var localDataStore : AppLocalDataStore

    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager

    @Inject
    lateinit var gson : Gson

    init {
        App.appComponent.inject(this)
    }

    private fun saveVerifiedUser(response : VerifyOtpResponse) {
        response.user?.let {
            facebookAnalytics.logUser(it)
        }
    }

    /**
     * Builds the product list query. A passed whereFilter is changed in place, and the keys set
     * here overwrite any the caller put under the same names.
     */
    private fun buildProductQuery(
        productTag: String,
        excludedProductIds: List<String>,
        includes: Array<String>? = null,
        inStockOnly: Boolean = false,
        whereFilter: HashMap<String, Any>? = null,
        limit: Int = 200
    ): JSONObject {
        val query = HashMap<String, Any>()
        val where = whereFilter ?: HashMap()
        // An empty exclusion list adds no id condition at all, rather than an empty "nin".
        if (excludedProductIds.isNotEmpty()) {
            where["id"] = mapOf("nin" to excludedProductIds)
        }
        where["productMeta.displaySiteWide"] = true
        where["productTag"] = productTag
        if (inStockOnly) {
            where["inStock"] = true
        }
        query[whereKey] = where
        // A negative limit falls back to the default page size
        query["limit"] = if (limit < 0) 200 else limit
        // Callers that pass no includes get defaultProductIncludes.
        query["include"] = includes ?: defaultProductIncludes
        return JSONObject(query)
    }

    /**
     * Used as a retryWhen handler, an emitted item asks for another attempt and an error ends the
     * stream. requestMap is edited in place, so the caller's map sees the changed coupon on the
     * next attempt.
     */
    private fun handleCouponError(requestMap: HashMap<String, Any?>): Function<Flowable<out Throwable>, Flowable<*>> {
        return Function<Flowable<out Throwable>, Flowable<*>> { throwableObservable ->
            throwableObservable.k{ throwable ->
                val errorUtil = NetworkUtil
                // On 498 the session error is stored, then the app component is rebuilt and this
                // object is re-injected, so localDataStore, sharedPreferencesManager and gson are
                // replaced before the retry.
                if (errorUtil.getHttpStatusCode(throwable) == 498) {
                    localDataStore.saveSessionError(errorUtil.getServerErrorMessage(throwable))
                    App.buildAppComponent()
                    App.appComponent.inject(this)
                    Flowable.just("Error")
                } else if (errorUtil.getHttpStatusCode(throwable) == 422) {
                    // Turns the stored "cartCouponErrors" JSON array into a list of strings. The
                    // stored string is parsed again for every element.
                    val errorList = ArrayList(
                        Array(JSONArray(sharedPreferencesManager.getStringOrDefault("cartCouponErrors", "")).length()) {
                            JSONArray(sharedPreferencesManager.getStringOrDefault("cartCouponErrors", "")).getString(it)
                        }.asList()
                    )
                    // A 422 counts as a coupon failure only when the stored list is non-empty and
                    // containsCouponError accepts the server message. Otherwise the error is
                    // passed on.
                    if(errorList.isNotEmpty()){
                        val errorMessage = errorUtil.getErrorMessage(throwable)
                        if(containsCouponError(errorList, errorMessage)){
                            val couponCode= requestMap["coupon"]
                            val shopingCartMaster = sharedPreferencesManager.getShoppingCartMaster()
                            val props = PrepareAnalyticsMap.prepareCouponErrorProperties(shopingCartMaster, couponCode.toString(), errorMessage, false,sharedPreferencesManager.getPromoCodeProduct())
                            WebEngageAnalytics.trackCouponApplicationFailed(props)
                            // WebEngage is tracked first with the full map. The map is then
                            // changed in place (Currency removed, cart items replaced) for
                            // CleverTap, so these two calls must stay in this order.
                            isCurrencyAvailable()?.let {
                                props.remove("Currency")
                                PrepareAnalyticsMap.replaceCartItems(props,shopingCartMaster?.data?.cart,sharedPreferencesManager.getPromoCodeProduct(),true)
                                ClevertapAnalytics.trackCouponApplicationFailed(props)
                            }

                            // When the coupon equals the cart's first non-blank product name, it
                            // is added to App.recentQueries and the request is retried with a
                            // blank coupon and no invalid-coupon message.
                            shopingCartMaster?.getFirstNonBlankProductName()?.let {name->
                                if(name?.isNotBlank() == true && couponCode == shopingCartMaster.getFirstNonBlankProductName()){
                                    App.recentQueries.add(couponCode.toString())
                                    requestMap["coupon"] = ""
                                    requestMap["showAutoApplyInvalidCouponMessage"] = false
                                    return@k Flowable.just("Error")
                                }

                            }


                            when  {
                                // The failed coupon was the app promo code and not the applied
                                // one. The app preference is dropped, and the retry falls back to
                                // the applied coupon, or to a blank coupon if none is stored.
                                couponCode == sharedPreferencesManager.getAppPromoCode() && sharedPreferencesManager.getAppliedCouponCode() != sharedPreferencesManager.getAppPromoCode() -> {
                                    sharedPreferencesManager.setAppPreference(null)

                                    //  set appliedCoupon as coupon
                                    if(sharedPreferencesManager.getAppliedCouponCode()?.isNotBlank() == true) {
                                        // The coupon is only rewritten when the request already
                                        // carries that key, so requests without a coupon don't
                                        // gain one.
                                        if (requestMap.containsKey("coupon")) {
                                            requestMap["coupon"] = sharedPreferencesManager.getAppliedCouponCode() ?: ""
                                            if( requestMap["coupon"].toString().isBlank()) {
                                                requestMap["showAutoApplyInvalidCouponMessage"] = false
                                            }
                                        }
                                    }else{
                                        if (requestMap.containsKey("coupon")) {
                                            requestMap["coupon"] = ""
                                            if( requestMap["coupon"].toString().isBlank()) {
                                                requestMap["showAutoApplyInvalidCouponMessage"] = false
                                            }
                                        }
                                    }
                                    Flowable.just("Error")
                                }
                                // The failed coupon is the stored applied code, so the applied
                                // promo and promo product are cleared and the retry goes out with
                                // a blank coupon.
                                couponCode == sharedPreferencesManager.getAppliedCouponCode()  && !sharedPreferencesManager.getAppliedCouponCode().isNullOrBlank() -> {
                                    //  set requestMap.coupon = ""
                                    sharedPreferencesManager.setPromoCodeProduct(null)
                                    sharedPreferencesManager.setAppliedPromoCode(null)
                                    if (requestMap.containsKey("coupon")) {
                                        requestMap["coupon"] = ""
                                        if( requestMap["coupon"].toString().isBlank()) {
                                            requestMap["showAutoApplyInvalidCouponMessage"] = false
                                        }
                                    }

                                    Flowable.just("Error")
                                }
                                else -> {
                                    // A coupon error that matches neither stored code is not
                                    // retried.
                                    Flowable.error(throwable)
                                }
                            }
                        }else{
                            Flowable.error(throwable)
                        }
                    }else{
                        Flowable.error(throwable)
                    }
                } else {
                    Flowable.error(throwable)
                }
            }
        }
    }

    /**
     * Keeps the stored applied promo in line with the server's userSpecificDiscount. If there is
     * no discount, or it has no value, the applied promo and promo product are cleared.
     */
    private fun updateUserSpecificDiscount(response: CartMasterResponse) {
        response.data?.userSpecificDiscount?.let { discount ->
            if (discount.discountValue != null) {
                // A different coupon from the stored one replaces it and drops the promo product.
                // The discount message flag is raised only when the server sent a message.
                if (sharedPreferencesManager.getAppliedPromoCode()?.couponCode != discount.couponCode) {
                    if (discount.message != null) {
                        sharedPreferencesManager.setShowUserDiscountMessage(true)
                    }
                    if (sharedPreferencesManager.getPromoCodeProduct() != null) {
                        sharedPreferencesManager.setPromoCodeProduct(null)
                    }
                    if (discount.discountValue != null) {
                        sharedPreferencesManager.setAppliedPromoCode(discount)
                    }
                } else if (discount.discountValue != null) {
                    sharedPreferencesManager.setAppliedPromoCode(discount)
                }
                // Once the discount's coupon matches the app promo code (ignoring case), the app
                // preference is cleared.
                if (discount.couponCode.equals(sharedPreferencesManager.getAppPromoCode(), ignoreCase = true)) {
                    sharedPreferencesManager.setAppPreference(null)
                }
            } else {
                if (sharedPreferencesManager.getAppliedPromoCode() != null) {
                    sharedPreferencesManager.setAppliedPromoCode(null)
                }
                if (sharedPreferencesManager.getPromoCodeProduct() != null) {
                    sharedPreferencesManager.setPromoCodeProduct(null)
                }
            }
        } ?: run {
            sharedPreferencesManager.setAppliedPromoCode(null)
            sharedPreferencesManager.setPromoCodeProduct(null)
        }
    }

    /**
     * Saves the cart and its id before notifying, so listeners read the new cart. The id is null
     * when the response has no cart.
     */
    private fun saveCartMasterLocally(cartMaster: CartMasterResponse) {
        localDataStore.saveCartMaster(cartMaster)
        localDataStore.saveCartId(cartMaster.data?.cart?.cartId)
        localDataStore.notifyCartUpdated(cartMaster)
    }

    // Retries up to three times; unknown hosts are not retried
    private fun handleSocketRetry() : Function<Flowable<out Throwable>, Flowable<*>> {
        return Function<Flowable<out Throwable>, Flowable<*>> { observableFlatable ->
            val concurrentCount = AtomicInteger()
            observableFlatable.k { throwable ->
                val errorUtil = NetworkUtil
                // The count is checked before the error type. Failures 1 to 3 of any kind,
                // including 498, are retried, and failure 4 is passed on.
                if (concurrentCount.getAndIncrement() == 3) {
                    Flowable.error(throwable)
                } else if (throwable is SocketException) {
                    firebase.logConfigRetry(throwable.message ?: "")
                    Flowable.just("SocketException")
                } else if(errorUtil.getHttpStatusCode(throwable) == 498) {
                    localDataStore.saveSessionError(errorUtil.getServerErrorMessage(throwable))
                    App.buildAppComponent()
                    App.appComponent.inject(this)
                    Flowable.just("Error")
                } else if (throwable is UnknownHostException) {
                    Flowable.error(throwable)
                } else {
                    firebase.logConfigRetry(throwable.message ?: "")
                    Flowable.just("Error")
                }
            }
        }
    }

    private fun handleRecaptchaError(): Function<Flowable<out Throwable>, Flowable<*>> {
        return Function<Flowable<out Throwable>, Flowable<*>> { observableFlatable ->
            val concurrentCount = AtomicInteger()
            observableFlatable.k { throwable ->
                val errorUtil = NetworkUtil
                if (errorUtil.getHttpStatusCode(throwable) == 498) {
                    localDataStore.saveSessionError(errorUtil.getServerErrorMessage(throwable))
                    App.buildAppComponent()
                    App.appComponent.inject(this)
                    Flowable.just("Error")
                } else if (throwable is RecaptchaException) {
                    // Falls back to 3 retries when App.prefsManager is null.
                    val maxRetries = App.prefsManager?.getRecaptchaRetryCount() ?: 3
                    // isRetryable is checked first, so a non-retryable error uses up no attempt.
                    // With maxRetries 3, counts 0, 1 and 2 retry and the fourth retryable failure
                    // ends the stream.
                    if (throwable.isRetryable && concurrentCount.getAndIncrement() < maxRetries) {
                        Flowable.just("Error")
                    } else {
                        Flowable.error(throwable)
                    }
                } else {
                    Flowable.error(throwable)
                }
            }
        }
    }

    /**
     * Returns the payload nested two levels down, at data.data.
     */
    private fun <T> unwrapApiResponseProduct(apiResponseProductObservable: Single<ApiResponseProduct<ApiResponseProduct<T>>>): SingleSource<T> {
        return apiResponseProductObservable.l(
            Function { tApiResponseProduct ->
                tApiResponseProduct.data.data
            }
        )
    }

}
