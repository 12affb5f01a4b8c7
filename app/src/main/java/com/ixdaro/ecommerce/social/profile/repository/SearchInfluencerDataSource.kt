/*
 * Pages influencer search results for one query string, ten items per request, with the offset
 * taken from how many items have already been loaded. It keeps no cache and reports no loading
 * state. When the query is empty, both loads return without a request and without calling the
 * callback. Requests run on the io scheduler and deliver on the main thread, and each subscription
 * is added to disposables.
 */
package com.ixdaro.ecommerce.social.profile.repository

import androidx.paging.PageKeyedDataSource
import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.v2.community.models.InfluencersListItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SearchInfluencerDataSource : PageKeyedDataSource<Int, InfluencersListItem>() {

    private lateinit var disposables: CompositeDisposable
    private lateinit var repo: InfluencerListingRepo
    private lateinit var scope: CoroutineScope
    private lateinit var query: String
    private var loadedCount: Int = 0

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, InfluencersListItem>
    ) {
        scope.launch {
            // With an empty query no request is made and no page is delivered.
            if (query.isNotEmpty()) {
                Result.loading(null)
                disposables.add(repo.fetchInfluencers(10, loadedCount, query)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        {
                            // Next keys continue from the initial key of 2, so they run 3, 4 and
                            // so on.
                            callback.onResult(it, params.key + 1)
                            // Example: a first page of 10 made this request start at offset 10,
                            // and 10 more items bring the next offset to 20.
                            loadedCount += it.size
                        },
                        {
                            // On failure the callback is not called, so the list receives no page
                            // from this load.
                            Result.error<Any>(NetworkUtil.getErrorMessage(it))
                        }
                    )
                )
            }
        }
    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, InfluencersListItem>
    ) {

    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, InfluencersListItem>
    ) {
        scope.launch {
            if (query.isNotEmpty()) {
                disposables.add(repo.fetchInfluencers(10, loadedCount, query)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        {
                            // loadedCount starts at 0, so the first request uses offset 0, and the
                            // page gets previous key 0 and next key 2.
                            callback.onResult(it, 0, 2)
                            loadedCount += it.size
                        },
                        {
                            Result.error<Any>(NetworkUtil.getErrorMessage(it))

                        }
                    )
                )
            }
        }
    }
}
