/*
 * Drives the exchange flow for a delivered order's products. addReturnableProducts narrows the
 * order to products whose tag is listed in the stored return config and whose order was updated at
 * most seven days ago. The caller then sets selectProductForExchange and
 * selectedProductVariantForExchange, which the analytics helpers and confirmExchangeRequest read.
 * Similar-product and exchange requests run on the io scheduler and deliver on the main thread
 * into LiveData. Both are held in one CompositeDisposable that onCleared disposes. showStep1 and
 * showStep2 switch the dialog texts and three visibility flags between the two screens.
 */
package com.ixdaro.ecommerce.product.orders

import android.text.Spannable
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.analytics.adobe.MyOrdersAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.model.CheckoutCartProductsModel
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.request.Status
import com.ixdaro.ecommerce.common.utility.DateUtil
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.common.utility.livedatautil.Resource
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.v2.orderlisting.models.response.ExchangeOrderRequestModel
import com.ixdaro.ecommerce.v2.orderlisting.models.response.ExchangeOrderResponseModel
import com.ixdaro.ecommerce.v2.orderlisting.models.response.ExchangeProductModel
import com.ixdaro.ecommerce.v2.orderlisting.models.response.OrderListingDataResponse
import com.ixdaro.ecommerce.v2.orderlisting.models.response.OrderListingProductResponse
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import com.orhanobut.logger.Logger
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.net.HttpURLConnection
import javax.inject.Inject

