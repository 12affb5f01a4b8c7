/*
 * Loads a category's pages in steps of 20 and builds the list up in one BehaviorRelay of
 * ViewState. Each call to loadPage works out the next offset from the page details stored last,
 * requests it from AppRemoteDataStore, resolves each item's media and either stores the first page
 * or appends the new items to the list already held. The loading relay is turned on at the start
 * and turned off on success, on error and when nothing is left to load.
 */
package com.ixdaro.ecommerce.product.glammstudio

import com.jakewharton.rxrelay2.BehaviorRelay
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.data.remote.AppRemoteDataStore
import com.ixdaro.ecommerce.product.response.glammstudio.PageDetails
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class GlammSingleCategoryViewModel @Inject constructor(
    private val appRemoteDataStore: AppRemoteDataStore
) : BaseViewModel() {
    /**
     * Seeded in init, so it always holds a value and subscribers get the latest state at once.
     */
    private val viewStateRelay: BehaviorRelay<ViewState> = BehaviorRelay.create()

    val viewStates: Observable<ViewState>
        get() = viewStateRelay.hide()

    val currentViewState: ViewState
        get() = viewStateRelay.value!!

    init {
        viewStateRelay.accept(ViewState())
    }

    fun loadPage(categoryId: Long) {
        loadingRelay.accept(LoadingViewState(true))
        var offset = 0
        val current: PageDetails? = currentViewState.pageDetails
        // The next page starts 20 items after the last requested offset
        current?.run {
            // For example, a stored skip of 20 gives offset 40, and a null skip gives 20.
            offset = (skip?.toInt() ?: 0) + 20
        }
        // With recordsTotal 35 and offset 40 no request is made, and only the loading flag is
        // turned off.
        if (current == null || current.recordsTotal > offset) {
            val disposable = appRemoteDataStore.getPageDetails(categoryId, offset)
                .map { pd ->
                    PageDetails(
                        dataItems = pd.dataItems?.map {
                            // Media is resolved off the main thread, before results are moved over
                            // by observeOn.
                            it?.resolveMedia(gson)
                        }?.toMutableList(),
                        videoDataItems = pd.videoDataItems,
                        limit = pd.limit,
                        skip = pd.skip,
                        recordsTotal = pd.recordsTotal
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    loadingRelay.accept(LoadingViewState(false))
                    val current1 = currentViewState
                    // The first page is stored as it comes.
                    if (current1.pageDetails  == null) {
                        viewStateRelay.accept(
                            ViewState(
                                it
                            )
                        )
                    } else {
                        current1.pageDetails?.run {
                            // Later pages are added in place to the list held by the current
                            // state, which then goes out in a new ViewState with the latest paging
                            // values and the earlier videoDataItems.
                            dataItems?.addAll(it.dataItems ?: listOf())
                            viewStateRelay.accept(
                                ViewState(
                                    PageDetails(
                                        dataItems = dataItems,
                                        videoDataItems = videoDataItems,
                                        limit = it.limit,
                                        skip = it.skip,
                                        recordsTotal = it.recordsTotal
                                    )
                                )
                            )
                        }

                    }
                }, {
                    // On failure the stored state stays as it was, and only loading ends.
                    loadingRelay.accept(LoadingViewState(false))
                })
            addDisposable(disposable)
        } else {
            loadingRelay.accept(LoadingViewState(false))
        }
    }

   data class ViewState(
       val pageDetails: PageDetails? = null
   )


}
