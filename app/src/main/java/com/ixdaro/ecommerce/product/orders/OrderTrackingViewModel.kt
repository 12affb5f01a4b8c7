/*
 * Exposes order listing, order tracking and retry-payment results as LiveData, each driven by a
 * private trigger LiveData, and sends reorder analytics. Each setter pushes a value into its
 * trigger. switchMap then calls a loader that either asks OrderListingRepository for a new
 * LiveData scoped to viewModelScope, or returns AbsentLiveData when the input is missing or blank.
 * So observers get data only after the matching setter has run. trackReorder walks an order's
 * products, fires per-product events to several analytics services, and sends one Snowplow event
 * with the summed price of the reordered items.
 */
package com.ixdaro.ecommerce.product.orders

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.ixdaro.ecommerce.FacebookAnalytics
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.analytics.WebEngageAnalytics
import com.ixdaro.ecommerce.common.analytics.clevertap.ClevertapAnalytics
import com.ixdaro.ecommerce.common.analytics.clevertap.PrepareAnalyticsMap
import com.ixdaro.ecommerce.common.analytics.snowplow.SnowplowAnalytics
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.firebase.Firebase
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.isClevertapEnabled
import com.ixdaro.ecommerce.common.utility.livedatautil.AbsentLiveData
import com.ixdaro.ecommerce.common.utility.livedatautil.Resource
import com.ixdaro.ecommerce.product.branch.BranchAnalytics
import com.ixdaro.ecommerce.product.model.TrackingDataResponse
import com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase
import com.ixdaro.ecommerce.v2.cart.models.RetryPaymentResponseData
import com.ixdaro.ecommerce.v2.orderlisting.OrderListingResponse
import com.ixdaro.ecommerce.v2.orderlisting.models.response.OrderListingDataResponse
import com.ixdaro.ecommerce.v2.orderlisting.models.response.OrderListingProductResponse
import com.ixdaro.ecommerce.v2.product.models.CategoryType
import javax.inject.Inject

