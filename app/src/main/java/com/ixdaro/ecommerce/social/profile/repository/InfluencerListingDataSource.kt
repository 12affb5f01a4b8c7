/*
 * Pages the influencer listing into a Paging list, ten items per request, with the offset taken
 * from how many items have already been loaded and the search text and tag passed through to the
 * repo. loadInitial takes one of three paths: fetch and cache an unsearched listing in the repo's
 * shared cachedInfluencers list, serve that cached list with no network call, or fetch search
 * results without caching them. loadAfter continues from loadedCount, so each later page starts
 * where the earlier pages ended. Requests run on the io scheduler and deliver on the main thread,
 * and each subscription is added to disposables. loadingState reports true while the first page
 * loads, then false or an error message.
 */
package com.ixdaro.ecommerce.social.profile.repository

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.common.utility.livedatautil.Resource
import com.ixdaro.ecommerce.v2.community.models.InfluencersListItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class InfluencerListingDataSource : PageKeyedDataSource<Int, InfluencersListItem>() {

    private lateinit var disposables: CompositeDisposable
    private lateinit var scope: CoroutineScope
    private lateinit var loadingState: MutableLiveData<Resource<Boolean>>
    private lateinit var repo: InfluencerListingRepo

    /**
     * Running total of delivered items, used as the offset of the next request; page keys do not
     * affect the offset.
     */
    private var loadedCount: Int = 0
    private var searchQuery: String? = null
    private var filterTag: String? = null

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, InfluencersListItem>
    ) {
        scope.launch {
            disposables.add(repo.fetchInfluencers(10, loadedCount, searchQuery, filterTag)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        // Only unsearched pages extend the cache, and if the cache is null nothing
                        // is added here.
                        if(searchQuery.isNullOrEmpty()) {
                            repo.cachedInfluencers?.addAll(it)
                        }
                        // Keys continue from the initial next key of 2, so later pages are keyed
                        // 3, 4 and so on.
                        callback.onResult(it, params.key + 1)
                        // Example: after a first page of 10 items, this request used offset 10,
                        // and 10 more items raise the count to 20.
                        loadedCount += it.size
                    },
                    {
                        // On failure the callback is not called, so the list receives no further
                        // page from this load.
                        loadingState.value = Resource.error(NetworkUtil.getErrorMessage(it))
                        Result.error<Any>(NetworkUtil.getErrorMessage(it))
                    }
                )
            )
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
            // Marks the first load as in progress before any branch runs, including the cached
            // one.
            loadingState.value = Resource.success(true)
            // A filtered listing never reuses the cached unfiltered one
            if(!filterTag.isNullOrEmpty()) {
                repo.cachedInfluencers = null
            }
            // A fetch is needed when nothing is cached and there is no search text; search text
            // always skips both cache branches.
            if(repo.cachedInfluencers.isNullOrEmpty() && searchQuery.isNullOrEmpty() ) {
                disposables.add(repo.fetchInfluencers(10, loadedCount, searchQuery, filterTag)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        {
                            loadingState.value = Resource.success(false)
                            // The cache may be empty but not null, so a list is created only when
                            // none exists.
                            if(repo.cachedInfluencers == null) {
                                repo.cachedInfluencers = ArrayList()
                            }
                            repo.cachedInfluencers?.addAll(it)
                            // The first page gets previous key 0 and next key 2.
                            callback.onResult(it, 0, 2)
                            loadedCount += it.size
                        },
                        {
                            loadingState.value = Resource.error(NetworkUtil.getErrorMessage(it))
                            Result.error<Any>(NetworkUtil.getErrorMessage(it))
                        }
                    )
                )
            } else if (!repo.cachedInfluencers.isNullOrEmpty() && searchQuery.isNullOrEmpty()) {
                // Serve the cached listing without a network call
                loadingState.value = Resource.success(false)
                // Example: with 30 cached items, loadedCount rises by 30, so the next loadAfter
                // requests offset 30 instead of fetching those items again.
                callback.onResult(repo.cachedInfluencers!!, 0, 2)
                loadedCount += repo.cachedInfluencers!!.size
            } else {
                // Search results bypass the cache in both directions: it is neither read nor
                // filled here.
                disposables.add(repo.fetchInfluencers(10, loadedCount, searchQuery, filterTag)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        {
                            loadingState.value = Resource.success(false)
                            callback.onResult(it, 0, 2)
                            loadedCount += it.size
                        },
                        {
                            loadingState.value = Resource.error(NetworkUtil.getErrorMessage(it))
                            Result.error<Any>(NetworkUtil.getErrorMessage(it))

                        }
                    )
                )
            }
        }
    }


}