class ExchangeProductViewModel @Inject constructor(private val v2RemoteDataStore: V2RemoteDataStore,
                                                   private val mPrefs: SharedPreferencesManager,
                                                   firebaseRemoteConfig: FirebaseRemoteConfig
): BaseViewModel() {
    private val className = ExchangeProductViewModel::class.java.simpleName
    /**
     * Rebuilt from scratch on every addReturnableProducts call, and only this class can replace
     * it.
     */
    var selectedProducts =  ArrayList<OrderListingProductResponse>()
        private set
    /**
     * Sent as the order id in the exchange request, so it must be set before
     * confirmExchangeRequest.
     */
    var orderId = ""
    /**
     * Collects the subscriptions of both network calls so onCleared can cancel them together.
     */
    private val compositeDisposable = CompositeDisposable()
    val similarProducts = MutableLiveData<ProductResponse>()

    /**
     * Carries loading, success or error for the exchange request. A success carries an empty
     * string for a 204 reply and the server message for a 200.
     */
    val exchangeStatus = MutableLiveData<Resource<String>>()

    var selectedProductTag = ""
    /**
     * Must be assigned before logSelectedProductForReplace, which reads it without a check;
     * confirmExchangeRequest instead does nothing while it is unassigned.
     */
    lateinit var selectProductForExchange : OrderListingProductResponse
    /**
     * Read by both variant analytics methods without a check, so calling either before assignment
     * throws.
     */
    lateinit var selectedProductVariantForExchange : Product

    var exchangeEnabled = true

    val titleText = MutableLiveData<Spannable>()
    val infoText = MutableLiveData<String>()
    val ctaPositiveText = MutableLiveData<String>()
    val ctaNegativeText = MutableLiveData<String>()
    /**
     * Step 1 shows primary and secondary and hides tertiary; step 2 inverts all three.
     */
    val primaryVisibility = MutableLiveData<Int>(View.VISIBLE)
    val secondaryVisibility = MutableLiveData<Int>(View.VISIBLE)
    val tertiaryVisibility = MutableLiveData<Int>(View.GONE)

    /**
     * The outer loop runs over config tags and the inner one over products, so selectedProducts is
     * grouped in tag order, and tags compare case-insensitively. When the config's
     * returnAllProductFlag is true or missing, the tag array is empty and nothing is selected. A
     * null response selects nothing, while a null updatedAt or preProduct throws.
     */
    fun addReturnableProducts(response: OrderListingDataResponse?) {
        selectedProducts = ArrayList()
        val returnProducts = parseReturnProductTags(mPrefs.getStringOrDefault("returnProductConfig", ""))
        returnProducts.forEach {
            // The window check decides per order, e.g. an order updated 7 days ago passes and one
            // updated 8 days ago does not.
            if (response != null && isWithinReturnWindow(response.updatedAt!!)) {
                response.products?.addAll(response.preProduct!!)
                response.products?.forEach { product ->
                    if (product?.productTag?.equals(it.asString, true) == true) {
                        // Products that are already replacements (types 8 and 2) are not offered again
                        if(product.replaceProductType != 8 && (product.replaceProductType != 2)) {
                            StringBuilder().append("Order:product.productTag:").append(product.productTag)
                            selectedProducts.add(product)
                        }
                    }
                }
            }
        }
    }

    /**
     * A null sku is replaced by an empty string before the request is made.
     */
    fun fetchSimilarProducts(productTag: String, sku: String?, category: String?) {
        v2RemoteDataStore.getSimilarProducts(productTag, sku ?: "", 0, category)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ProductResponse> {
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                // Failures are only logged, so similarProducts keeps its previous value and
                // observers get no update.
                override fun onError(throwable: Throwable) {
                    Logger.d("error: $throwable")
                }

                override fun onSuccess(productMasterList: ProductResponse) {
                    Logger.d("similar products: $productMasterList")
                    // setValue is allowed here because observeOn moves delivery to the main
                    // thread.
                    similarProducts.setValue(productMasterList)
                }
            })
    }

    /**
     * Builds the product string from the chosen variant, not from the original order line, and
     * reports it as the exchange success event.
     */
    fun logProductExchangeSuccess() {
        val strProduct = StringBuilder()
        strProduct.append(CheckoutCartProductsModel.buildV2ProductString(selectedProductVariantForExchange, isError = false, isFreeProduct = false))
        StringBuilder().append("AdobeAnalytics:logOnProductExchangeSuccess:").append(strProduct)
        MyOrdersAnalytics().trackExchangeSuccess(strProduct.toString())
    }

    /**
     * Reports the original order line chosen for replacement; the free-product flag passed to the
     * string builder is the only difference between the two branches.
     */
    fun logSelectedProductForReplace() {
        val strProduct = StringBuilder()
        val product = selectProductForExchange
        // Replacement products (types 2 and 8) are reported with the GWP flag set
        if(product.replaceProductType == 2 ||
            product.replaceProductType == 8) {
            if(strProduct.isNotEmpty()) {
                strProduct.append(",")
            }
            strProduct.append(
                CheckoutCartProductsModel.buildOrderListingString(
                    product, isError = false, isFreeProduct = true
                )
            )
        } else {
            if(strProduct.isNotEmpty()) {
                strProduct.append(",")
            }
            strProduct.append(
                CheckoutCartProductsModel.buildOrderListingString(
                    product, isError = false, isFreeProduct = false
                )
            )
        }
        StringBuilder().append("AdobeAnalytics:logSelectedProductForReplace:").append(strProduct)
        MyOrdersAnalytics().trackReplaceSelectProduct(strProduct.toString())
    }

    /**
     * Uses the same string format as logProductExchangeSuccess but sends it as the shade-selection
     * event.
     */
    fun logSelectedProductVariantForReplace() {
        val strProduct = StringBuilder()
        strProduct.append(CheckoutCartProductsModel.buildV2ProductString(selectedProductVariantForExchange, isError = false, isFreeProduct = false))
        StringBuilder().append("AdobeAnalytics:logSelectedProductVariantForReplace:").append(strProduct)
        MyOrdersAnalytics().trackReplaceSelectShade(strProduct.toString())
    }

    /**
     * Each text comes from a preference key with a string resource fallback, and a null title
     * becomes an empty spannable. The setValue calls need the main thread and apply at once,
     * whereas the two posted visibilities arrive on a later pass.
     */
    fun showStep1() {
        titleText.setValue(
            IxdaRoUtility.getSpannableText(
                mPrefs.getStringResolved(
                    "exchangeTitleStep1",
                    R.string.exchange_step_1_title
                ) ?: ""
            )
        )
        ctaPositiveText.setValue(
            mPrefs.getStringResolved(
                "exchangeCtaStep1Positive",
                R.string.exchange_cta_step_1_positive
            )
        )
        primaryVisibility.setValue(View.VISIBLE)

        ctaNegativeText.setValue(
            mPrefs.getStringResolved(
                "exchangeCtaStep1Negative",
                R.string.exchange_cta_step_1_negative
            )
        )
        secondaryVisibility.postValue(View.VISIBLE)
        tertiaryVisibility.postValue(View.GONE)
    }

    /**
     * Every update is posted, so this can run from any thread; observers see the changes on a
     * later main-loop pass.
     */
    fun showStep2() {
        titleText.postValue(
            IxdaRoUtility.getSpannableText(
                mPrefs.getStringResolved(
                    "exchangeTitleStep2",
                    R.string.exchange_step_2_title
                ) ?: ""
            )
        )
        ctaPositiveText.postValue(
            mPrefs.getStringResolved(
                "exchangeCtaStep2Positive",
                R.string.exchange_cta_step_2_positive
            )
        )
        primaryVisibility.postValue(View.GONE)
        ctaNegativeText.postValue(
            mPrefs.getStringResolved(
                "exchangeCtaStep2Negative",
                R.string.exchange_cta_step_2_negative
            )
        )
        secondaryVisibility.postValue(View.GONE)
        tertiaryVisibility.postValue(View.VISIBLE)
    }

    /**
     * Disposing stops pending replies from writing into the LiveData after the ViewModel is
     * cleared.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    companion object {
        private val TAG = ExchangeProductViewModel::class.java.canonicalName

        /**
         * Returns the tag list only when returnAllProductFlag is present and false and
         * returnProductTag exists; any other shape gives an empty array. For example,
         * {"returnAllProductFlag":false,"returnProductTag":["x"]} yields ["x"], while a true flag
         * yields an empty array. Input that is not a JSON object makes asJsonObject throw.
         */
        fun parseReturnProductTags(returnProductConfig: String): JsonArray {
            val mJsonElement = JsonParser().parse(returnProductConfig)
            var mJsonObject = mJsonElement.asJsonObject
            if (mJsonObject == null){
                mJsonObject = JsonParser().parse("").asJsonObject
            }
            if(
                mJsonObject.has("returnAllProductFlag")
                && !mJsonObject.get("returnAllProductFlag").asBoolean
                && mJsonObject.has("returnProductTag")
            ) {
                return mJsonObject.getAsJsonArray("returnProductTag")
            }
            return JsonArray()
        }


        /**
         * The date must match the ISO pattern with milliseconds and a literal Z. The result is
         * true only for a non-null day count of seven or less, so 7 gives true and 8 gives false.
         */
        fun isWithinReturnWindow(orderDeliveredDate: String) : Boolean{
            TAG
            StringBuilder().append("Order:order.updatedAt:").append(orderDeliveredDate)
            val orderDeliveredDate = DateUtil.parseDate(orderDeliveredDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            TAG
            StringBuilder().append("Order:orderDeliveredDate:").append(orderDeliveredDate)
            val daysPassedAfterDelivery = DateUtil.getDaysSince(orderDeliveredDate)
            TAG
            StringBuilder().append("Order:daysPassedAfterDelivery:").append(daysPassedAfterDelivery)
            if(
                daysPassedAfterDelivery != null
                && daysPassedAfterDelivery <= 7
            ) {
                return true
            }
            return false
        }
    }


    /**
     * Sends a single-product exchange for the selected order line. Quantity comes from the line
     * and replaceProductType defaults to 1. Id and sku are forced non-null, so a missing id or sku
     * throws before any request is made.
     */
    fun confirmExchangeRequest() {
        if (::selectProductForExchange.isInitialized) {
            val productArray = arrayListOf<ExchangeProductModel>()
            val quantity = selectProductForExchange.getQuantityInt()
            val replaceProductStatus = selectProductForExchange.replaceProductType ?: 1
            val product = ExchangeProductModel(selectProductForExchange.id!!, quantity,replaceProductStatus, selectProductForExchange.subType, selectProductForExchange.sku!!)
            productArray.add(product)
            val request = ExchangeOrderRequestModel(orderId, productArray)
            StringBuilder().append("confirmExchangeRequest:").append(request)

            // Loading is set only when a status already exists, so the first request goes straight
            // from no value to its result.
            exchangeStatus.value?.let { exchangeStatus.value = Resource.loading() }
            v2RemoteDataStore.exchangeOrder(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ExchangeOrderResponseModel> {
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    // Transport or HTTP failures become an error with a message from NetworkUtil
                    // and the throwable attached.
                    override fun onError(e: Throwable) {
                        ExceptionLogger.logException(e)
                        exchangeStatus.postValue(
                            Resource
                                .error(
                                    NetworkUtil.getErrorMessage(e),
                                    e
                                )
                        )
                    }

                    override fun onSuccess(exchangeOrderResponse: ExchangeOrderResponseModel) {
                        className
                        StringBuilder().append("ExchangeOrderResponse:").append(exchangeOrderResponse)
                        // The reply body's code decides the outcome. A 204 or 200 is a success,
                        // and any other code, e.g. 400, becomes an error carrying the server
                        // message.
                        when {
                            exchangeOrderResponse.code == HttpURLConnection.HTTP_NO_CONTENT ->{
                                exchangeStatus.postValue(Resource.success(""))
                            }
                            exchangeOrderResponse.code == HttpURLConnection.HTTP_OK -> {
                                exchangeStatus.postValue(Resource.success(exchangeOrderResponse.message))
                            }
                            else -> {
                                exchangeStatus.postValue(
                                    Resource.error(
                                        exchangeOrderResponse.message
                                    )
                                )
                            }
                        }
                    }
                })
        }
    }


}
