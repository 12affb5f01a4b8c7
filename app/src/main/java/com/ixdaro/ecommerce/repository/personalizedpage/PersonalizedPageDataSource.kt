/*
 * Feeds a paged list of home widgets for one endpoint slug. In loadInitial a coroutine first
 * delivers three empty WidgetV2 placeholders. It then subscribes to the repository's widget
 * request for the current offset and page size 10. The subscription joins the shared
 * CompositeDisposable, so clearing that container cancels any request still in flight. The success
 * and error handlers run on the main thread. The success handler advances the offset field by the
 * number of widgets received.
 */
package com.ixdaro.ecommerce.repository.personalizedpage

import androidx.paging.PageKeyedDataSource
import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.common.response.home.WidgetV2
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.v2.widget.WidgetResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PersonalizedPageDataSource(
    private var endpoint: String,
    private var repository: PersonalizedPageRepository,
    private var coroutineScope: CoroutineScope,
    private var disposables: CompositeDisposable
) : PageKeyedDataSource<Int, WidgetV2>() {

    /**
     * Sent as the page argument of the next request and advanced by the widget count of each
     * loaded response, so it counts items, not pages.
     */
    private var offset = 0

    private fun increaseOffset(by: Int) {
        offset += by
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, WidgetV2>
    ) {


        // The placeholders list 0 as the previous key and 1 as the next key for the paging
        // library.
        coroutineScope.launch {
            // Placeholder widgets shown until the real page arrives
            callback.onResult(
                listOf(WidgetV2(), WidgetV2(), WidgetV2()),
                0,
                1
            )

            // subscribeOn(io) puts the network call on the IO pool, while observeOn(mainThread)
            // delivers both result lambdas on the UI thread. The order of these two operators does
            // not change that.
            disposables.add(
                this@PersonalizedPageDataSource.repository.fetchWidget(
                    widgetSlug = endpoint,
                    page = offset,
                    pageSize = 10
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        { response ->
                            onWidgetsLoaded(
                                callback,
                                this@PersonalizedPageDataSource,
                                response
                            )
                        },
                        { e ->
                            onLoadError(e)
                        }
                    )
            )
        }
    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, WidgetV2>
    ) {
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, WidgetV2>
    ) {
    }

    private fun onWidgetsLoaded(callback: LoadInitialCallback<Int, WidgetV2>, source: PersonalizedPageDataSource, response: WidgetResponse) {
        Result.success(null)
        // Widgets become an empty list if the response, its inner data or its widget array is
        // null.
        val widgets: List<WidgetV2> = response.data?.data?.widgets?.let {
            it.toList()
        } ?: listOf()
        callback.onResult(listOf(WidgetV2(), WidgetV2(), WidgetV2()), 0, 1)
        // For example, a response with 10 widgets moves offset from 0 to 10, and an empty response
        // leaves it unchanged.
        source.increaseOffset(widgets.size)
    }

    private fun onLoadError(e: Throwable) {
        // The throwable is turned into a user-facing message by NetworkUtil, then wrapped in an
        // error Result with no data.
        Result.error<Any?>(NetworkUtil.getErrorMessage(e), null)
    }
}
