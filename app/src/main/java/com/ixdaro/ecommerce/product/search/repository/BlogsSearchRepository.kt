/*
 * Runs paged searches through V2RemoteDataStore and gathers every returned page of results into
 * one growing product list. search first reports loading, then fetches on the IO scheduler and
 * delivers on the Android main thread, where handleSearchResult or handleSearchError runs. Each
 * success reports the pages count to getBlogsCount and sends the whole gathered list, not just the
 * new page, to the result callback. The list and the CompositeDisposable are shared by every call
 * on one instance.
 */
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

class BlogsSearchRepository @Inject constructor(
    private val remoteDataStore: V2RemoteDataStore
) {
    /**
     * Holds each in-flight search subscription so that dispose can cancel them all at once.
     */
    private val disposables = CompositeDisposable()
    /**
     * Grows across all search calls on this instance, because each success appends the new page to
     * it.
     */
    private var products = listOf<Product>()

    // Appends the newly fetched page to the products loaded so far
    private fun handleSearchResult(
        function1: Function1<Result<List<Product>>, Unit>,
        getBlogsCount: Function1<Int, Unit>,
        searchResult: SearchResult
    ) {
        // If search, pages or count is missing, the count callback is still called, with 0.
        getBlogsCount(searchResult.search?.pages?.count ?: 0)
        val list = arrayListOf<Product>()
        // A fresh list is built rather than mutating the old one, so a list already sent to the
        // callback stays unchanged; for example, 20 loaded items plus a page of 10 gives 30.
        list.addAll(products)
        // If search, pages or data is null, nothing is added, but success is still emitted with
        // the existing items.
        list.addAll(searchResult.search?.pages?.data?.toList() ?: emptyList())
        products = list
        function1(Result.success(products))
    }

    private fun handleSearchError(function1: Function1<Result<List<Product>>, Unit>, throwable: Throwable) {
        // The error message comes from NetworkUtil, and the gathered products are left as they
        // were.
        function1(Result.error(NetworkUtil.getErrorMessage(throwable)))
    }

    fun dispose() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    fun search(query: String, offset: Int, searchIndex: String, function: Function1<Result<List<Product>>, Unit>, getBlogsCount: Function1<Int, Unit>) {
        // Loading is emitted synchronously on the caller's thread, before the request is
        // subscribed.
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
                    handleSearchResult(function, getBlogsCount, it)
                }, {
                    handleSearchError(function, it)
                })
        )
    }
}
