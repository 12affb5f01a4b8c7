/*
 * Runs the filter screen's remote requests for categories, category search, brands, tags by
 * category slug, categories under parent ids and sub-category counts, and reports each through a
 * callback. Every method first sends Result.loading() on the caller's thread, then subscribes on
 * the IO scheduler and delivers success or error on the Android main thread. Errors carry
 * NetworkUtil's message together with the throwable. All subscriptions go into one
 * CompositeDisposable, which clearDisposables empties.
 */
package com.ixdaro.ecommerce.product.category.sort_filter.filter.categories

import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.product.response.filter.FilterCategoryResponse
import com.ixdaro.ecommerce.product.response.filter.FilterSubCategoryCountRequest
import com.ixdaro.ecommerce.product.response.filter.FilterSubCategoryCountResponse
import com.ixdaro.ecommerce.product.response.filter.FilterTagResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One instance and its disposables are shared by every class injected from the same component, so
 * clearDisposables cancels requests started by any of them.
 */
@Singleton
class FilterCategoryRepository @Inject constructor(private val remoteDataStore: V2RemoteDataStore) {
    private val disposables = CompositeDisposable()

    fun fetchFilterCategories(
        query: String?,
        function: (Result<List<FilterCategoryResponse>>) -> Unit
    ) {
        // Loading is sent before the request starts, so a caller sees it even if the request is
        // cancelled. After clearDisposables, such a callback gets no success or error.
        function.invoke(Result.loading())
        val disposable: Disposable = remoteDataStore.getFilterCategories(query)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Only the response's data field reaches the caller; the wrapper is dropped.
                    function.invoke(
                        Result.success(it.data)
                    )
                }, { error ->
                    function.invoke(
                        Result.error(
                            message = NetworkUtil.getErrorMessage(error),
                            throwable = error
                        )
                    )
                }
            )
        // Kept so clearDisposables can cancel it; a disposed subscription no longer calls either
        // lambda.
        disposables.add(disposable)
    }


    /**
     * This has the same flow as fetchFilterCategories, but the request is keyed by the typed
     * search text instead of an optional query.
     */
    fun searchFilterCategories(
        searchText: String,
        function: (Result<List<FilterCategoryResponse>>) -> Unit
    ) {
        function.invoke(Result.loading())
        val disposable: Disposable = remoteDataStore.searchProductCategories(searchText)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { function.invoke(Result.success(it.data)) },
                { function.invoke(Result.error(message = NetworkUtil.getErrorMessage(it), throwable = it)) }
            )
        disposables.add(disposable)
    }

    /**
     * clear() disposes pending requests but leaves the composite usable, so later fetches still
     * run. dispose() would instead make every later add dispose at once.
     */
    fun clearDisposables() {
        disposables.clear()
    }

    /**
     * This takes no filter and reuses the category response type for brands.
     */
    fun fetchBrands(function: (Result<List<FilterCategoryResponse>>) -> Unit) {
        function.invoke(Result.loading())
        disposables.add(
            remoteDataStore.getBrands().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { function.invoke(Result.success(it.data)) },
                    { function.invoke(Result.error(message = NetworkUtil.getErrorMessage(it), throwable = it)) }
                )
        )
    }

    /**
     * All slugs go in one request, with an optional query, and the result is a list of tag
     * responses.
     */
    fun fetchFilterTags(
        listOfCategorySlug: List<String>,
        query: String?,
        function: (Result<List<FilterTagResponse>>) -> Unit

    ) {
        function.invoke(Result.loading())
        disposables.add(
            remoteDataStore.getProductsByCategorySlugs(listOfCategorySlug, query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { function.invoke(Result.success(it.data)) },
                    { function.invoke(Result.error(message = NetworkUtil.getErrorMessage(it), throwable = it)) }
                )
        )
    }


    /**
     * Uses the getFilterCategories overload that also takes parent ids; otherwise it matches
     * fetchFilterCategories.
     */
    fun fetchParentCategoryFilters(
        listOfParentCategoryId: List<String>,
        query: String?,
        function: (Result<List<FilterCategoryResponse>>) -> Unit

    ) {
        function.invoke(Result.loading())
        disposables.add(
            remoteDataStore.getFilterCategories(listOfParentCategoryId, query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { function.invoke(Result.success(it.data)) },
                    { function.invoke(Result.error(message = NetworkUtil.getErrorMessage(it), throwable = it)) }
                )
        )
    }


    /**
     * query defaults to null, so callers may pass only the request and the callback.
     */
    fun fetchSubCategoryCounts(
        filterSubCategoryCountRequest: FilterSubCategoryCountRequest,
        query: String? = null,
        function: (Result<List<FilterSubCategoryCountResponse>>) -> Unit
    ) {
        function.invoke(Result.loading())
        val disposable: Disposable = remoteDataStore.getSubCategoryCounts(filterSubCategoryCountRequest, query)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Unlike the other methods, the emitted list itself is passed on, with no data
                    // field to unwrap.
                    function.invoke(
                        Result.success(it)
                    )
                }, { error ->
                    function.invoke(
                        Result.error(
                            message = NetworkUtil.getErrorMessage(error),
                            throwable = error
                        )
                    )
                }
            )
        disposables.add(disposable)
    }
}
