/*
 * Pages the wishlist's products into a paged list. They come either from a product list already
 * cached in the repository or from repository requests. loadInitial serves the cached list once
 * and then clears it, or else requests the first page, and loadAfter requests further pages of
 * ten. The offset field holds a running item count and is sent as the page argument of every
 * request, while the paging key only counts up from 2. Subscriptions go into the shared
 * compositeDisposable and deliver on the main thread, each success stores the wishlist id in App,
 * and initialLoadStatus reports whether the first load found items and how many.
 */
package com.ixdaro.ecommerce.wishlist

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.photoslurp.InitialLoadStatus
import com.ixdaro.ecommerce.v2.product.models.Product
import com.orhanobut.logger.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class WishlistProductsDataSource(
    val compositeDisposable: CompositeDisposable,
    val repository: WishlistProductsRepository,
    private val viewModelScope: CoroutineScope
) : PageKeyedDataSource<Int, Product>() {
    /**
     * Only loadInitial posts to this. A 404 on the first request posts false with 0, and an empty
     * network result posts true with 0.
     */
    val initialLoadStatus = MutableLiveData<InitialLoadStatus>()

    /**
     * Cleared after a cached initial load so the next loadAfter call only re-arms it instead of fetching.
     */
    private var shouldLoadAfter = true

    /**
     * Running count of items received so far. Because it is passed as the page argument, the
     * repository is asked for an item offset rather than a page number.
     */
    private var offset = 0

    private fun addOffset(offsetNext: Int) {
        offset += offsetNext
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, Product>
    ) {
        if(shouldLoadAfter){
            viewModelScope.launch {
                compositeDisposable.add(
                    repository.getWishlistProducts(
                        page = offset,
                        pageSize = 10
                    )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe({
                            // An absent id is stored as an empty string.
                            App.setWishlistId(it.id.orEmpty())
                            it.products?.let {list ->
                                addOffset(list.count())
                                // When products is null the callback is never called. The next key
                                // is the current key plus one (for example 2 becomes 3), but
                                // requests are driven by offset, not by the key.
                                callback.onResult(list, params.key.plus(1))
                            }
                        }, {
                            // Failures are only logged, and no page is delivered for this call.
                            ExceptionLogger.logException(it)
                        })
                )
            }
        }else{
            // The callback is not invoked on this path, so no page is appended by this call.
            shouldLoadAfter = true
        }
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, Product>
    ) {
        Logger.d("vvv inside loadinitial " + repository.products)
        if (repository.products != null) {
            Logger.d("vvv setting data from productList in if " + repository.products)
            offset = 0
            val productsList = repository.products ?: mutableListOf()
            // a non-empty cached list advances the offset by one extra entry
            val entryCount = if (productsList.isNotEmpty()) productsList.size.plus(1)
            else productsList.size
            // For example, 3 cached items move offset from 0 to 4, and an empty cache leaves it at
            // 0.
            addOffset(entryCount)
            if (productsList.isNotEmpty()) {
                initialLoadStatus.postValue(
                    InitialLoadStatus(
                        true,
                        productsList.size
                    )
                )
            } else {
                initialLoadStatus.postValue(InitialLoadStatus(false, 0))
            }
            shouldLoadAfter = false
            // A null previous key and a next key of 2 mean only loadAfter runs after this.
            callback.onResult(productsList, null, 2)
            // Clearing the cache sends any later loadInitial to the network path.
            repository.products = null
        } else {
            // Page is whatever offset holds (0 for a new source), and the size is the paged list's
            // requested initial load size.
            viewModelScope.launch {
                compositeDisposable.add(
                    repository.getWishlistProducts(
                        page = offset,
                        pageSize = params.requestedLoadSize
                    )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe({
                            Logger.d("Response in loadInitial $it")
                            App.setWishlistId(it.id.orEmpty())
                            it.products?.let {
                                // An empty list posts true with 0 and never calls the callback, so
                                // no items are shown.
                                if (it.isNotEmpty()) {
                                    Logger.d("Setting listof products in loadInitial.. $it")
                                    initialLoadStatus.postValue(InitialLoadStatus(true, it.count()))
                                    addOffset(it.count())
                                    callback.onResult(it, null, 2)
                                } else initialLoadStatus.postValue(InitialLoadStatus(true, 0))
                            }
                        }, {
                            // Only a 404 updates the status. Every other error is just logged.
                            if (NetworkUtil.getHttpStatusCode(it) == 404) {
                                initialLoadStatus.postValue(InitialLoadStatus(false, 0))
                            }
                            ExceptionLogger.logException(it)
                        })
                )
            }
        }
    }

    /**
     * Both loadInitial paths pass a null previous key, so paging has nothing to load before the
     * first page.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Product>) {
    }
}
