package com.ixdaro.ecommerce.product.search.repository

import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.v2.product.models.SearchResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Runs paged searches through V2RemoteDataStore and gathers the lookbook part of each result into
 * one growing product list. search reports loading, fetches on the IO scheduler and handles the
 * reply on the Android main thread. Each success sends the lookbook count to getLooksCount and the
 * whole gathered list to the result callback, while a failure sends only an error message. The
 * product list and the CompositeDisposable live for the lifetime of the instance and are shared by
 * every search call.
 */
class LooksSearchRepository @Inject constructor(
    private val remoteDataStore: V2RemoteDataStore
) {
    /**
     * Tracks pending search subscriptions, so that dispose cancels whichever requests have not yet
     * finished.
     */
    private val disposables = CompositeDisposable()
    /**
     * Only ever appended to, on the main thread, whenever a search succeeds.
     */
    private var products = listOf<Product>()

    // Appends the newly fetched page to the products loaded so far
    private fun handleSearchResult(
        function1: Function1<Result<List<Product>>, Unit>,
        getLooksCount: Function1<Int, Unit>,
        searchResult: SearchResult
    ) {
        // If search, lookbook or count is null, the count callback receives 0.
        getLooksCount(searchResult.search?.lookbook?.count ?: 0)
        // Copies the old items and then the new page into a new list; for example, 12 existing
        // items plus 6 new ones are sent as 18.
        val list = arrayListOf<Product>()
        list.addAll(products)
        // If the lookbook data is missing, the page adds nothing, and success is emitted with the
        // unchanged list.
        list.addAll(searchResult.search?.lookbook?.data?.toList() ?: emptyList())
        products = list
        function1(Result.success(products))
    }

    private fun handleSearchError(function1: Function1<Result<List<Product>>, Unit>, throwable: Throwable) {
        // A failure reports an error built from NetworkUtil's message for the throwable and leaves
        // products untouched.
        function1(Result.error(NetworkUtil.getErrorMessage(throwable)))
    }

    fun dispose() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    fun search(query: String, offset: Int, searchIndex: String, function: Function1<Result<List<Product>>, Unit>, getLooksCount: Function1<Int, Unit>) {
        // The callback sees loading before any network work starts, because this call runs
        // synchronously.
        function(Result.loading())
        disposables.add(
            remoteDataStore.searchResults(
                query,
                offset,
                searchIndex
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    handleSearchResult(function, getLooksCount, it)
                }, {
                    handleSearchError(function, it)
                })
        )
    }
}
