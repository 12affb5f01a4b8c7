/*
 * Loads tag list pages forward only for a paged list. loadInitial fetches the first batch and
 * loadAfter each later one, both through repository.fetchTagList with the request's skip replaced
 * by the number of items this instance has already delivered. Requests run on the io scheduler
 * from inside the given coroutine scope, results arrive on the main thread, and every subscription
 * goes into the shared CompositeDisposable. Page keys only count pages; the offset comes from
 * loadedCount.
 */
package com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentdescription

import androidx.paging.PageKeyedDataSource
import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.repository.bitesizedcontent.BiteSizedContentTagListRepository
import com.ixdaro.ecommerce.v2.bitesizedcontent.models.BiteSizedContentTagListDataResponse
import com.ixdaro.ecommerce.v2.bitesizedcontent.models.BiteSizedContentTagListRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BiteSizedContentDescriptionDataSource(
    private val currentQuery: BiteSizedContentTagListRequest,
    private val repository: BiteSizedContentTagListRepository,
    private val scope: CoroutineScope,
    private val compositeDisposable: CompositeDisposable
) :
    PageKeyedDataSource<Int, BiteSizedContentTagListDataResponse>() {

    /**
     * Running total of items handed to the paging callbacks; it starts at 0 for every new
     * instance, so a recreated source begins again from the first item.
     */
    private var loadedCount = 0

    private fun increaseLoadedCount(count: Int) {
        loadedCount += count
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, BiteSizedContentTagListDataResponse>
    ) {
        // Example: after an initial page of 10 items loadedCount is 10, so this call asks with
        // skip = 10; ten more items raise it to 20, and key 2 passes on 3 as the next key.
        scope.launch {
            Result.loading(null)
            compositeDisposable.add(
                repository.fetchTagList(
                    currentQuery.copy(
                        skip = loadedCount
                    )
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        Result.success(null)
                        // A null data list becomes an empty page, which leaves loadedCount
                        // unchanged.
                        val storyResponse = it.data?.toMutableList() ?: mutableListOf()
                        callback.onResult(
                            storyResponse,
                            params.key + 1
                        )
                        // Counted after the callback, so the next request's skip includes the
                        // items just delivered.
                        increaseLoadedCount(storyResponse.size)
                    }, {
                        Result.error<Any>(NetworkUtil.getErrorMessage(it), null)
                    })
            )
        }
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, BiteSizedContentTagListDataResponse>
    ) {
        scope.launch {
            compositeDisposable.add(
                repository.fetchTagList(
                    currentQuery.copy(skip = loadedCount)
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        Result.success(null)
                        val storyResponse = it.data?.toMutableList() ?: mutableListOf()
                        // Position 0, the server count as total (0 when missing), no previous key,
                        // and 2 as the key handed to the first loadAfter.
                        callback.onResult(
                            storyResponse,
                            0,
                            it.count ?: 0,
                            null,
                            2
                        )
                        increaseLoadedCount(storyResponse.size)
                    }, {
                        Result.error<Any>(NetworkUtil.getErrorMessage(it), null)
                    })
            )
        }
    }

    /**
     * Nothing loads before the first page, matching the null previous key given in loadInitial.
     */
    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, BiteSizedContentTagListDataResponse>
    ) {
        /*Do nothing*/
    }
}
