/*
 * Supplies the Paging library with pages of Result items fetched through V2RemoteDataStore, keyed
 * by zero-based page number, with the meta string and current filter sent on each request. The
 * first page is either preloadedResults, with the next page worked out from their count, or a
 * fetch of page 0. loadAfter then continues until a page shorter than readPageLimit arrives.
 * LiveData fields report the initial result and whether a next page is loading.
 */
package com.ixdaro.ecommerce.photoslurp

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.v2.product.models.PhotoslurpQueryKeys
import com.ixdaro.ecommerce.v2.product.models.PhotoslurpResponse
import com.ixdaro.ecommerce.v2.product.models.Result
import com.orhanobut.logger.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import org.json.JSONObject

class PhotoslurpDataSource(private val meta: String, private val preloadedResults: List<Result>? = null) :
    PageKeyedDataSource<Int, Result>() {

    @Inject
    lateinit var v2RemoteDataStore: V2RemoteDataStore


    /**
     * Holds every request subscription so clearDisposables can cancel them together, and a
     * cancelled request delivers no callback.
     */
    private val disposables = CompositeDisposable()
    /**
     * Posted once per initial load: false with 0 just before page 0 is fetched, or true with the
     * item count when there are items to show.
     */
    val initialLoadStatus: MutableLiveData<InitialLoadStatus> = MutableLiveData()
    /**
     * True while a loadAfter request runs, and both its success and error paths set it back to
     * false.
     */
    val loading: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Changed only on the preloaded path, so on the fetching path it stays 0 and the first next
     * key is 1.
     */
    private var currentPage: Int = 0
    /**
     * Read when each request is made, so a new value affects only later requests.
     */
    private var filter: String? = null

    init {
        App.appComponent.inject(this)
    }

    /**
     * clear, unlike dispose, leaves the container usable, so later loads can still add requests.
     */
    fun clearDisposables() {
        Logger.d("Clearing disposable from photoslurpDataSource")
        disposables.clear()
    }

    fun setFilter(filter: String?) {
        this.filter = filter
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, Result>
    ) {
        loading.postValue(true)

        disposables.add(
            v2RemoteDataStore
                .getPhotoslurpData(meta, params.key, filter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        onLoadAfterSuccess(params, callback, response)
                    },
                    { e ->
                        onLoadAfterError(e)
                    }
                )
        )
    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, Result>
    ) {
        disposables.add(
            v2RemoteDataStore
                .getPhotoslurpData(meta, params.key, filter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        onLoadBeforeSuccess(params, callback, response)
                    },
                    { e ->
                        onLoadBeforeError(e)
                    }
                )
        )
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, Result>
    ) {
        if (preloadedResults.isNullOrEmpty().not()) {
            Logger.d("in loadInitial using existing values")
            initialLoadStatus.postValue(InitialLoadStatus(true, preloadedResults!!.size))
            val pageLimit = readPageLimit(meta)
            // An exact multiple of the page limit counts as full pages that may have more after
            // them: with limit 10, 20 preloaded items give currentPage 2, so loadAfter asks for
            // page 2 next.
            if (preloadedResults.isNullOrEmpty() || preloadedResults.size % pageLimit == 0) {
                if (preloadedResults.isNullOrEmpty().not() && preloadedResults.size >= pageLimit) {
                    currentPage = (preloadedResults.size / pageLimit)
                }
                callback.onResult(preloadedResults!!, null, currentPage)
            } else {
                // A partial last page means there is nothing more to load
                callback.onResult(preloadedResults!!, null, null)
            }
        } else {
            // onInitialLoadSuccess replaces this with the real count if page 0 returns items.
            initialLoadStatus.postValue(InitialLoadStatus(false, 0))
            disposables.add(
                v2RemoteDataStore
                    .getPhotoslurpData(meta, 0, filter)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { response ->
                            onInitialLoadSuccess(callback, response)
                        },
                        { e ->
                            onInitialLoadError(e)
                        }
                    )
            )
        }
    }

    private fun onLoadAfterSuccess(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, Result>,
        response: PhotoslurpResponse
    ) {
        loading.postValue(false)
        if (response.photoSlurpData?.results != null) {
            // With limit 10, key 3 returning 10 items gives next key 4, while 7 items give null
            // and loadAfter is not called again.
            val nextKey = if (response.photoSlurpData.results!!.size >= readPageLimit(meta)) params.key + 1 else null
            callback.onResult(response.photoSlurpData.results!!, nextKey)
        }
    }

    private fun onLoadAfterError(e: Throwable) {
        // Resets the flag so the indicator does not stay on after a failed request.
        loading.postValue(false)
    }

    private fun onLoadBeforeSuccess(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, Result>,
        response: PhotoslurpResponse
    ) {
        if (response.photoSlurpData?.results != null) {
            // Key 3 gives previous key 2, and key 1 gives null, so this path never requests page
            // 0.
            val prevKey = if (params.key > 1) (params.key - 1) else null
            callback.onResult(response.photoSlurpData.results!!, prevKey)
        }
    }

    private fun onLoadBeforeError(e: Throwable) {

    }

    private fun onInitialLoadSuccess(
        callback: LoadInitialCallback<Int, Result>,
        response: PhotoslurpResponse
    ) {
        if (response.photoSlurpData?.results != null && response.photoSlurpData.results!!.isNotEmpty()) {
            initialLoadStatus.postValue(InitialLoadStatus(true, response.photoSlurpData.results!!.size))
            // The next key is the page after the current one
            callback.onResult(response.photoSlurpData.results!!, null, currentPage + 1)
        }
    }


    private fun onInitialLoadError(e: Throwable) {

    }

    companion object {
        // Page size from the meta JSON, 10 when it is not given
        fun readPageLimit(meta: String): Int {
            var pageSize = 10
            if (meta.isNotEmpty()) {
                // Meta must be valid JSON when not empty, because JSONObject throws JSONException
                // otherwise, and getInt throws if the value is not a number.
                val json = JSONObject(meta)
                if (json.has(PhotoslurpQueryKeys.PAGE_LIMIT.key)) {
                    pageSize = json.getInt(PhotoslurpQueryKeys.PAGE_LIMIT.key)
                }
            }
            return pageSize
        }
    }

}
