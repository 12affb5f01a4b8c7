/*
 * Loads product data for the product detail bottom sheet from the remote data store and reports
 * each stage to a callback supplied by the caller, as a Result. Every fetch first emits loading
 * synchronously on the calling thread. It then runs the request on the IO scheduler and delivers
 * either the response or an error message on the Android main thread. All subscriptions share one
 * CompositeDisposable, so dispose() cancels every request still in flight.
 */
package com.ixdaro.ecommerce.product.productdetails.productdetailbottomsheet

import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ProductDetailBottomSheetRepository @Inject constructor(
    private val dataStore: V2RemoteDataStore,
    private val remoteConfig: FirebaseRemoteConfig
) {

    /**
     * Holds the subscription of every fetch. Once it is disposed, RxJava disposes anything added
     * later straight away, so a fetch made after dispose() emits loading but never a success or
     * error.
     */
    private val disposables = CompositeDisposable()

    fun dispose() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    fun fetchProductDetailById(
        productId: String,
        priceType: String?,
        function: (Result<ProductResponse>) -> Unit
    ) {
        // Loading is sent before the request is built, on whatever thread called this method. A
        // callback that sets LiveData values therefore needs this method to be called from the
        // main thread.
        function(Result.loading())
        disposables.add(
            dataStore.getProductById(productId, priceType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onFetchByIdSuccess(function, it) },
                    { onFetchByIdError(function, it) }
                )
        )
    }

    private fun onFetchByIdSuccess(function: (Result<ProductResponse>) -> Unit, it: ProductResponse?) {
        // The response may be null; it is wrapped in a success result unchanged.
        function(Result.success(it))
    }

    private fun onFetchByIdError(function: (Result<ProductResponse>) -> Unit, it: Throwable?) {
        // NetworkUtil turns the Throwable into a message, so the callback only gets error text,
        // never the exception itself.
        function(Result.error(NetworkUtil.getErrorMessage(it)))
    }

    fun fetchProductDetailBySlug(
        slug: String,
        priceType: String?,
        function: (Result<ProductResponse>) -> Unit
    ) {
        function(Result.loading())
        // Queries by slug alone, with the vendor query set to null.
        disposables.add(
            dataStore.getProductBySlug(slug, vendorQuery = null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onFetchBySlugSuccess(function, it) },
                    { onFetchBySlugError(function, it) }
                )
        )
    }

    private fun onFetchBySlugSuccess(function: (Result<ProductResponse>) -> Unit, it: ProductResponse?) {
        function(Result.success(it))
    }

    private fun onFetchBySlugError(function: (Result<ProductResponse>) -> Unit, it: Throwable?) {
        function(Result.error(NetworkUtil.getErrorMessage(it)))
    }

    fun fetchSimilarProducts(
        productTag: String,
        ninProductId: List<String>,
        priceType: String?,
        vendorCode: String?,
        function: (Result<ProductResponse>) -> Unit
    ) {
        function(Result.loading())

        // Free products use the remotely configured shade limit
        var limit = 200
        // equals on a nullable String returns false for null, so a missing price type keeps the
        // limit of 200. "free" or "FREE" also match because case is ignored.
        if (priceType.equals("Free", ignoreCase = true))
            limit = remoteConfig.getMiniPdpMaxShadeCount().toInt()

        // Requests the default product field set, capped at the chosen limit, and passes
        // vendorCode through even when it is null.
        disposables.add(
            dataStore.getProductsByIds(productTag, ninProductId, V2RemoteDataStore.defaultProductFields(), true, limit, vendorCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        onSimilarSuccess(function, it)
                    },
                    {
                        onSimilarError(function, it)
                    }
                )
        )
    }

    private fun onSimilarSuccess(function: (Result<ProductResponse>) -> Unit, it: ProductResponse?) {
        function(Result.success(it))
    }

    /**
     * Same error mapping as the id and slug lookups, so all three fetches report failures in one
     * form.
     */
    private fun onSimilarError(function: (Result<ProductResponse>) -> Unit, it: Throwable?) {
        function(Result.error(NetworkUtil.getErrorMessage(it)))
    }
}