class OrderTrackingViewModel @Inject constructor(
    private val orderListingRepository: OrderListingRepository,
    addV2ProductToCartUsecase: AddV2ProductToCartUsecase,
    private val firebase: Firebase,
    private var branchAnalytics: BranchAnalytics,
    private val facebookAnalytics: FacebookAnalytics
) : BaseViewModel() {

    /**
     * Holds the skip count used for paging; each new value replaces the previous listing source
     * through switchMap.
     */
    private val orderSkipItem = MutableLiveData<Int>()
    val orderListing: LiveData<Resource<OrderListingResponse>> =
        orderSkipItem.switchMap { loadOrderPage() }

    private val orderId = MutableLiveData<String>()
    val trackingData: LiveData<Resource<TrackingDataResponse>> =
        orderId.switchMap { loadTrackingData(it) }

    private val retryOrderId = MutableLiveData<String>()
    val retryPaymentData: LiveData<Resource<RetryPaymentResponseData>> =
        retryOrderId.switchMap { loadRetryPaymentData(it) }

    private fun loadOrderPage(): LiveData<Resource<OrderListingResponse>> {
        // Reads the trigger's current value instead of a switchMap argument; AbsentLiveData is
        // returned only while no skip value has been set.
        return orderSkipItem.value?.let { skipItem ->
            orderListingRepository.getOrderListingData(skipItem, viewModelScope)
        } ?: AbsentLiveData.create()
    }

    private fun loadTrackingData(orderId: String): LiveData<Resource<TrackingDataResponse>> {
        // A blank id such as "  " yields AbsentLiveData, so no tracking request is made.
        return if (orderId.isNotBlank()) {
            orderListingRepository.getOrderTrackingData(orderId, viewModelScope)
        } else AbsentLiveData.create()
    }

    private fun loadRetryPaymentData(orderId: String): LiveData<Resource<RetryPaymentResponseData>> {
        return if (orderId.isNotBlank()) {
            orderListingRepository.getRetryPaymentData(orderId, viewModelScope)
        } else AbsentLiveData.create()
    }

    fun handleError(t: Throwable?) {
        handleErrorWithFlow(t)
    }

    /**
     * Fires view, Firebase, Branch and Facebook events for every non-null product in the order,
     * then sends one Snowplow reorder event. That event carries the SKUs and summed price of the
     * products whose id matches a "productId" entry in reorderProductList.
     */
    fun trackReorder(
        mPrefs: SharedPreferencesManager,
        reorderProductList: List<HashMap<String, Any>>,
        orderListingDataResponse: OrderListingDataResponse
    ) {

        val skuList = arrayListOf<String>()
        var totalPrice = 0
        orderListingDataResponse.products?.forEach {
            it?.let { data ->
                trackProductViewed(mPrefs, data)
                trackFirebaseEvent(data)
                trackBranchEvent(mPrefs, data)
                trackFacebookEvent(mPrefs, data)
                reorderProductList.forEach { product ->
                    if (product["productId"]?.equals(data.id) == true) {
                        // A product matched by several list entries is added and priced once per
                        // match; a null SKU is added as an empty string.
                        skuList.add(data.sku ?: "")
                        // Adds the offer price whenever it differs from the price, e.g. price
                        // 50000 and offer 45000 adds 45000; an offer of 0 against a price of 50000
                        // adds 0, and equal values add the price.
                        totalPrice += if (data.getPriceInt() != data.getOfferPriceInt()) {
                            data.getOfferPriceInt()
                        } else {
                            data.getPriceInt()
                        }
                    }
                }
            }
        }

        // Sent even when nothing matched, with an empty list and 0.0.
        SnowplowAnalytics.trackReorder(mPrefs, skuList, totalPrice.toDouble())
    }

    fun setOrderSkipItem(skipItem: Int) {
        // Uses setValue, so it must be called on the main thread and takes effect at once, unlike
        // the postValue setters below.
        orderSkipItem.value = skipItem
    }

    fun setOrderId(orderId: String) {
        // postValue may be called from any thread; several posts before the main thread runs
        // deliver only the last value.
        this.orderId.postValue(orderId)
    }

    fun setRetryOrderId(orderId: String) {
        retryOrderId.postValue(orderId)
    }

    fun showLoading(isLoading: Boolean) {
        loadingRelay.accept(LoadingViewState(isLoading))
    }

    private fun trackBranchEvent(mPrefs: SharedPreferencesManager, data: OrderListingProductResponse) {
        // Name of the first category whose type contains the child category value, or null when
        // there is none.
        val categories = data.productCategory?.firstOrNull {
            it.type?.contains(CategoryType.CHILD.value) == true
        }?.name

        // Unlike the Facebook event, the user id is sent without checking the login state.
        branchAnalytics.trackAddToCart(
            productName = data.productTag,
            categoryId = categories,
            skuCode = data.sku,
            price = data.getPriceInt().toDouble(),
            userId = mPrefs.consumerId,
            finalPrice = data.getOfferPriceInt().toDouble(),
            variation = data.shadeLabel,
            brandName = data.brandName
        )
    }

    private fun trackFacebookEvent(mPrefs: SharedPreferencesManager, data: OrderListingProductResponse) {
        val categories = data.productCategory?.firstOrNull {
            it.type?.contains(CategoryType.CHILD.value) == true
        }?.name

        // Logged-out users, and logged-in users with no consumer id, both send an empty customer
        // id.
        val cusID = if (!mPrefs.isLoggedIn) "" else {
            mPrefs.consumerId ?: ""
        }

        facebookAnalytics.trackViewItem(
            title = data.productTag,
            category = categories,
            sku = data.sku,
            pricePaise = data.getPriceInt(),
            cusID = cusID,
            offerPrice = data.getOfferPriceInt().toDouble(),
            color = data.shadeLabel
        )
    }

    private fun trackFirebaseEvent(data: OrderListingProductResponse) {
        val productId = data.id
        val currentProductId = data.productTag
        // Products of type 2 also send their tag as the bundle name.
        val bundleName = if (data.type == 2) currentProductId else null
        val categoryName = data.productCategory?.filter {
            it.type?.contains(CategoryType.CHILD.value) == true
        }?.firstOrNull()?.name
        val skuDetail = data.shadeLabel ?: ""
        // Only the regular price is sent to Firebase, converted from paise to rupees; the offer
        // price is not included.
        val pricePaise = IxdaRoUtility.paiseToRupees(data.getPriceInt())
        firebase.logAddToCart(
            itemId = productId,
            itemName = currentProductId,
            itemCategory = categoryName,
            itemVariant = skuDetail,
            price = pricePaise,
            quantity = 1L,
            freeGift = null,
            sourceCode = -1L,
            bundleName = bundleName,
            itemBrand = data.brandName
        )
    }

    /**
     * Builds an insertion-ordered event map that adds optional fields only when they are present
     * and non-empty, and sends it to WebEngage and, when enabled, to CleverTap.
     */
    private fun trackProductViewed(mPrefs: SharedPreferencesManager, data: OrderListingProductResponse) {
        val event: MutableMap<String, Any?> = LinkedHashMap()
        event["Price"] = data.getPriceInt()
        // An offer price of 0 is treated as absent and left out.
        if (data.getOfferPriceInt() != 0) {
            event["Offer Price"] = data.getOfferPriceInt()

        }
        event["Currency"] = IxdaRoUtility.currencyCode2
        data.sku?.let {
            if (it.isNotEmpty()) event["Product SKU"] = it
        }
        data.productCategory?.filter {
            it.type?.contains(CategoryType.PARENT.value) == true
        }?.firstOrNull()?.name.let {
            if (!it.isNullOrEmpty()) {
                event["Primary Category"] = it
            }
        }
        data.productCategory?.filter {
            it.type?.contains(CategoryType.CHILD.value) == true
        }?.firstOrNull()?.name.let {
            if (!it.isNullOrEmpty()) {
                event["Product Sub-Category Name"] = it
            }
        }

        // Collapses a null or blank tag to an empty string, so the following check skips all three
        // title keys.
        val currentTitle = if (!data.productTag.isNullOrBlank()) {
            data.productTag ?: ""
        } else {
            ""
        }

        if (currentTitle.isNotBlank()) {
            if (data.type == 2) {
                event["Bundle Name"] = currentTitle
            }
            event["Product Name"] = currentTitle
            event["Added From Title"] = currentTitle
        }

        data.shadeLabel?.let {
            if (it.isNotEmpty()) {
                event["Shade"] = it
            }
        }

        event["Pre Order"] = data.isProductMetaEnabled()

        mPrefs.inviteCode?.let{ inviteCode ->
            if (inviteCode.isNotBlank()) {
                event["Invite Code"] = inviteCode
            }
        }

        event["Type"] = "Normal"
        event["Source"] = "Order List"
        event["Is Free Product"] = false

        data.imageUrl?.let {
            if (it.isNotEmpty()) {
                event["Product Image URL"] = it
            }
        }

        data.slug?.let {
            if (it.isNotBlank()) {
                event["Product URL"] = it
            }
        }

        // Price and the other fixed keys are always set by this point, so the map is never empty
        // here.
        if (event.isNotEmpty()) {
            WebEngageAnalytics.trackProductAddedToCart(event)
            // Any non-null result of isClevertapEnabled enables the CleverTap send.
            if (isClevertapEnabled() != null) {
                // strip these keys before sending the event to CleverTap
                PrepareAnalyticsMap.removeKeys(event, listOf("Invite Code", "Shade"))
                ClevertapAnalytics.trackProductAddedToCart(event)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Lets the repository release its disposables when this ViewModel is destroyed.
        orderListingRepository.clearDisposables()
    }

}
