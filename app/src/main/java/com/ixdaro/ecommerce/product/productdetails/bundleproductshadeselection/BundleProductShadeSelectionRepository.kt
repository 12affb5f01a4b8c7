/*
 * Runs the similar-products lookup for the shade picker on the io scheduler and reports loading,
 * success and error as Resource values through the caller's callback on the main thread. Every
 * subscription is held in one CompositeDisposable, which clear disposes.
 */
package com.ixdaro.ecommerce.product.productdetails.bundleproductshadeselection

import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.common.utility.livedatautil.Resource
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.v2.product.models.ProductResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class BundleProductShadeSelectionRepository @Inject constructor(
    private val v2RemoteDataStore: V2RemoteDataStore,
    firebaseRemoteConfig: FirebaseRemoteConfig
) {
    private val disposables = CompositeDisposable()

    /**
     * Disposing cancels any request still in flight, so its callback is never invoked.
     */
    fun clear() {
        if (disposables.isDisposed.not()) {
            disposables.dispose()
        }
    }

    fun fetchShades(
        productTag: String,
        productId: List<String>,
        inStockOnly: Boolean,
        tag: String?,
        function: (Resource<ProductResponse>) -> Unit
    ) {
        // Loading is reported synchronously, before the request is built.
        function.invoke(Resource.loading(true))
        // The request subscribes on the io scheduler and delivers on the main thread, so the
        // callback can update observers directly.
        val disposable = v2RemoteDataStore
            .getSimilarProducts(
                productTag,
                productId,
                V2RemoteDataStore.getProductStatus(),
                inStockOnly,
                tag = tag
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                function.invoke(Resource.success(it))
            }, {
                // Errors become a message from NetworkUtil, and the throwable is kept alongside
                // it.
                function.invoke(Resource.error(NetworkUtil.getErrorMessage(it), it))
            })
        disposables.add(disposable)
    }
}
